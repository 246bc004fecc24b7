package com.zenvaro.yswb.peking.activity;

/**
 * <p>Description:OkHttpClient拥有cookie管理功能</p>
 */

public interface HasCookieStore {

    /**
     * 获取cookie存储
     */
    CookieStore getCookieStore();
}
