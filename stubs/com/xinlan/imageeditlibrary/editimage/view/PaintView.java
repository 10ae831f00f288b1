/*
 * Stand-in for the xinlan image editor's PaintView (the app's fork; not served): strokes drawn with
 * the finger into a transparent layer the size of the view (paintBit), as pen or eraser.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PaintView extends View {
    private final Paint pen = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap paintBit;
    private Canvas paintCanvas;
    private boolean eraserOn;
    private float lastX, lastY;

    public PaintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pen.setColor(Color.WHITE);
        pen.setStrokeWidth(20f);
        pen.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeWidth(40f);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public boolean isEraser() {
        return eraserOn;
    }

    public void setEraser(boolean eraser) {
        eraserOn = eraser;
    }

    public float getPaintWidth() {
        return pen.getStrokeWidth();
    }

    public void setPaintWidth(float width) {
        pen.setStrokeWidth(width);
    }

    public float getEraserWidth() {
        return eraser.getStrokeWidth();
    }

    public void setEraserWidth(float width) {
        eraser.setStrokeWidth(width);
    }

    public void setColor(int color) {
        pen.setColor(color);
    }

    public Bitmap getPaintBit() {
        return paintBit;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            paintBit = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            paintCanvas = new Canvas(paintBit);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paintBit != null) {
            canvas.drawBitmap(paintBit, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (paintCanvas != null && event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            paintCanvas.drawLine(lastX, lastY, x, y, eraserOn ? eraser : pen);
            invalidate();
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
