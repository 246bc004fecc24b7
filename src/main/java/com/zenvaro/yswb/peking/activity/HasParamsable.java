package com.zenvaro.yswb.peking.activity;

import java.util.Map;

/**
 * <p>Description:参数重载类</p>
 */

public interface HasParamsable {
    /**
     * 传入参数组
     */
    OkHttpRequestBuilder params(Map<String, String> params);

    /**
     * 传入单个参数
     */
    OkHttpRequestBuilder addParams(String key, String val);
}
