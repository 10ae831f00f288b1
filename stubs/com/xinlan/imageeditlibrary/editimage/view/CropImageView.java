/*
 * Stand-in for the xinlan image editor's CropImageView (not served): a crop frame over the image,
 * held to a ratio when one is set; drag inside to move it, drag its lower right corner to size it.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The frame can be sized only from its lower right corner, while the public view has a handle at
 * each of the four corners.
 */
public class CropImageView extends View {
    private static final float CORNER = 48f;
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private final Paint shade = new Paint();
    private final Paint frame = new Paint();
    private float ratio = -1f;
    private float lastX, lastY;
    private boolean sizing;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(3f);
    }

    /** The frame covers the whole image and is free. */
    public void setCropRect(RectF rect) {
        setRatioCropRect(rect, -1f);
    }

    public RectF getCropRect() {
        return cropRect;
    }

    /** The largest frame of width/height ratio centred on the image; ratio <= 0 is free. */
    public void setRatioCropRect(RectF rect, float ratio) {
        imageRect.set(rect);
        this.ratio = ratio;
        if (ratio <= 0) {
            cropRect.set(rect);
        } else {
            float w = rect.width(), h = w / ratio;
            if (h > rect.height()) {
                h = rect.height();
                w = h * ratio;
            }
            cropRect.set(rect.centerX() - w / 2, rect.centerY() - h / 2, rect.centerX() + w / 2, rect.centerY() + h / 2);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), cropRect.top, shade);
        canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, shade);
        canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, shade);
        canvas.drawRect(cropRect, frame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                sizing = Math.abs(x - cropRect.right) < CORNER && Math.abs(y - cropRect.bottom) < CORNER;
                if (!sizing && !cropRect.contains(x, y)) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (sizing) {
                    float w = Math.max(CORNER, Math.min(x, imageRect.right) - cropRect.left);
                    float h = Math.max(CORNER, Math.min(y, imageRect.bottom) - cropRect.top);
                    if (ratio > 0) {
                        w = Math.min(w, h * ratio);
                        h = w / ratio;
                    }
                    cropRect.right = cropRect.left + w;
                    cropRect.bottom = cropRect.top + h;
                } else {
                    float dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, x - lastX));
                    float dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, y - lastY));
                    cropRect.offset(dx, dy);
                }
                invalidate();
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
