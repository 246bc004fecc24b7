/*
 * Turns the shared request setup into an HTTP GET: no body is built, and buildRequest ignores its
 * argument and calls get() on the inherited builder.
 */
package com.zenvaro.yswb.peking.activity;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * <p>Description:Get请求类</p>
 */

public class GetRequest extends OkHttpRequest {
    public GetRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers) {
        super(url, tag, params, headers);
    }

    @Override
    protected RequestBody buildRequestBody() {
        return null;
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        return builder.get().build();
    }
}
