/*
 * Builds a GET request by adding each parameter to the URL's query string, encoded by HttpUrl,
 * then passing the full URL to GetRequest.
 */
package com.zenvaro.yswb.peking.activity;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * <p>Description:Get请求构造，参数拼在地址的查询串里</p>
 */
public class GetBuilder extends OkHttpRequestBuilder {
    @Override
    public RequestCall build() {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL, so url must be a valid
        // http or https address.
        HttpUrl.Builder fullUrl = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                fullUrl.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return new GetRequest(fullUrl.build().toString(), tag, params, headers).build();
    }
}
