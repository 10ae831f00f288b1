/*
 * Stand-in for the xinlan image editor's MosaicView (the app's fork; not served): shows a copy of
 * the image fitted to the view and pixelates it where the finger goes; clear() clears, undo() undoes a stroke.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayDeque;

public class MosaicView extends View {
    private static final int CELL = 8;
    private static final float BRUSH = 24f;
    private final ArrayDeque<Bitmap> strokes = new ArrayDeque<>();
    private final Matrix fit = new Matrix();
    private Bitmap source;
    private Bitmap imageBitmap;

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        source = bitmap;
        clear();
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    /** Clear: back to the image as it came, with no strokes. */
    public void clear() {
        strokes.clear();
        imageBitmap = source == null ? null : source.copy(Bitmap.Config.ARGB_8888, true);
        invalidate();
    }

    /** Undo: drops the last stroke. */
    public void undo() {
        if (!strokes.isEmpty()) {
            imageBitmap = strokes.pop();
            invalidate();
        }
    }

    private void fitToView() {
        fit.setRectToRect(new RectF(0, 0, imageBitmap.getWidth(), imageBitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (imageBitmap != null) {
            fitToView();
            canvas.drawBitmap(imageBitmap, fit, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (imageBitmap == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            strokes.push(imageBitmap.copy(Bitmap.Config.ARGB_8888, true));
        }
        fitToView();
        Matrix toBitmap = new Matrix();
        fit.invert(toBitmap);
        float[] pt = {event.getX(), event.getY()};
        toBitmap.mapPoints(pt);
        float r = toBitmap.mapRadius(BRUSH);
        pixelate((int) (pt[0] - r) / CELL, (int) (pt[1] - r) / CELL, (int) (pt[0] + r) / CELL, (int) (pt[1] + r) / CELL);
        invalidate();
        return true;
    }

    /** Each cell from (c0, r0) to (c1, r1) takes the average colour of its pixels. */
    private void pixelate(int c0, int r0, int c1, int r1) {
        int w = imageBitmap.getWidth(), h = imageBitmap.getHeight();
        int[] px = new int[CELL * CELL];
        for (int row = Math.max(0, r0); row <= r1 && row * CELL < h; row++) {
            for (int col = Math.max(0, c0); col <= c1 && col * CELL < w; col++) {
                int x = col * CELL, y = row * CELL, cw = Math.min(CELL, w - x), ch = Math.min(CELL, h - y), n = cw * ch;
                imageBitmap.getPixels(px, 0, cw, x, y, cw, ch);
                long a = 0, red = 0, g = 0, bl = 0;
                for (int i = 0; i < n; i++) {
                    a += px[i] >>> 24;
                    red += (px[i] >> 16) & 0xFF;
                    g += (px[i] >> 8) & 0xFF;
                    bl += px[i] & 0xFF;
                }
                java.util.Arrays.fill(px, 0, n, (int) (a / n) << 24 | (int) (red / n) << 16 | (int) (g / n) << 8 | (int) (bl / n));
                imageBitmap.setPixels(px, 0, cw, x, y, cw, ch);
            }
        }
    }
}
