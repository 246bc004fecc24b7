package com.bin.david.form.data.style;

import android.content.Context;
import android.graphics.Paint;

/**
 * Stand-in for the table view's text style: a size and a colour applied to a Paint.
 */
public class FontStyle {
    private float textSize;
    private int textColor;

    public FontStyle() {
        this(28, 0xFF333333);
    }

    public FontStyle(float textSizePx, int textColor) {
        this.textSize = textSizePx;
        this.textColor = textColor;
    }

    public void setTextSpSize(Context context, int sp) {
        textSize = sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void fillPaint(Paint paint) {
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }
}
