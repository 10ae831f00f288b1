/*
 * Stand-in for the xinlan image editor's ImageViewTouch (not served): pinch to zoom (1x to 4x)
 * while scaling is enabled.
 */
package com.xinlan.imageeditlibrary.editimage.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class ImageViewTouch extends ImageViewTouchBase {
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float next = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                suppMatrix.postScale(next / scale, next / scale, detector.getFocusX(), detector.getFocusY());
                scale = next;
                setImageMatrix(getImageViewMatrix());
                return true;
            }
        });
    }

    @Override
    public void setDisplayType(DisplayType type) {
        scale = 1f;
        super.setDisplayType(type);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a pinch zooms here; the library's ImageViewTouch also pans on a drag and zooms on a
        // double tap through its GestureDetector.
        return scaleEnabled && scaleDetector.onTouchEvent(event);
    }
}
