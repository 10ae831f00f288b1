/*
 * Stand-in for the xinlan image editor's RotateImageView (not served): shows the bitmap turned by
 * the chosen angle, fitted to the view, and keeps the turned image's bounding rectangle.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RotateImageView extends View {
    private final RectF imageNewRect = new RectF();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;
    private float rotateAngle;

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The bitmap to turn; the rectangle is where it lies on screen (the preview fits the view instead). */
    public void addBit(Bitmap bit, RectF rect) {
        bitmap = bit;
        rotateImage(0);
    }

    /** Turns by angle degrees; imageNewRect becomes the turned bitmap's bounds, in bitmap pixels. */
    public void rotateImage(int angle) {
        rotateAngle = angle;
        if (bitmap != null) {
            double rad = Math.toRadians(angle);
            double cos = Math.abs(Math.cos(rad)), sin = Math.abs(Math.sin(rad));
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            imageNewRect.set(0, 0, (float) (w * cos + h * sin), (float) (w * sin + h * cos));
        }
        invalidate();
    }

    /** Back to no turn, no bitmap. */
    public void reset() {
        bitmap = null;
        rotateAngle = 0;
        imageNewRect.setEmpty();
        invalidate();
    }

    public RectF getImageNewRect() {
        return imageNewRect;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || imageNewRect.isEmpty()) {
            return;
        }
        float scale = Math.min(getWidth() / imageNewRect.width(), getHeight() / imageNewRect.height());
        canvas.save();
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        canvas.scale(scale, scale);
        canvas.rotate(rotateAngle);
        canvas.drawBitmap(bitmap, -bitmap.getWidth() / 2f, -bitmap.getHeight() / 2f, paint);
        canvas.restore();
    }
}
