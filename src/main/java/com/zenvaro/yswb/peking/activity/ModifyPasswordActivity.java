/*
 * Password change screen that shows the current user name, then checks that the new password and
 * its confirmation are non-empty after trimming and equal. It then sends the new password to the
 * server. On success the stored user is cleared, a shutdown broadcast closes the main screen, and
 * the login screen opens. On error this screen just closes.
 */
package com.zenvaro.yswb.peking.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zenvaro.yswb.peking.R;

/**
 * 修改密码
 *
 */
public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {

    @ViewId(R.id.view_title)
    private TitleView titleView;
    @ViewId(R.id.edit_username)
    private EditText edit_username;
    @ViewId(R.id.edit_password)
    private EditText edit_password;
    @ViewId(R.id.edit_password_sure)
    private EditText edit_password_sure;
    @ViewId(R.id.bt_save)
    private Button btnSubmit;

    /**
     * Read when the activity object is created; initControls calls methods on it, so a logged-in
     * user is a precondition.
     */
    private UserInfo userInfo = YswbApplication.getInstance().getUserInfo();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_modify_password_item;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void readIntent() {
    }

    @Override
    protected void initControls(Bundle savedInstanceState) {
        titleView.setBackViewVisibility(View.VISIBLE);
        // The save button gets its listener here, while the title view gets this activity as its
        // listener in setListeners.
        btnSubmit.setOnClickListener(this);
        //设置标题
        titleView.setTitle("个人信息");

        if (userInfo.getUserName() != null) {
            edit_username.setText(userInfo.getUserName());
        }

    }

    @Override
    protected void setListeners() {
        titleView.setListener(this);
    }

    public void onSubmitButtonClickHandler() {
        // Both values are trimmed, so "  ab " and "ab" count as equal and surrounding spaces are
        // never sent.
        String passwordStr = edit_password.getText().toString().trim();
        String secondPasswordStr = edit_password_sure.getText().toString().trim();
        if (TextUtils.isEmpty(passwordStr)) {
            Toaster.showMsg("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(secondPasswordStr)) {
            Toaster.showMsg("请输入确认密码");
            return;
        }
        if (!passwordStr.equals(secondPasswordStr)) {
            Toaster.showMsg("两次密码输入不一致");
            return;
        }
        // The dialog appears only after every check passes, so a failed check leaves nothing to
        // dismiss.
        onShowLoadingDialog();

        UxueHttpClient.getInstance().modifyPassword(passwordStr, new UxueCallback<String>(this, String.class) {

            @Override
            public void onUxueResponseBefore(String response) {

            }

            @Override
            public void onUxueResponse(String response) {
                super.onUxueResponse(response);
                onDismissLoadingDialog();

                Toaster.showMsg("密码修改成功");
                //修改密码后返回到登录页面
                YswbApplication.getInstance().clearUserInfo();
                sendShutDownBroadcast();//关闭主页面
                IntentManager.startLoginActivity(ModifyPasswordActivity.this, null, false);
                finish();
            }

            @Override
            public void onUxueErrorResponse(int statusCode, String msg) {
                // On error the dialog is dismissed and the screen closes with no message shown
                // here.
                onDismissLoadingDialog();
                ModifyPasswordActivity.this.finish();
            }

        });


    }

    @Override
    public void onClick(View view) {

        // Only the save button is routed to the submit handler.
        if (view.getId() == R.id.bt_save) {
            onSubmitButtonClickHandler();
        }
    }

}
