package com.zenvaro.yswb.peking.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBroadcastReceiver;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * On a phone a receiver an activity registered is called with that activity; Robolectric passes the
 * sender's context, which BaseActivity's shutdown receiver cannot close. Hands it its activity.
 */
@Implements(BroadcastReceiver.class)
public class ReceiverOnItsOwnContext extends ShadowBroadcastReceiver {
    @RealObject
    private BroadcastReceiver self;

    @Override
    public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
        if (self.getClass().getEnclosingClass() == BaseActivity.class) {
            context = ReflectionHelpers.getField(self, "this$0");
        }
        super.onReceive(context, intent, abort);
    }
}
