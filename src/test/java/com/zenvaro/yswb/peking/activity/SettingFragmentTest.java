/*
 * Tests the settings tab reached from MainActivity's bottom menu. The help row shows a toast and
 * the service row shows a dialog. A row opens the password screen and a title entry opens the test
 * screen. Logout, after confirmation, removes the client id on the server, clears the user and
 * opens LoginActivity, and it still clears the user and opens login when the server cannot be
 * reached. settingsTab must run first in each test because it sets main, which startedClass reads.
 */
package com.zenvaro.yswb.peking.activity;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvaro.yswb.peking.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shutdown broadcasts reach BaseActivity's receiver with the activity, as on a phone. */
public class SettingFragmentTest extends AppTestBase {

    /**
     * Set by settingsTab; startedClass reads the next started activity from it.
     */
    private MainActivity main;

    /** Logs in, opens the main screen and taps the bottom menu's settings entry; returns the tab's view. */
    private View settingsTab() throws Exception {
        main = start(MainActivity.class, logIn("zhangsan", "123456"));
        main.findViewById(R.id.ll_report_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tag "1" is the second tab's fragment, the one the report menu selects.
        return main.getSupportFragmentManager().findFragmentByTag("1").getView();
    }

    private String startedClass() {
        return nextStarted(main).getComponent().getClassName();
    }

    @Test
    public void rowsShowHelpAndServiceAndOpenPasswordAndTestScreens() throws Exception {
        View tab = settingsTab();
        tab.findViewById(R.id.lv_help).performClick();
        assertEquals("暂无操作说明", ShadowToast.getTextOfLatestToast());
        tab.findViewById(R.id.lv_service).performClick();
        Dialog service = ShadowDialog.getLatestDialog();
        assertTrue(service.isShowing());
        assertTrue(((TextView) service.findViewById(R.id.tv_dialog_content)).getText().toString().contains("QQ"));
        tab.findViewById(R.id.lv_modify_pwd).performClick();
        // Each startedClass call consumes one queued start, so the next call sees only later
        // starts.
        assertEquals(ModifyPasswordActivity.class.getName(), startedClass());

        ViewGroup title = tab.findViewById(R.id.view_title);
        // The test entry is found by its label among the title's children. Every child is cast to
        // TextView, so the title must hold only TextViews.
        for (int i = 0; i < title.getChildCount(); i++) {
            if ("测试".equals(((TextView) title.getChildAt(i)).getText().toString())) title.getChildAt(i).performClick();
        }
        assertEquals(TestActivity.class.getName(), startedClass());
    }

    @Test
    public void logoutAsksThenDropsTheClientIdClearsTheUserAndOpensLogin() throws Exception {
        View tab = settingsTab();
        // Waits until the login's client id upload is visible, so the later null shows that logout
        // removed it.
        waitFor(() -> clientIdOf("zhangsan") != null);
        tab.findViewById(R.id.lv_personal_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_button2).performClick();
        waitFor(() -> main.isFinishing());
        assertNull(clientIdOf("zhangsan"));
        assertNull(YswbApplication.getInstance().getUserInfo());
        assertEquals(LoginActivity.class.getName(), startedClass());
    }

    @Test
    public void logoutStillHappensWhenTheServerCannotBeReached() throws Exception {
        View tab = settingsTab();
        // Port 1 on the loopback address refuses connections, so the logout request fails. The
        // local logout must happen anyway.
        HttpConsts.updateServerUrl("http://127.0.0.1:1/FBS/");
        tab.findViewById(R.id.lv_personal_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_button2).performClick();
        waitFor(() -> main.isFinishing());
        assertNull(YswbApplication.getInstance().getUserInfo());
        assertEquals(LoginActivity.class.getName(), startedClass());
    }
}
