/*
 * Base for one HTTP request: the constructor loads the URL, tag and headers into the shared
 * builder, subclasses supply the body and finish the request, and build hands this object to a
 * RequestCall, which later calls generateRequest.
 */
package com.zenvaro.yswb.peking.activity;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * <p>Description:请求基类，builder已带地址和请求头</p>
 */
public abstract class OkHttpRequest {
    protected Request.Builder builder = new Request.Builder();

    protected OkHttpRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers) {
        builder.url(url).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // header replaces any earlier value with the same name, so each map key yields
                // exactly one header.
                builder.header(entry.getKey(), entry.getValue());
            }
        }
    }

    protected abstract RequestBody buildRequestBody();

    protected abstract Request buildRequest(RequestBody requestBody);

    public RequestCall build() {
        return new RequestCall(this);
    }

    Request generateRequest() {
        return buildRequest(buildRequestBody());
    }
}
