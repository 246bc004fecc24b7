/*
 * Callback pair for showing a loading state with a message and for hiding it again.
 */
package com.zenvaro.yswb.peking.activity;

public interface OnLoadingListener {
    void onLoading(String msg);

    void onLoadingDismiss();
}
