/*
 * Screen with a back-enabled title bar and a number field. Its methods that take a View act on the
 * field or on the application: one sets the icon badge number, one clears cached user info, and
 * setIconInfo1 does nothing.
 */
package com.zenvaro.yswb.peking.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zenvaro.yswb.peking.R;

public class TestActivity extends BaseActivity {

    @ViewId(R.id.view_title)
    private TitleView titleView;

    @ViewId(R.id.edit_num)
    private EditText edit_num;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void readIntent() {

    }

    @Override
    protected void initControls( Bundle savedInstanceState) {
        titleView.setBackViewVisibility(View.VISIBLE);
        titleView.setTitle("test");
    }

    @Override
    protected void setListeners() {

    }

    public void setIconInfo1(View view) {
    }

    public void setIconInfo2(View view) {
        // An empty field or one that is not an integer sets nothing.
        int Count;
        try {
            Count=Integer.parseInt(edit_num.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        // The parsed integer goes to Utils.setIconNum as is. Negative values are not filtered
        // here.
        Utils.setIconNum(Count);
    }

    /**
     * After this, SplashActivity finds no cached user and opens the login screen.
     */
    public void clesrUserInfo(View view) {
        YswbApplication.getInstance().clearUserInfo();
    }
}
