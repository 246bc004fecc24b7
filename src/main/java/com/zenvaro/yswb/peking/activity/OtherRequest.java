/*
 * Request whose HTTP method is chosen by the caller: buildRequestBody returns the body passed in
 * unchanged, and buildRequest sets that method and body on the inherited builder before building.
 */
package com.zenvaro.yswb.peking.activity;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * <p>Description:指定method的请求（POST、HEAD等）</p>
 */
public class OtherRequest extends OkHttpRequest {
    private final RequestBody requestBody;
    private final String method;

    public OtherRequest(RequestBody requestBody, String content, String method, String url, Object tag,
                        Map<String, String> params, Map<String, String> headers) {
        super(url, tag, params, headers);
        this.requestBody = requestBody;
        this.method = method;
    }

    @Override
    protected RequestBody buildRequestBody() {
        return requestBody;
    }

    @Override
    protected Request buildRequest(RequestBody requestBody) {
        // OkHttp's method call throws if POST is given a null body.
        return builder.method(method, requestBody).build();
    }
}
