/*
 * Glide transformation that redraws a bitmap at its own size with rounded corners. The corner
 * radius is 4 dp, converted to pixels once in the constructor. It reuses a pooled bitmap of the
 * same size when one is available.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide圆角图片变换，圆角半径4dp
 */
public class GlideRoundTransform extends BitmapTransformation {

    private float radius;

    public GlideRoundTransform(Context context) {
        super(context);
        // Example: at a density of 2.0 the radius is 8 pixels.
        radius = 4 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // With no shader matrix, the image is drawn unscaled from the top-left, and the rectangle
        // covers the whole bitmap.
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Including the pixel radius in the cache id keeps results made on screens of different
        // density apart.
        return getClass().getName() + radius;
    }
}
