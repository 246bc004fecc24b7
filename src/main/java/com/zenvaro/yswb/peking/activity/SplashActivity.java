/*
 * Splash screen: it shows the splash layout full screen, takes an audit record from the launching
 * intent, and also listens on the RxBus, where a NoticeAuditInfoEvent can supply a record if none
 * is held yet. Two seconds after initControls, the handler picks the next screen from the cached
 * user info and the stored server URL, passes the audit record along, and finishes. onDestroy
 * cancels the pending message and drops the bus subscription, so a splash that closes early starts
 * nothing.
 */
package com.zenvaro.yswb.peking.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zenvaro.yswb.peking.R;

import io.reactivex.disposables.Disposable;

public class SplashActivity extends BaseActivity {
    /**
     * Null until the intent or the first bus event fills it; whatever it holds when the handler
     * fires is passed to the next screen.
     */
    private AuditInfo auditInfo = null;
    private Disposable subscriptionNoticeEvent;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        // The null check keeps a second call from adding a duplicate subscription.
        // unSubscribeEvent resets the field to null.
        if (subscriptionNoticeEvent == null) {
            subscriptionNoticeEvent = RxBus
                    .getDefault().toObservable(NoticeAuditInfoEvent.class)
                    .subscribeWith(new RxBusDisposable<NoticeAuditInfoEvent>() {
                        @Override
                        protected void onEvent(NoticeAuditInfoEvent noticeAuditInfoEvent) {
                            Logcat.d("收到总线消息[auditInfo]-SplashActivity");

                            // Only an event that arrives while no record is held fills it, so a
                            // record from the intent or an earlier event is kept. Only the bill id
                            // and bill type id are copied into a new AuditInfo.
                            if(auditInfo==null){
                                auditInfo=new AuditInfo();
                                auditInfo.setBillId(noticeAuditInfoEvent.getAuditInfo().getBillId());
                                auditInfo.setBillTypeId(noticeAuditInfoEvent.getAuditInfo().getBillTypeId());
                            }
                        }
                    });
            RxBus.getDefault().add(subscriptionNoticeEvent);
        }
        // Message code 0 is the same code that onDestroy removes.
        handler.sendEmptyMessageDelayed(0,2000);//延时2s后跳转
    }
    @Override
    protected void readIntent() {
        auditInfo=(AuditInfo) getIntent().getSerializableExtra("audit_info");
        if(auditInfo==null){
            Logcat.d("SplashActivity初始化空");
        }else{
            Logcat.d("SplashActivity初始化，"+auditInfo);

        }
    }
    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void setListeners() {

    }
    /**
     * Runs on the thread that created it, two seconds after initControls, and always ends the
     * splash.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            UserInfo userInfo = YswbApplication.getInstance().getUserInfo();
            String serverUrl = PreferenceUtils.getString("key_url", null);
            // Used only in the log lines below; it stays empty when there is no audit record.
            String auditBillId="";
            if(auditInfo!=null){
                auditBillId=auditInfo.getBillId();
            }
            // Both a cached user and a non-empty stored URL are needed to skip login. If either is
            // missing, the login screen opens.
            if (userInfo != null && !TextUtils.isEmpty(serverUrl)) {
                Logcat.d("用户信息：" + UxueJson.getString(userInfo, UserInfo.class));
                HttpConsts.updateServerUrl(serverUrl);
                //从缓存中获取到的登录令牌等信息，直接启动MainActivity
                IntentManager.startMainActivity(SplashActivity.this,auditInfo);//跳转到首页
                Logcat.d("SplashActivity 启动 MainActivity,"+auditBillId);
            } else {
                IntentManager.startLoginActivity(SplashActivity.this,auditInfo,false);
                Logcat.d("SplashActivity 启动 LoginActivity,"+auditBillId);
            }
            // Runs on both paths, so going back from the next screen does not return to the
            // splash.
            finish();
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, a message still queued after an early close would open a screen from a
        // destroyed activity.
        handler.removeMessages(0);
        unSubscribeEvent();
    }

    public void unSubscribeEvent() {
        RxBus.getDefault().remove(subscriptionNoticeEvent);
        subscriptionNoticeEvent = null;
    }

}
