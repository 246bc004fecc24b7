/*
 * Reports a click with both the view and the item of type T it belongs to.
 */
package com.zenvaro.yswb.peking.activity;

import android.view.View;

public interface UxueViewClickCallback<T> {

    void onClickResponse(View view, T item);
}
