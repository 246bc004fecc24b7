/*
 * Wraps android.util.Log so that messages are written only when Consts.ON_DEBUG is true. Each
 * method first drops the call if its tag or message is null or empty, checked with
 * TextUtils.isEmpty. The one-argument overloads of d and e use Consts.LOG_TAG as the tag.
 */
package com.zenvaro.yswb.peking.activity;

import android.text.TextUtils;
import android.util.Log;

public class Logcat {
    public static void d(String tag, String msg) {
        // An empty tag or message is silently dropped, so nothing reaches Log and the call just
        // returns.
        if (TextUtils.isEmpty(tag))
            return;
        if (TextUtils.isEmpty(msg))
            return;
        if (Consts.ON_DEBUG)
            Log.d(tag, msg);
    }

    public static void d(String msg) {
        if (TextUtils.isEmpty(msg))
            return;
        if (Consts.ON_DEBUG)
            Log.d(Consts.LOG_TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (TextUtils.isEmpty(tag))
            return;
        if (TextUtils.isEmpty(msg))
            return;
        if (Consts.ON_DEBUG)
            Log.e(tag, msg);
    }

    public static void e(String msg) {
        if (TextUtils.isEmpty(msg))
            return;
        if (Consts.ON_DEBUG)
            Log.e(Consts.LOG_TAG, msg);
    }

    /**
     * Only tag and msg are checked here; tr is passed to Log.e as given.
     */
    public static void e(String tag, String msg, Throwable tr) {
        if (TextUtils.isEmpty(tag))
            return;
        if (TextUtils.isEmpty(msg))
            return;
        if (Consts.ON_DEBUG)
            Log.e(tag, msg, tr);
    }

    public static void w(String tag, String msg) {
        if (TextUtils.isEmpty(tag))
            return;
        if (TextUtils.isEmpty(msg))
            return;
        if (Consts.ON_DEBUG)
            Log.w(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (TextUtils.isEmpty(tag))
            return;
        if (TextUtils.isEmpty(msg))
            return;
        if (Consts.ON_DEBUG)
            Log.i(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (TextUtils.isEmpty(tag))
            return;
        if (TextUtils.isEmpty(msg))
            return;
        if (Consts.ON_DEBUG)
            Log.v(tag, msg);
    }
}
