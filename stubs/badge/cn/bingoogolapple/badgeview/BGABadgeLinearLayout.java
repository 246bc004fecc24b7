package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the badge library's BGABadgeLinearLayout: a LinearLayout that draws a small red
 * badge with the given text at its top-right corner until hidden.
 */
public class BGABadgeLinearLayout extends LinearLayout {
    private String badgeText;

    public BGABadgeLinearLayout(Context context) {
        super(context);
    }

    public BGABadgeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showTextBadge(String text) {
        badgeText = text;
        invalidate();
    }

    public void hiddenBadge() {
        badgeText = null;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        BadgePainter.draw(this, canvas, badgeText);
    }
}
