/*
 * Static helpers for showing toasts from resource ids or strings, short or long. Overloads without
 * a Context use the application instance, so code without an activity can call them. Only the
 * showMsg variants skip empty text; the rest pass their input straight to Toast.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class Toaster {

    public static void show(int msgId) {
        Toast.makeText(YswbApplication.getInstance(), msgId, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int msgId) {
        Toast.makeText(context, msgId, Toast.LENGTH_SHORT).show();
    }

    public static void showMsg(String msg) {
        if (TextUtils.isEmpty(msg)) // 信息为空不需要提示
            return;
        Toast.makeText(YswbApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showMsg(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) // 信息为空不需要提示
            return;
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showMsgShort(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showMsgLong(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void showMsgShort(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
    }

    public static void showMsgLong(Context context, String str) {
        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
    }

    /**
     * The two resource strings are joined with no separator, for example "Saved" and "OK" give
     * "SavedOK".
     */
    public static void showMsgLong(Context context, int resId1, int resId2) {
        String resultStr = context.getString(resId1) + context.getString(resId2);
        Toast.makeText(context, resultStr, Toast.LENGTH_LONG).show();
    }

    public static void showMsgShort(Context context, int resId1, int resId2) {
        String resultStr = context.getString(resId1) + context.getString(resId2);
        Toast.makeText(context, resultStr, Toast.LENGTH_SHORT).show();
    }

    /**
     * Java string concatenation turns a null str into the text "null" after the resource string.
     */
    public static void showMsgLong(Context context, int resId, String str) {
        String resultStr = context.getString(resId) + str;
        Toast.makeText(context, resultStr, Toast.LENGTH_LONG).show();
    }

}
