/*
 * Click listener that holds one value and passes it, along with the clicked view, to a callback. A
 * null callback makes clicks do nothing.
 */
package com.zenvaro.yswb.peking.activity;

import android.view.View;

/**
 * 点击时把持有的信息交给UxueViewClickCallback
 */
public class CustomClickListener<T> implements View.OnClickListener {

    private T info;
    private UxueViewClickCallback<T> callback;

    public CustomClickListener(T info, UxueViewClickCallback<T> callback) {
        this.info = info;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onClickResponse(v, info);
        }
    }
}
