/*
 * Base for request callbacks. Subclasses must turn the raw response into a result, and may
 * override the error, success and progress hooks, which do nothing by default.
 */
package com.zenvaro.yswb.peking.activity;

import okhttp3.Call;
import okhttp3.Response;

/**
 * <p>Description:请求回调；parseNetworkResponse在后台线程，其余在主线程</p>
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public void onError(Call call, Exception e) {
    }

    public void onResponse(T response) {
    }

    /**
     * 下载进度，progress为0到1
     */
    public void inProgress(float progress, long total) {
    }
}
