/*
 * Stand-in for the xinlan image editor's StickerView (not served): the stickers laid over the
 * image; drag one to move it, the one touched last is framed.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stickers can only be moved here, while the public view also gives each sticker a delete handle
 * and a rotate-and-scale handle.
 */
public class StickerView extends View {
    private final LinkedHashMap<Integer, StickerItem> bank = new LinkedHashMap<>();
    private final Paint frame = new Paint();
    private StickerItem current;
    private int nextId;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(2f);
    }

    /** A new sticker in the middle of the view. */
    public void addBitImage(Bitmap bitmap) {
        current = new StickerItem(bitmap, getWidth(), getHeight());
        bank.put(++nextId, current);
        invalidate();
    }

    /** Removes every sticker. */
    public void clear() {
        bank.clear();
        current = null;
        invalidate();
    }

    public LinkedHashMap<Integer, StickerItem> getBank() {
        return bank;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (StickerItem item : bank.values()) {
            canvas.drawBitmap(item.bitmap, item.matrix, null);
        }
        if (current != null) {
            canvas.drawRect(current.bounds(), frame);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            current = null;
            List<StickerItem> items = new ArrayList<>(bank.values());
            for (int i = items.size() - 1; i >= 0 && current == null; i--) {
                if (items.get(i).bounds().contains(x, y)) {
                    current = items.get(i);
                }
            }
            invalidate();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && current != null) {
            current.matrix.postTranslate(x - lastX, y - lastY);
            invalidate();
        }
        lastX = x;
        lastY = y;
        return current != null;
    }
}
