/*
 * Receives callbacks from the igexin push SDK. A transmitted message carries a JSON payload; when
 * it holds both billId and billTypeId, the code checks whether the app's process and an activity
 * are alive and then either posts a NoticeAuditInfoEvent on RxBus, opens the bill detail screen,
 * or starts the splash screen and posts the event one second later. A new client id is uploaded to
 * the server only when a user is signed in, and each arriving notification fetches the pending
 * audit counts to refresh the launcher badge. The other callbacks only log.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PushIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Logcat.d("onReceiveServicePid, i=" + pid);
    }

    /**
     * Only posts the event; whichever screen subscribes to NoticeAuditInfoEvent on RxBus acts on
     * the bill.
     */
    private void sendNotice(final AuditInfo auditInfo) {
        NoticeAuditInfoEvent noticeEvent = new NoticeAuditInfoEvent();
        noticeEvent.setAuditInfo(auditInfo);
        RxBus.getDefault().post(noticeEvent);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // The payload bytes are decoded with the platform's default charset.
        String data = new String(gtTransmitMessage.getPayload());
        try {
            JSONObject jsonObject = new JSONObject(data);
            // The empty-string defaults turn missing keys into "", which the check below treats as
            // no bill.
            String billId = jsonObject.optString("billId", "");
            String billTypeId = jsonObject.optString("billTypeId", "");
            String scheme = jsonObject.optString("scheme");
            // A payload lacking either id opens nothing and is only logged at the end.
            if (!billId.isEmpty() && !billTypeId.isEmpty()){
                Uri.parse(scheme);
                final AuditInfo auditInfo = new AuditInfo();
                auditInfo.setBillTypeId(billTypeId);
                auditInfo.setBillId(billId);
                Logcat.d(String.format("通知auditInfo= %s,%s", auditInfo.getBillTypeId(), auditInfo.getBillId()));

                // A uid of 0 or less is treated as the package not being installed, and the
                // message is only logged.
                int uid = SystemUtils.getPackageUid(this, "com.zenvaro.yswb.peking");
                if (uid > 0){
                    boolean rstA = SystemUtils.isAppRunning(this, "com.zenvaro.yswb.peking");
                    boolean rstB = SystemUtils.isProcessRunning(this,uid);
                    boolean rstA2 = SystemUtils.appIsRunning(this, "com.zenvaro.yswb.peking");
                    boolean rstB2 = SystemUtils.appIsBackgroundRunning(this, "com.zenvaro.yswb.peking");
                    Logcat.d(String.format("rstA=%s,rstB=%s,rstA2=%s,rstB2=%s", rstA, rstB,rstA2,rstB2));
                    if (rstA || rstB){
                        Logcat.d("app进程在运行。。。" + rstA + "," + rstB);
                        // Both the application's run flag and a current activity are required; if
                        // either is missing, the splash path below is taken.
                        if (YswbApplication.getInstance() != null && YswbApplication.getInstance().isAppRun()
                                && ActivityTaskManager.getInstance() != null && ActivityTaskManager.getInstance().getCurrentActivity() != null ){
                            Logcat.d("存在 activity 在栈顶," + ActivityTaskManager.getInstance().getCurrentActivity().getLocalClassName());
                            // When the splash or login screen is on top, the bill goes to that
                            // screen as an event instead of opening the detail screen over it.
                            if (ActivityTaskManager.getInstance().getCurrentActivity().getLocalClassName().endsWith("SplashActivity")){
                                Logcat.d("栈顶是 SplashActivity");
                                sendNotice(auditInfo);
                            }else if (ActivityTaskManager.getInstance().getCurrentActivity().getLocalClassName().endsWith("LoginActivity")){
                                sendNotice(auditInfo);
                                Logcat.d("栈顶是 LoginActivity");
                            }else {
                                // As in PushFilterManager, nothing opens without a saved server
                                // URL.
                                String url = PreferenceUtils.getString(PreferenceConsts.KEY_URL, null);
                                if (!TextUtils.isEmpty(url)) {
                                    HttpConsts.updateServerUrl(url);
                                    Logcat.d("通知启动 ReimburseDetailActivity");
                                    IntentManager.startReimburseDetailActivity(context, auditInfo, true);
                                }
                            }
                        }else {
                            // 未启动:先启动 SplashActivity,延时后发送通知
                            Logcat.d("ActivityTaskManager 为空或者当前不存在运行的 Activity");
                            IntentManager.startSplashActivity(context,auditInfo);
                            // Timer runs its task on its own background thread, so the event is
                            // posted off the main thread after 1000 ms.
                            Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                   sendNotice(auditInfo);
                                   // Cancelling inside the single run lets the timer's thread end
                                   // instead of staying idle.
                                   timer.cancel();
                                }
                            },1000);
                        }
                    }else{
                        Logcat.d("app进程死亡");
                    }
                }else{
                    Logcat.d("app应用未安装");
                }
            }
        }catch(JSONException e) {
            e.printStackTrace();
        }
        Logcat.d("onReceiveMessageData, msg=" + gtTransmitMessage.toString());
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Logcat.d("onReceiveClientId -> " + "clientid = " + clientid);
        // With no signed-in user the client id is not uploaded here.
        if (YswbApplication.getInstance().getUserInfo() != null) {
            UxueHttpClient.getInstance().saveClientId(clientid, new UxueCallback<String>(context, String.class) {
                @Override
                public void onUxueResponse(String data) {
                    super.onUxueResponse(data);
                    Logcat.d("clientid 保存成功");
                    Logcat.d(data);
                }

                @Override
                public void onUxueErrorResponse(int errorNo, String strMsg) {
                    // An upload failure is shown to the user as a toast with the server's message.
                    Toaster.showMsg(strMsg);
                    Logcat.d("clientid 保存失败");
                }
            });
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Logcat.d("onReceiveOnlineState, online=" + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        Logcat.d("onReceiveCommandResult, cmdMessage=" + gtCmdMessage.toString());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Logcat.d("onNotificationMessageArrived, msg=" + gtNotificationMessage.toString());
        // Each arriving notification triggers a new server request for the pending counts.
        UxueHttpClient.getInstance().getAuditCount(new UxueCallback<String>(context, String.class) {
            @Override
            public void onUxueResponse(String data) {
                super.onUxueResponse(data);
                // Sums whichever counts are present, for example expenseCount "3", bonusCount ""
                // and labourCount "2" give 5; null or empty counts are skipped.
                int badgeCount = 0;
                if (!Utils.isEmptyRespone(data)){
                    String expense_count = Utils.getValueFromResponse(data,"expenseCount");
                    String bonus_count = Utils.getValueFromResponse(data,"bonusCount");
                    String labour_count = Utils.getValueFromResponse(data,"labourCount");
                    if (expense_count != null && !expense_count.isEmpty()){
                        badgeCount += Integer.parseInt(expense_count);
                    }
                    if (bonus_count != null && !bonus_count.isEmpty()){
                        badgeCount += Integer.parseInt(bonus_count);
                    }
                    if (labour_count != null && !labour_count.isEmpty()){
                        badgeCount += Integer.parseInt(labour_count);
                    }
                    // Reached only for a non-empty response, so an empty response leaves the badge
                    // number unchanged.
                    Utils.setIconNum(badgeCount);
                }
            }
        });
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Logcat.d("onNotificationMessageClicked, msg=" + gtNotificationMessage.toString());
    }
}
