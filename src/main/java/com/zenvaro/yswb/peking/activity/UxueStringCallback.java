/*
 * Base string callback for requests started from a BaseActivity. On error it closes the activity's
 * loading dialog and shows a generic error toast. On success it logs the body and forwards it to
 * onUxueResponse, which subclasses override.
 */
package com.zenvaro.yswb.peking.activity;

import com.zenvaro.yswb.peking.R;

import okhttp3.Call;

public abstract class UxueStringCallback extends StringCallback {

    /**
     * May be null; errors then only print the stack trace.
     */
    private BaseActivity mContext = null;

    public UxueStringCallback(BaseActivity context) {
        mContext = context;
    }

    @Override
    public void onError(Call call, Exception e) {
        e.printStackTrace();
        if (mContext != null) {
            mContext.onDismissLoadingDialog(); // 取消加载对话框
            mContext.showToast(R.string.data_get_error); // 提示请求错误
        }
    }

    @Override
    public void onResponse(String response) {
        Logcat.d(Consts.LOG_TAG, response);
        onUxueResponse(response);
    }

    public void onUxueResponse(String response) {

    }
}
