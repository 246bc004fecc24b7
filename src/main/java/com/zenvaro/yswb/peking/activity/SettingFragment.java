/*
 * Settings tab with four rows: help shows a toast, service shows a contact dialog, the third opens
 * the change-password screen, and the last logs out. Logout asks for confirmation. If the network
 * is up it first sends updateClientId and ends the session on either the response or an error;
 * offline it ends the session at once. The private finish ends the session by broadcasting
 * shutdown, clearing stored user info, opening login and closing the host activity. The title's
 * operate button opens a test screen.
 */
package com.zenvaro.yswb.peking.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenvaro.yswb.peking.R;

import java.util.List;

import okhttp3.Call;

public class SettingFragment extends BaseFragment implements View.OnClickListener, OnTitleClickListener {

    @ViewId(R.id.view_title)
    private TitleView titleView;
    @ViewId(R.id.lv_modify_pwd)
    private RelativeLayout lv_modify_pwd;
    @ViewId(R.id.lv_service)
    private RelativeLayout lv_service;
    @ViewId(R.id.lv_help)
    private RelativeLayout lv_help;
    @ViewId(R.id.lv_personal_logout)
    private RelativeLayout lv_personal_logout;

    /**
     * Read once when the fragment is created, not on each click, so later changes to the stored
     * user are not seen here.
     */
    private UserInfo userInfo = YswbApplication.getInstance().getUserInfo();
    private List<BudgetInfo> mData;

    @Override
    protected void initControls(Bundle savedInstanceState) {
        titleView.setBackViewVisibility(View.GONE);
        titleView.setTitle("设置");
    }

    @Override
    protected void readIntent() {

    }

    @Override
    protected void setListeners() {
        titleView.setListener(this);


        lv_help.setOnClickListener(this);
        lv_service.setOnClickListener(this);
        lv_modify_pwd.setOnClickListener(this);
        lv_personal_logout.setOnClickListener(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onTitleBackClick() {
        // do nothing
    }

    @Override
    public void onTitleOperateClick() {
        // The title bar's operate action leads to the test screen.
        IntentManager.startTestActivity(getContext());
    }

    @Override
    public void onClick(View v) {

        DepartInfo departInfo = new DepartInfo();
        departInfo.setDepartId(userInfo.getDepartId());
        departInfo.setDepartName(userInfo.getDepartName());

        switch (v.getId()) {
            case R.id.lv_help:
                Toaster.showMsg("暂无操作说明");
                break;
            case R.id.lv_service:
                // Only a confirm label is set, and the cancel callback passed below is null. The
                // confirm callback dismisses the dialog through the RichDialogInfo handed back to
                // it.
                RichDialogInfo serviceInfo = new RichDialogInfo();
                serviceInfo.setContent("QQ: 10000000<br>微信: 13800000000");
                serviceInfo.setTitle("提示");
                serviceInfo.setBtnConfirm("确定");
                serviceInfo.setCanBackClose(true);
                ViewUtils.showIndexTipsDialog(mActivity, serviceInfo, new UxueViewClickCallback<RichDialogInfo>() {
                    @Override
                    public void onClickResponse(View view, RichDialogInfo dialogInfo) {
                        dialogInfo.getDialog().dismiss();
                    }
                }, null);
                break;
            case R.id.lv_modify_pwd:
                IntentManager.startModifyPasswordActivity(mActivity);
                break;
            case R.id.lv_personal_logout:
                logout();
                break;
        }
    }

    /**
     * The first callback handles confirm and the second handles cancel; cancel only dismisses the
     * dialog.
     */
    private void logout() {
        RichDialogInfo dialogInfo = new RichDialogInfo();
        dialogInfo.setTitle("提示");
        dialogInfo.setBtnCancel("取消");
        dialogInfo.setBtnConfirm("退出");
        dialogInfo.setContent("确认退出?");
        dialogInfo.setCanBackClose(true);
        ViewUtils.showIndexTipsDialog(mActivity, dialogInfo, new UxueViewClickCallback<RichDialogInfo>() {
            @Override
            public void onClickResponse(View view, RichDialogInfo dialogInfo) {
                dialogInfo.getDialog().dismiss();
                // The network check decides whether the server is told before the local logout;
                // with no connection the session ends locally straight away.
                if (Utils.isNetworkConnected(SettingFragment.this.mActivity)) {
                    // A success here is logged as the client id being cleared; the session ends
                    // only after the server answers.
                    UxueHttpClient.getInstance().updateClientId(new UxueCallback<String>(SettingFragment.this.mActivity, String.class) {
                        @Override
                        public void onUxueResponse(String response) {
                            super.onUxueResponse(response);
                            Logcat.d("clientid 清除成功");
                            Logcat.d(response);
                            // Reached only after a response, so the login screen does not open
                            // until the request finishes.
                            SettingFragment.this.finish();
                        }

                        // On an error the failure is shown and the logout happens locally, as offline.
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            SettingFragment.this.finish();
                        }
                    });
                } else {
                    // Offline path: the same local session teardown as after a server reply.
                    SettingFragment.this.finish();
                }
            }
        }, new UxueViewClickCallback<RichDialogInfo>() {
            @Override
            public void onClickResponse(View view, RichDialogInfo dialogInfo) {
                dialogInfo.getDialog().dismiss();
            }
        });
    }

    /**
     * Stored user info is cleared before the login screen starts. The login screen gets no
     * AuditInfo and false, and the host activity is finished last.
     */
    private void finish() {
        mActivity.sendShutDownBroadcast();
        YswbApplication.getInstance().clearUserInfo();
        IntentManager.startLoginActivity(mActivity, null, false);
        mActivity.finish();
    }
}
