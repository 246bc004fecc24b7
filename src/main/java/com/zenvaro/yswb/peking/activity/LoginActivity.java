/*
 * Login screen that prefills the username and password from the application's user, checks the
 * input, then calls the login endpoint. On a non-empty reply it stores the parsed user, with the
 * typed password, in preferences and opens the main screen. An audit item can arrive through the
 * "audit_info" intent extra or through a NoticeAuditInfoEvent on RxBus, and it is passed on to the
 * main activity. The isUnderway flag blocks a second login while one is pending, and the bus
 * subscription is removed in onDestroy.
 */
package com.zenvaro.yswb.peking.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zenvaro.yswb.peking.R;
import com.igexin.sdk.PushManager;

import io.reactivex.disposables.Disposable;

public class LoginActivity extends BaseActivity {

    @ViewId(R.id.edit_username)
    private EditText usernameView;
    @ViewId(R.id.edit_psd)
    private EditText passwordView;
    private Disposable subscriptionNoticeEvent;

    /**
     * Read once when the activity object is created; it supplies the prefilled credentials in
     * initControls.
     */
    private UserInfo userInfo = YswbApplication.getInstance().getUserInfo();
    private AuditInfo auditInfo = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void readIntent() {
        // A missing extra leaves auditInfo null, which lets the bus event fill it later.
        auditInfo = (AuditInfo) getIntent().getSerializableExtra("audit_info");
    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getUserName())) {
                usernameView.setText(userInfo.getUserName());
                // Places the cursor after the last character, e.g. at index 5 for a five-letter
                // name.
                usernameView.setSelection(userInfo.getUserName().length());
            }
            if (!TextUtils.isEmpty(userInfo.getPassword())) {
                passwordView.setText(userInfo.getPassword());
            }
        }
        // The null check stops a repeated initControls call from registering a second subscriber;
        // unSubscribeEvent resets the field to null.
        if (subscriptionNoticeEvent == null) {
            subscriptionNoticeEvent = RxBus.getDefault().toObservable(NoticeAuditInfoEvent.class).subscribeWith(new RxBusDisposable<NoticeAuditInfoEvent>() {
                @Override
                protected void onEvent(NoticeAuditInfoEvent noticeAuditInfoEvent) {
                    Logcat.d("收到总线消息[auditInfo]-LoginActivity");
                    // The event is used only when no audit item is set yet, and only its bill id
                    // and bill type id are copied into a new AuditInfo.
                    if (auditInfo == null) {
                        auditInfo = new AuditInfo();
                        auditInfo.setBillId(noticeAuditInfoEvent.getAuditInfo().getBillId());
                        auditInfo.setBillTypeId(noticeAuditInfoEvent.getAuditInfo().getBillTypeId());
                    }
                }
            });
            // Added to the bus so that the remove call in unSubscribeEvent can release it later.
            RxBus.getDefault().add(subscriptionNoticeEvent);
        }
    }

    @Override
    protected void setListeners() {

    }

    //在销毁的时候注销订阅者(否则会造成内存泄漏)
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unSubscribeEvent();
    }

    public void unSubscribeEvent() {
        // Called from onDestroy; clearing the field means a later initControls would subscribe
        // again.
        RxBus.getDefault().remove(subscriptionNoticeEvent);
        subscriptionNoticeEvent = null;
    }

    private void showAlertDialog(int msgID) {
        RichDialogInfo rd = new RichDialogInfo();
        rd.setContent(getResources().getString(msgID));
        rd.setTitle("提示");
        rd.setBtnConfirm("确定");
        rd.setCanBackClose(true);
        ViewUtils.showIndexTipsDialog(this, rd, new UxueViewClickCallback<RichDialogInfo>() {

            @Override
            public void onClickResponse(View v, RichDialogInfo dialogInfo) {
                dialogInfo.getDialog().dismiss();
            }
        }, null);
    }

    public void onFindPsdClick(View view) {
        RichDialogInfo rd = new RichDialogInfo();
        rd.setContent(getResources().getString(R.string.find_password));
        rd.setTitle("找回密码");
        rd.setBtnConfirm("确定");
        rd.setCanBackClose(true);
        ViewUtils.showIndexTipsDialog(this, rd, new UxueViewClickCallback<RichDialogInfo>() {

            @Override
            public void onClickResponse(View v, RichDialogInfo dialogInfo) {
                dialogInfo.getDialog().dismiss();
            }
        }, null);
    }

    public void onLoginClick(View view) {
        // Ignores taps while a login request is still pending.
        if (isUnderway) {
            return;
        }
        // Without a network connection the tap is ignored and no request is sent.
        if (Utils.checkNetworkConnected(this)) {
            final String username = usernameView.getText().toString();
            final String password = passwordView.getText().toString();
            if (TextUtils.isEmpty(username)) {
                showAlertDialog(R.string.username_not_null);
                return;
            }

            if (TextUtils.isEmpty(password)) {
                showAlertDialog(R.string.password_not_null);
                return;
            }
            // The input checks run before the loading dialog, so an empty field shows an alert
            // instead of a spinner.
            onShowLoadingDialog();
            login(username, password);
        }
    }

    private void login(final String username, final String password) {
        // Set before the request starts and cleared in onUxueResponseBefore, so the guard in
        // onLoginClick covers the round trip.
        isUnderway = true;
        UxueHttpClient.getInstance().login(username, password, new UxueCallback<String>(this, String.class) {

            @Override
            public void onUxueResponseBefore(String response) {
                isUnderway = false;
            }

            @Override
            public void onUxueResponse(String response) {
                super.onUxueResponse(response);
                onDismissLoadingDialog();
                // An empty reply only dismisses the dialog and leaves the user on this screen.
                if (!Utils.isEmptyRespone(response)) {
                    UserInfo user = UxueJson.getObj(response, UserInfo.class);
                    // The typed password is attached to the parsed user before it is written to
                    // preferences.
                    user.setPassword(password);
                    PreferenceUtils.putString("yswb_liu_yuan_key_user_info", UxueJson.getString(user, UserInfo.class));
                    // The server URL is stored only when key_url is still empty; an existing value
                    // is kept.
                    if (PreferenceUtils.getString("key_url", "").isEmpty()) {
                        PreferenceUtils.putString("key_url", HttpConsts.SERVER_URL);
                    }
                    // Runs after the user has been written to preferences.
                    YswbApplication.getInstance().initUserInfo();
                    if (auditInfo != null) {
                        Logcat.d(String.format("LoginActivity,auditInfo= %s,%s", auditInfo.getBillType(), auditInfo.getBillId()));

                        IntentManager.startMainActivity(LoginActivity.this, auditInfo);
                    } else {
                        IntentManager.startMainActivity(LoginActivity.this, null);
                    }
                    // The push client id is sent after the main screen is started and before this
                    // screen finishes.
                    saveClientId();
                    finish();
                }
            }

            @Override
            public void onUxueErrorResponse(int statusCode, String msg) {
                onDismissLoadingDialog();
            }

        });
    }

    private void saveClientId() {
        // Reads this device's push client id from PushManager and sends it to the server; a
        // failure only shows a toast and logs a line.
        String clientId = PushManager.getInstance().getClientid(this);
        UxueHttpClient.getInstance().saveClientId(clientId, new UxueCallback<String>(LoginActivity.this, String.class) {
            @Override
            public void onUxueResponse(String response) {
                super.onUxueResponse(response);
                Logcat.d("clientid 保存成功-login");
                Logcat.d(response);
            }

            @Override
            public void onUxueErrorResponse(int code, String msg) {
                Toaster.showMsg(msg);
                Logcat.d("clientid 保存失败-login");
            }
        });
    }
}
