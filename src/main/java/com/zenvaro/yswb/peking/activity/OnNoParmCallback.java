/*
 * Callback with no arguments and no result, run through its single execute method.
 */
package com.zenvaro.yswb.peking.activity;

public interface OnNoParmCallback {

    public void execute();
}
