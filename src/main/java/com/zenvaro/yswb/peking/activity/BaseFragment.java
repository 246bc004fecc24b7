/*
 * Base for fragments that inflate a layout, bind annotated view fields, and then run three setup
 * hooks in a fixed order. onAttach casts the host to BaseActivity, so a host of any other type
 * fails with ClassCastException.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类：加载布局、绑定@ViewId属性，然后依次调用readIntent、setListeners、initControls
 */
public abstract class BaseFragment extends Fragment {

    protected BaseActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding runs before the hooks, so annotated fields are already set when readIntent,
        // setListeners and initControls run.
        Injector.inject(this, view);
        readIntent();
        setListeners();
        // savedInstanceState is null on first creation and non-null when the fragment is recreated
        // from saved state.
        initControls(savedInstanceState);
        return view;
    }

    /**
     * 初始化布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 读取传递参数
     */
    protected abstract void readIntent();

    /**
     * 绑定点击事件监听器
     */
    protected abstract void setListeners();

    /**
     * 初始化控件和数据
     */
    protected abstract void initControls(Bundle savedInstanceState);
}
