package cn.qqtheme.framework.util;

import android.util.Log;

/**
 * Stand-in for the picker library's LogUtils: debug and error lines in logcat.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(Throwable e) {
        Log.e(TAG, "error", e);
    }
}
