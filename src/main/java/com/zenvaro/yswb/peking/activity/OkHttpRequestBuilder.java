/*
 * Fluent base for request builders: url, headers and params store their values and return this for
 * chaining, and each subclass turns the collected fields into a RequestCall in build.
 */
package com.zenvaro.yswb.peking.activity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>Description:请求构造基类</p>
 */
public abstract class OkHttpRequestBuilder implements HasParamsable {
    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;

    public OkHttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public OkHttpRequestBuilder headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    @Override
    public OkHttpRequestBuilder params(Map<String, String> params) {
        // The given map is stored as is, so a later addParams call writes into that same map.
        this.params = params;
        return this;
    }

    @Override
    public OkHttpRequestBuilder addParams(String key, String val) {
        // Created on first use; LinkedHashMap keeps the parameters in the order they were added.
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

    public abstract RequestCall build();
}
