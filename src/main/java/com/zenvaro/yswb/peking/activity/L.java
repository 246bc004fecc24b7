/*
 * Logs error messages under the "OkHttp" tag, but only while the private debug flag is set; it
 * starts out false.
 */
package com.zenvaro.yswb.peking.activity;

import android.util.Log;

public class L {

    private static boolean debug;

    public static void e(String information) {
        if (debug)
            Log.e("OkHttp", information);
    }

}
