/*
 * Application object that exposes itself as a static instance, counts started activities, records
 * the most recently resumed activity in ActivityTaskManager, and keeps the user's info in memory
 * and as JSON in preferences. Lifecycle callbacks are registered in attachBaseContext, before
 * onCreate runs. onCreate stores the instance, then loads the user, initializes the file
 * downloader and registers the push services, in that order. ViewUtils relies on the recorded
 * current activity to start screens and bind network callbacks.
 */
package com.zenvaro.yswb.peking.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * 自定义的项目Application
 */
public class YswbApplication extends Application {

    /**
     * Set in onCreate, so getInstance returns null before that.
     */
    private static YswbApplication application = null;
    private UserInfo userInfo;
    /**
     * Count of started minus stopped activities; above zero means at least one activity is
     * started.
     */
    private int activityCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        init();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // load.
        MultiDex.install(base);
        initActivityLifeCycle();
    }

    /**
     * 应用是否在运行
     * @return true-运行, false-不在运行
     */
    public boolean isAppRun() {
        Logcat.d("activityCount=" + activityCount);
        return activityCount > 0;
    }

    public static YswbApplication getInstance() {
        return application;
    }


    private void init() {
        initUserInfo();
        initFileDownloader();
        initPush();
    }

    private void initPush() {
        PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), PushIntentService.class);
    }

    private void initFileDownloader() {
        FileDownloader.init(getBaseContext());
    }

    private void initActivityLifeCycle() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // When moving from activity A to B, B starts before A stops, so the count goes 1,
                // 2, 1 and does not drop to zero during the switch.
                activityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Each resume overwrites the stored current activity, which ViewUtils later reads.
                ActivityTaskManager.getInstance().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * 初始化用户信息
     */
    public void initUserInfo() {
        // Missing or empty stored JSON clears the user, so getUserInfo returns null until a user
        // is set.
        String userJson = PreferenceUtils.getString("yswb_liu_yuan_key_user_info", null);
        if (!TextUtils.isEmpty(userJson)) {
            this.userInfo = UxueJson.getObj(userJson, UserInfo.class);
        } else {
            clearUserInfo();
        }
    }

    /**
     * 获取用户信息
     */
    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    /**
     * 删除用户信息
     */
    public void clearUserInfo() {
        this.userInfo = null;
        // Clears the user in memory and writes null under the same key that initUserInfo reads.
        PreferenceUtils.putString("yswb_liu_yuan_key_user_info", null);
    }

    /**
     * 更新用户信息
     */
    public Boolean updateUserInfo(Boolean sync) {
        // Returns false without writing when no user is held. Otherwise it serializes the current
        // userInfo to JSON under the user key and returns true.
        Boolean ret = false;
        if (this.userInfo == null) {
            return ret;
        }
        String userJson = UxueJson.getString(this.userInfo, UserInfo.class);
        PreferenceUtils.putString("yswb_liu_yuan_key_user_info", userJson);
        ret = true;
        return ret;
    }
}
