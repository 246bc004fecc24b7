/*
 * Checks that a server answer with code 401 logs the user out everywhere. The stored token is
 * replaced, so MainActivity's next request is refused. After that, every open screen finishes, the
 * user and the stored record are cleared, a timeout toast shows and LoginActivity starts.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Intent;

import com.zenvaro.yswb.peking.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SessionExpiryTest extends AppTestBase {

    @Test
    public void anAnswerWithCode401ClosesEveryScreenClearsTheUserAndOpensLogin() throws Exception {
        logIn("zhangsan", "123456");
        String key = "yswb_liu_yuan_key_user_info";
        String token = YswbApplication.getInstance().getUserInfo().getToken();
        // Replaces the token inside the stored record, then reloads it with initUserInfo so the
        // in-memory user carries the stale value too.
        PreferenceUtils.putString(key, PreferenceUtils.getString(key, null).replace(token, "stale"));
        YswbApplication.getInstance().initUserInfo();
        // A second screen is open so the test can check that the 401 closes screens other than the
        // one whose request failed.
        ModifyPasswordActivity other = start(ModifyPasswordActivity.class, new Intent());
        // MainActivity's first server request uses the stale token and receives the 401.
        MainActivity main = start(MainActivity.class, new Intent());
        waitFor(main::isFinishing);
        assertTrue(other.isFinishing());
        assertEquals(app().getString(R.string.login_timeout_alert), ShadowToast.getTextOfLatestToast());
        assertNull(YswbApplication.getInstance().getUserInfo());
        // The stored record itself is removed, not only the in-memory user.
        assertNull(PreferenceUtils.getString(key, null));
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
