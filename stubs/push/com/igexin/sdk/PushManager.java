package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the push SDK's PushManager: initialize starts the given service,
 * registerPushIntentService starts the app's GTIntentService with the client id
 * (see GTIntentService.clientIdIntent), getClientid returns a UUID made once per install and kept
 * in the SharedPreferences file "gt_push" under "clientid".
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<? extends Service> service) {
        context.startService(new Intent(context, service));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        context.startService(GTIntentService.clientIdIntent(context, service, getClientid(context)));
    }

    public String getClientid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("gt_push", Context.MODE_PRIVATE);
        String id = sp.getString("clientid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("clientid", id).apply();
        }
        return id;
    }
}
