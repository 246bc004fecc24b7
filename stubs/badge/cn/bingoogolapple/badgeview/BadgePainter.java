/*
 * Paints a red pill with centred white text at the view's top-right corner; null text paints
 * nothing.
 */
package cn.bingoogolapple.badgeview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Draws the badge of the stand-in badge views: white text on a red round shape at the view's
 * top-right corner.
 */
class BadgePainter {
    private static final Paint PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);

    static void draw(View view, Canvas canvas, String text) {
        if (text == null) {
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        PAINT.setTextSize(10 * density);
        Paint.FontMetrics fm = PAINT.getFontMetrics();
        float height = fm.descent - fm.ascent + 4 * density;
        float width = Math.max(height, PAINT.measureText(text) + 8 * density);
        RectF rect = new RectF(view.getWidth() - width, 0, view.getWidth(), height);
        PAINT.setColor(Color.RED);
        canvas.drawRoundRect(rect, height / 2, height / 2, PAINT);
        PAINT.setColor(Color.WHITE);
        PAINT.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, rect.centerX(), 2 * density - fm.ascent, PAINT);
    }
}
