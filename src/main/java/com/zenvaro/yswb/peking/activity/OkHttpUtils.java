/*
 * Entry point for requests: get and post return fresh builders, every request call starts from the
 * one static OkHttpClient, and runOnMain delivers callbacks on the UI thread.
 */
package com.zenvaro.yswb.peking.activity;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

/**
 * <p>Description:请求入口，持有共用的OkHttpClient</p>
 */
public class OkHttpUtils {
    private static final OkHttpClient client = new OkHttpClient();

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    static OkHttpClient getClient() {
        return client;
    }

    static void runOnMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
