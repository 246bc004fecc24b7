/*
 * ImageView that pinch-zooms about the fingers' focus point by feeding touches to a
 * ScaleGestureDetector and multiplying each scale step into its own matrix. It consumes every
 * touch without calling the parent class, so the View's own click handling never runs.
 */
package com.zenvaro.yswb.peking.activity;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放的ImageView
 */
public class TouchImageView extends ImageView {

    private Matrix mMatrix = new Matrix();
    private ScaleGestureDetector mScaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // 首次缩放时从当前显示矩阵开始
                if (getScaleType() != ScaleType.MATRIX) {
                    // Copying the matrix the current scale type produced keeps the image from
                    // jumping when the view switches to MATRIX.
                    mMatrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                float factor = detector.getScaleFactor();
                // Steps compound: factors of 1.1 then 1.2 leave the image at 1.32 times its size
                // when the gesture began.
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 双指操作时不让父容器（如ViewPager）拦截
        if (event.getPointerCount() > 1 && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        mScaleDetector.onTouchEvent(event);
        return true;
    }
}
