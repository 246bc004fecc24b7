/*
 * Contract for storing cookies by URL, with lookup per URL, listing of all cookies, and single or
 * total removal.
 */
package com.zenvaro.yswb.peking.activity;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * <p>Description:cookie存储</p>
 */
public interface CookieStore {

    void add(HttpUrl uri, List<Cookie> cookie);

    List<Cookie> get(HttpUrl uri);

    List<Cookie> getCookies();

    boolean remove(HttpUrl uri, Cookie cookie);

    boolean removeAll();
}
