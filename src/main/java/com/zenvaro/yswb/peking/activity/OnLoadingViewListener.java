/*
 * Show and dismiss hooks for a loading dialog, with or without a message; the activities here call
 * them around requests.
 */
package com.zenvaro.yswb.peking.activity;

public interface OnLoadingViewListener {

    public void onShowLoadingDialog();

    public void onShowLoadingDialog(String msg);

    public void onDismissLoadingDialog();
}
