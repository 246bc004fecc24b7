/*
 * Shows short messages in a Snackbar with white text attached to the given view, hiding the soft
 * keyboard first. When there is no view or it has no context, it shows a Toast through the
 * application instead. The int and String overloads differ only in where the text comes from.
 */
package com.zenvaro.yswb.peking.activity;

import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import com.zenvaro.yswb.peking.R;

public class UxueSnackBar {

    private static Snackbar getSnackbar(View view, int resId) {
        return getSnackbar(view, view.getResources().getString(resId));
    }

    private static Snackbar getSnackbar(View view, String ResStr) {

        Snackbar snackbar = Snackbar.make(view, ResStr, Snackbar.LENGTH_SHORT);
        // Looks up the Snackbar's own text view by the snackbar_text id to recolour it before it
        // is shown.
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setTextColor(Color.WHITE);
        return snackbar;
    }

    /**
     * 显示提示，无可用视图时改用Toast
     * @param view
     * @param resId
     */
    public static void show(View view, int resId) {

        if (view != null && view.getContext() != null) {
            Utils.inputMethodToggle(view.getContext(), view, false);
            getSnackbar(view, resId).show();
        } else {
            Toaster.show(YswbApplication.getInstance(), resId);
        }
    }

    public static void show(View view, String message) {
        if (view != null && view.getContext() != null) {
            Utils.inputMethodToggle(view.getContext(), view, false);
            getSnackbar(view, message).show();
        } else {
            Toaster.showMsg(YswbApplication.getInstance(), message);
        }
    }
}
