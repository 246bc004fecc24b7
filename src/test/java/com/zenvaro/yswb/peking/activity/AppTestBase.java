package com.zenvaro.yswb.peking.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.zenvaro.backend.ApprovalServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What every job test shares: the backend stand-in on 127.0.0.1 (a fresh one per test, from the shipped data file),
 * the app pointed at it through the server setting, and a clean store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ReceiverOnItsOwnContext.class)
public abstract class AppTestBase {

    private static ApprovalServer server;

    @Before
    public void startBackendAndClearStore() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = ApprovalServer.start(0, new File("stubs/server/data.json"));
        System.setProperty("yswb.server.url", server.baseUrl());
        HttpConsts.updateServerUrl(server.baseUrl());
        PreferenceManager.getDefaultSharedPreferences(PreferenceUtils.CONTEXT).edit().clear().commit();
        YswbApplication.getInstance().initUserInfo();
        ActivityTaskManager.getInstance().setCurrentActivity(null);
    }

    /** Runs the main looper until the condition holds (server answers arrive on it), or fails after 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Logs in through the login screen as the user of the data file, and returns the intent it started. */
    protected static Intent logIn(String name, String password) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(com.zenvaro.yswb.peking.R.id.edit_username)).setText(name);
        ((android.widget.EditText) login.findViewById(com.zenvaro.yswb.peking.R.id.edit_psd)).setText(password);
        login.onLoginClick(null);
        waitFor(() -> login.isFinishing());
        return shadowOf(login).getNextStartedActivity();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The client id the stand-in holds for the user (it keeps them to itself). */
    protected static String clientIdOf(String user) throws Exception {
        Field ids = ApprovalServer.class.getDeclaredField("clientIds");
        ids.setAccessible(true);
        synchronized (server) {
            return (String) ((Map<?, ?>) ids.get(server)).get(user);
        }
    }
}
