/*
 * Drives LoginActivity through the base-class helpers. Each test starts the screen, fills the two
 * edit fields with type, taps login through onLoginClick(null), then checks what was stored, which
 * dialog or snackbar text appeared and which activity started next. Server results arrive off the
 * main thread, so anything that depends on the network is polled with waitFor rather than read at
 * once. dialogText and snackbarText read the latest message shown, and MainActivityTest reuses
 * snackbarText.
 */
package com.zenvaro.yswb.peking.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.zenvaro.yswb.peking.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void rightCredentialsStoreTheUserOpenMainAndSendTheClientId() throws Exception {
        // logIn returns the intent that the successful login started.
        Intent next = logIn("zhangsan", "123456");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("zhangsan", YswbApplication.getInstance().getUserInfo().getUserName());
        assertEquals(HttpConsts.SERVER_URL, PreferenceUtils.getString("key_url", null));
        // The stored user record must not contain the typed password; the raw preference string is
        // searched for it.
        assertFalse(PreferenceUtils.getString(PreferenceConsts.KEY_USER_INFO, null).contains("123456"));
        // The client id that the push library reports must reach the server for this user.
        // clientIdOf is polled because the upload runs asynchronously.
        String clientId = PushManager.getInstance().getClientid(app());
        waitFor(() -> clientId.equals(clientIdOf("zhangsan")));
    }

    @Test
    public void emptyNameOrPasswordShowsTheAlertAndSendsNothing() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // A null view is enough because the handler is called directly. With both fields empty,
        // the name check fires first.
        login.onLoginClick(null);
        assertEquals(login.getString(R.string.username_not_null), dialogText());
        type(login, "zhangsan", "");
        login.onLoginClick(null);
        assertEquals(login.getString(R.string.password_not_null), dialogText());
        // Draining the main looper lets posted work run, so a start queued late would still be
        // caught by nextStarted.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextStarted(login));
        assertNull(YswbApplication.getInstance().getUserInfo());
    }

    @Test
    public void wrongCredentialsShowTheServerMessageAndStoreNothing() throws Exception {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, "zhangsan", "654321");
        login.onLoginClick(null);
        // Polls until the server's failure answer has produced a snackbar.
        waitFor(() -> snackbarText(login) != null);
        assertEquals("用户名或密码错误", snackbarText(login));
        assertNull(YswbApplication.getInstance().getUserInfo());
        // key_url stays unset here, while the first test shows it saved, so the url is written
        // only on a successful login.
        assertNull(PreferenceUtils.getString("key_url", null));
        assertNull(nextStarted(login));
    }

    @Test
    public void startedWithABillPassesItToMain() throws Exception {
        // The bill passed under audit_info must survive login and be forwarded in the intent that
        // opens MainActivity.
        LoginActivity login = start(LoginActivity.class,
                new Intent().putExtra("audit_info", SplashActivityTest.bill("B1001")));
        type(login, "zhangsan", "123456");
        login.onLoginClick(null);
        // isFinishing turns true only after the asynchronous login has started the next screen, so
        // nextStarted is read after it.
        waitFor(login::isFinishing);
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("B1001", ((AuditInfo) next.getSerializableExtra("audit_info")).getBillId());
    }

    @Test
    public void findPasswordShowsTheDialog() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.onFindPsdClick(null);
        assertEquals(login.getString(R.string.find_password), dialogText());
    }

    private static void type(LoginActivity login, String name, String password) {
        ((EditText) login.findViewById(R.id.edit_username)).setText(name);
        ((EditText) login.findViewById(R.id.edit_psd)).setText(password);
    }

    /**
     * Reads the content text of the most recently created dialog. This fails if no dialog has been
     * shown.
     */
    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString();
    }

    /** The text of the snackbar shown in the activity, or null. */
    static String snackbarText(Activity activity) {
        // Idling first lets a snackbar posted to the main thread join the window before it is
        // searched. If no snackbar_text view exists, the method returns null.
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
