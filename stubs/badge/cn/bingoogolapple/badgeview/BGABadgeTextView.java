package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the badge library's BGABadgeTextView: a TextView that draws a small red badge with
 * the given text at its top-right corner until hidden.
 */
public class BGABadgeTextView extends TextView {
    private String badgeText;

    public BGABadgeTextView(Context context) {
        super(context);
    }

    public BGABadgeTextView(Context context, AttributeSet attrs) {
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
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        BadgePainter.draw(this, canvas, badgeText);
    }
}
