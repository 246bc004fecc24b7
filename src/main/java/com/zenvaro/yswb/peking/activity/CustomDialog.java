/*
 * Dialog that shows a caller-supplied view in a given theme and can read the text of an input
 * field inside that view.
 */
package com.zenvaro.yswb.peking.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.zenvaro.yswb.peking.R;

/**
 * 以指定样式展示给定视图的对话框
 */
public class CustomDialog extends Dialog {

    private View layout;

    /**
     * width、height为0时按视图自身大小显示
     */
    public CustomDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        this.layout = layout;
        setContentView(layout);
        // Both sizes must be positive to resize the window. If either one is zero or negative, the
        // window keeps its default layout.
        if (width > 0 && height > 0) {
            getWindow().setLayout(width, height);
        }
    }

    /**
     * 返回视图中输入框et_dialog_content的内容
     */
    public String getEditContent() {
        // The view must contain an EditText with this id; otherwise findViewById returns null and
        // the next line throws.
        EditText editText = layout.findViewById(R.id.et_dialog_content);
        return editText.getText().toString();
    }
}
