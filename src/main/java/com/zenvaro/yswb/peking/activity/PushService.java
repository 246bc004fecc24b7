/*
 * Bare service that offers no binder: onBind returns null, so clients can start it but get nothing
 * from binding.
 */
package com.zenvaro.yswb.peking.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 交给推送SDK运行的服务
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
