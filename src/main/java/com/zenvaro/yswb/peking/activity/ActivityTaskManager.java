/*
 * Process-wide singleton that remembers the last Activity passed to it. It holds that Activity
 * through a weak reference, so the Activity can still be garbage-collected.
 */
package com.zenvaro.yswb.peking.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 记录当前显示的 Activity
 */
public class ActivityTaskManager {
    private static final ActivityTaskManager INSTANCE = new ActivityTaskManager();
    private WeakReference<Activity> currentActivity;

    public static ActivityTaskManager getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        // Returns null both before any set call and after the Activity has been collected.
        return currentActivity == null ? null : currentActivity.get();
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }
}
