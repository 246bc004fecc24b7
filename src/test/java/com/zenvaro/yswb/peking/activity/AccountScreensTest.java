/*
 * Drives the account screens against the ApprovalServer that AppTestBase starts for each test. It
 * covers password change checks and how a change affects later logins, the personal info screen's
 * fields, help toast, option dialog and logout, and the test screen's badge and clear-user
 * buttons. Each test logs in first, builds a screen with start, types through type and reads views
 * through text. It then checks toasts, dialogs, the stored user or preferences, and the next
 * started activity.
 */
package com.zenvaro.yswb.peking.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvaro.yswb.peking.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Shutdown broadcasts reach BaseActivity's receiver with the activity, as on a phone. */
public class AccountScreensTest extends AppTestBase {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns null when the view is absent, for example before a snackbar appears, so a waitFor
     * condition can poll it without a NullPointerException.
     */
    private static String text(Activity activity, int id) {
        TextView view = activity.getWindow().getDecorView().findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void changePasswordRefusesEmptyOrMismatchedFields() throws Exception {
        // The three clicks walk the checks in order: empty password, then empty confirmation, then
        // a confirmation that differs in its last digit. Each click is expected to stop at the
        // first failing check and show that check's toast.
        logIn("zhangsan", "123456");
        ModifyPasswordActivity screen = start(ModifyPasswordActivity.class, new Intent());
        screen.findViewById(R.id.bt_save).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edit_password, "654321");
        screen.findViewById(R.id.bt_save).performClick();
        assertEquals("请输入确认密码", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edit_password_sure, "654320");
        screen.findViewById(R.id.bt_save).performClick();
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void changedPasswordIsTheOneLoginThenNeeds() throws Exception {
        logIn("zhangsan", "123456");
        ModifyPasswordActivity screen = start(ModifyPasswordActivity.class, new Intent());
        type(screen, R.id.edit_password, "654321");
        type(screen, R.id.edit_password_sure, "654321");
        screen.findViewById(R.id.bt_save).performClick();
        // The change is answered asynchronously; waitFor pumps the main looper until the screen
        // finishes itself.
        waitFor(() -> screen.isFinishing());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(screen).getComponent().getClassName());

        // The old password must now fail: the login screen shows the error in a snackbar and no
        // user is stored, while the new password leads to MainActivity.
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.edit_username, "zhangsan");
        type(login, R.id.edit_psd, "123456");
        login.onLoginClick(null);
        waitFor(() -> "用户名或密码错误".equals(text(login, R.id.snackbar_text)));
        assertNull(YswbApplication.getInstance().getUserInfo());
        assertEquals(MainActivity.class.getName(), logIn("zhangsan", "654321").getComponent().getClassName());
    }

    @Test
    public void personalInfoShowsTheUserAndLogsOut() throws Exception {
        logIn("zhangsan", "123456");
        PersonalInfoActivity screen = start(PersonalInfoActivity.class, new Intent());
        assertEquals("张三", text(screen, R.id.personal_nickname));
        assertEquals("财务处", text(screen, R.id.personal_depart));
        assertEquals("处长", text(screen, R.id.personal_rank));
        screen.findViewById(R.id.lv_help).performClick();
        assertEquals("暂无帮助信息...", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.lv_option).performClick();
        // The option entry's dialog is checked only for its content text containing 88888888.
        Dialog option = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) option.findViewById(R.id.tv_dialog_content)).getText().toString().contains("88888888"));

        screen.findViewById(R.id.lv_personal_logout).performClick();
        // Button2 of the logout dialog confirms; the screen must then finish, drop the user and
        // start LoginActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_button2).performClick();
        assertTrue(screen.isFinishing());
        assertNull(YswbApplication.getInstance().getUserInfo());
        assertEquals(LoginActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void testScreenSetsTheBadgeAndClearsTheUser() throws Exception {
        logIn("zhangsan", "123456");
        TestActivity screen = start(TestActivity.class, new Intent());
        screen.findViewById(R.id.btn_set_icon).performClick();
        // With edit_num still empty, the click stores nothing and the preference keeps its -1
        // default; after 7 is typed it holds 7.
        assertEquals(-1, PreferenceUtils.getInt(PreferenceConsts.KEY_ICON_NUM, -1));
        type(screen, R.id.edit_num, "7");
        screen.findViewById(R.id.btn_set_icon).performClick();
        assertEquals(7, PreferenceUtils.getInt(PreferenceConsts.KEY_ICON_NUM, -1));
        // Clearing the user must empty both the in-memory user and the stored KEY_USER_INFO
        // string.
        screen.findViewById(R.id.btn_clear_user).performClick();
        assertNull(YswbApplication.getInstance().getUserInfo());
        assertNull(PreferenceUtils.getString(PreferenceConsts.KEY_USER_INFO, null));
    }
}
