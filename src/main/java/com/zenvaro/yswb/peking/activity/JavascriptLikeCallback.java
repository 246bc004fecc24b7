/*
 * Callback with four empty handlers, so a subclass overrides only the outcomes it needs.
 */
package com.zenvaro.yswb.peking.activity;

/**
 * 网页中回调方式
 */
public abstract class JavascriptLikeCallback {

    public void oncomplete(Object data) {}

    public void onsuccess(Object data) {}

    public void oncancel(Object data) {}

    public void onerror(Object data) {}

}
