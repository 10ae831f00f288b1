/*
 * Stand-in for the xinlan image editor's StickerItem (not served): one sticker, its bitmap
 * and the matrix that places it on the sticker view.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public class StickerItem {
    public Bitmap bitmap;
    public Matrix matrix = new Matrix();

    /** Placed in the middle of a view of the given size, a quarter of its width wide. */
    StickerItem(Bitmap bitmap, int viewWidth, int viewHeight) {
        this.bitmap = bitmap;
        float scale = viewWidth / 4f / bitmap.getWidth();
        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - bitmap.getWidth() * scale) / 2f, (viewHeight - bitmap.getHeight() * scale) / 2f);
    }

    /** Where the sticker lies on the view. */
    RectF bounds() {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        return rect;
    }
}
