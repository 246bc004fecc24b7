/*
 * Title bar built in code rather than from a layout: the constructor adds a back label on the
 * left, a centered title, and an optional operate label on the right, all made by createText with
 * the same padding, height and white text. Clicks on the two side labels go through onClick to one
 * OnTitleClickListener.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvaro.yswb.peking.R;

/**
 * 标题栏：左侧返回按钮、居中标题、右侧操作按钮
 */
public class TitleView extends RelativeLayout implements View.OnClickListener {

    private TextView backView;
    private TextView titleText;
    private TextView operateView;
    private OnTitleClickListener listener;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ContextCompat.getColor(context, R.color.theme_color));
        // Matches the 48dp minimum height createText gives each label, so the bar is never shorter
        // than its labels.
        setMinimumHeight(dp(48));

        backView = createText(context, "返回", 15);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(backView, lp);

        titleText = createText(context, "", 18);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        // Centered in the whole bar, not between the side labels, so a long title can run under
        // them.
        addView(titleText, lp);

        // 右侧操作按钮的文字由布局的 operateText 属性给出，没有时不显示
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        String operateText = typedArray.getString(R.styleable.TitleView_operateText);
        // The value is read before recycle because the TypedArray must not be used afterwards.
        typedArray.recycle();
        operateView = createText(context, operateText, 15);
        // Only a missing attribute, which getString returns as null, hides the button.
        operateView.setVisibility(operateText == null ? GONE : VISIBLE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(operateView, lp);

        backView.setOnClickListener(this);
        operateView.setOnClickListener(this);
    }

    private TextView createText(Context context, String text, int sp) {
        TextView tv = new TextView(context);
        int padding = dp(12);
        tv.setPadding(padding, 0, padding, 0);
        tv.setGravity(Gravity.CENTER);
        tv.setMinHeight(dp(48));
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setText(text);
        return tv;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel by adding 0.5 before truncation, e.g. 12dp at density 1.33
        // is 15.96 + 0.5, cast to 16.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTitle(int resId) {
        titleText.setText(resId);
    }

    public void setBackViewVisibility(int visibility) {
        backView.setVisibility(visibility);
    }

    public void setListener(OnTitleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks on either label are ignored.
        if (listener == null) {
            return;
        }
        if (v == backView) {
            listener.onTitleBackClick();
        } else {
            listener.onTitleOperateClick();
        }
    }
}
