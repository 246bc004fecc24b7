/*
 * Each intent queued to the service runs onHandleIntent on IntentService's worker thread, which
 * reads the action extra and calls one abstract callback. The static builders write the same extra
 * keys that this dispatch reads back, so a renamed key or action must change on both sides. An
 * intent with no action, or with an unknown action, calls nothing.
 */
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Stand-in for the push SDK's GTIntentService. Whoever plays the push service starts the app's
 * subclass with an intent whose extra EXTRA_ACTION names the callback and whose extras carry its
 * data; onHandleIntent calls that callback with this service as the context:
 * <ul>
 * <li>ACTION_MESSAGE: EXTRA_DATA byte[] payload -> onReceiveMessageData (see messageIntent)</li>
 * <li>ACTION_CLIENT_ID: EXTRA_DATA String -> onReceiveClientId (see clientIdIntent)</li>
 * <li>ACTION_NOTIFICATION_ARRIVED / ACTION_NOTIFICATION_CLICKED: EXTRA_TITLE, EXTRA_DATA content
 * Strings -> onNotificationMessageArrived / onNotificationMessageClicked (see notificationIntent)</li>
 * <li>ACTION_SERVICE_PID: EXTRA_DATA int -> onReceiveServicePid</li>
 * <li>ACTION_ONLINE_STATE: EXTRA_DATA boolean -> onReceiveOnlineState</li>
 * <li>ACTION_COMMAND_RESULT: no data -> onReceiveCommandResult</li>
 * </ul>
 */
public abstract class GTIntentService extends IntentService {
    public static final String EXTRA_ACTION = "gt_action";
    public static final String EXTRA_DATA = "gt_data";
    public static final String EXTRA_TITLE = "gt_title";

    public static final String ACTION_SERVICE_PID = "servicePid";
    public static final String ACTION_CLIENT_ID = "clientId";
    public static final String ACTION_MESSAGE = "message";
    public static final String ACTION_ONLINE_STATE = "onlineState";
    public static final String ACTION_COMMAND_RESULT = "commandResult";
    public static final String ACTION_NOTIFICATION_ARRIVED = "notificationArrived";
    public static final String ACTION_NOTIFICATION_CLICKED = "notificationClicked";

    public GTIntentService() {
        super("GTIntentService");
    }

    public static Intent intent(Context context, Class<?> service, String action) {
        return new Intent(context, service).putExtra(EXTRA_ACTION, action);
    }

    public static Intent messageIntent(Context context, Class<?> service, byte[] payload) {
        return intent(context, service, ACTION_MESSAGE).putExtra(EXTRA_DATA, payload);
    }

    public static Intent clientIdIntent(Context context, Class<?> service, String clientId) {
        return intent(context, service, ACTION_CLIENT_ID).putExtra(EXTRA_DATA, clientId);
    }

    public static Intent notificationIntent(Context context, Class<?> service, boolean clicked, String title, String content) {
        return intent(context, service, clicked ? ACTION_NOTIFICATION_CLICKED : ACTION_NOTIFICATION_ARRIVED)
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_DATA, content);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || intent.getStringExtra(EXTRA_ACTION) == null) {
            return;
        }
        switch (intent.getStringExtra(EXTRA_ACTION)) {
            case ACTION_SERVICE_PID:
                onReceiveServicePid(this, intent.getIntExtra(EXTRA_DATA, 0));
                break;
            case ACTION_CLIENT_ID:
                onReceiveClientId(this, intent.getStringExtra(EXTRA_DATA));
                break;
            case ACTION_MESSAGE:
                onReceiveMessageData(this, new GTTransmitMessage(intent.getByteArrayExtra(EXTRA_DATA)));
                break;
            case ACTION_ONLINE_STATE:
                onReceiveOnlineState(this, intent.getBooleanExtra(EXTRA_DATA, false));
                break;
            case ACTION_COMMAND_RESULT:
                onReceiveCommandResult(this, new GTCmdMessage());
                break;
            case ACTION_NOTIFICATION_ARRIVED:
                onNotificationMessageArrived(this, new GTNotificationMessage(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_DATA)));
                break;
            case ACTION_NOTIFICATION_CLICKED:
                onNotificationMessageClicked(this, new GTNotificationMessage(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_DATA)));
                break;
        }
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
