/*
 * Receives clicks on a title bar's back control and on its operate control.
 */
package com.zenvaro.yswb.peking.activity;

public interface OnTitleClickListener {
    public void onTitleBackClick();

    public void onTitleOperateClick();
}
