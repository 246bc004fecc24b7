/*
 * Shows the signed-in user's real name, department and rank, and offers three rows: help (a
 * toast), feedback (a contact dialog) and logout. The user object is read once, in the
 * constructor, from the application instance, and initControls copies it into the bound text
 * views. Logout asks for confirmation through a dialog, then broadcasts shutdown, clears the
 * stored user, opens the login screen and finishes this one.
 */
package com.zenvaro.yswb.peking.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvaro.yswb.peking.R;

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set only in the constructor, so a profile change made while this screen is open is not shown
     * until the screen is created again.
     */
    private UserInfo userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_personal_info;
    }

    @ViewId(R.id.view_title) private TitleView titleView;
    @ViewId(R.id.lv_personal_logout) private RelativeLayout logoutLayout;
    @ViewId(R.id.lv_help) private RelativeLayout helpLayout;
    @ViewId(R.id.lv_option) private RelativeLayout optionLayout;

    @ViewId(R.id.personal_nickname) private TextView nickNameView;
    @ViewId(R.id.personal_depart) private TextView departView;
    @ViewId(R.id.personal_rank) private TextView rankView;

    /**
     * Runs before onCreate, so the application instance must already exist; the user object is
     * captured as it is at that moment.
     */
    public PersonalInfoActivity() {
        userInfo = YswbApplication.getInstance().getUserInfo();
    }

    @Override
    protected void readIntent() {

    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        titleView.setTitle("我的");
        titleView.setListener(this);
        titleView.setBackViewVisibility(View.VISIBLE);

        // userInfo is used here with no null check, so a user must be stored in the application
        // before this screen opens.
        nickNameView.setText(userInfo.getRealName());
        departView.setText(userInfo.getDepartName());
        rankView.setText(userInfo.getRankName());
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void setListeners() {
        helpLayout.setOnClickListener(this);
        optionLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // All three rows share this one listener, so rows are told apart only by view id; ids not
        // listed fall through to default and do nothing.
        switch (v.getId()) {
            case R.id.lv_personal_logout:
                logout();
                break;
            case R.id.lv_help:
                Toaster.showMsg("暂无帮助信息...");
                break;
            case R.id.lv_option:
                showOption();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a two-button confirmation dialog; logout steps run only from the confirm callback,
     * and the cancel callback leaves the user signed in.
     */
    private void logout() {
        RichDialogInfo richDialogInfo = new RichDialogInfo();
        richDialogInfo.setTitle("提示");
        richDialogInfo.setBtnCancel("取消");
        richDialogInfo.setBtnConfirm("退出");
        richDialogInfo.setContent("确认退出?");
        richDialogInfo.setCanBackClose(true);
        ViewUtils.showIndexTipsDialog(PersonalInfoActivity.this, richDialogInfo, new UxueViewClickCallback<RichDialogInfo>() {
            @Override
            public void onClickResponse(View v, RichDialogInfo dialogInfo) {
                // The dialog is dismissed before finish() so its window is not left attached to a
                // finished activity.
                dialogInfo.getDialog().dismiss();
                sendShutDownBroadcast();
                // The user is cleared before the login screen is started, so that screen opens
                // with no stored user.
                YswbApplication.getInstance().clearUserInfo();
                IntentManager.startLoginActivity(PersonalInfoActivity.this, null, false);
                finish();
            }
        }, new UxueViewClickCallback<RichDialogInfo>() {
            @Override
            public void onClickResponse(View v, RichDialogInfo dialogInfo) {
                dialogInfo.getDialog().dismiss();
            }
        });
    }

    /**
     * Builds a one-button contact dialog; the text joins its lines with <br/> separators, and null
     * is passed as the second callback, so only the confirm callback is supplied.
     */
    private void showOption() {
        RichDialogInfo richDialogInfo = new RichDialogInfo();
        String content = "请联系:<br/>" +
        "qq: " + "88888888" + "<br/>" +
        "电话: " + "00000000000";
        richDialogInfo.setContent(content);
        richDialogInfo.setTitle("意见反馈");
        richDialogInfo.setBtnConfirm("确定");
        richDialogInfo.setCanBackClose(true);
        ViewUtils.showIndexTipsDialog(PersonalInfoActivity.this, richDialogInfo, new UxueViewClickCallback<RichDialogInfo>() {
            @Override
            public void onClickResponse(View v, RichDialogInfo dialogInfo) {
                dialogInfo.getDialog().dismiss();
            }
        }, null);
    }
}
