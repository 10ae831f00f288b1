/*
 * Stand-in for the xinlan image editor's StickerItem (not served): one sticker, its bitmap (a_4)
 * and the matrix (g_4) that places it on the sticker view.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public class StickerItem {
    public Bitmap a_4;
    public Matrix g_4 = new Matrix();

    /** Placed in the middle of a view of the given size, a quarter of its width wide. */
    StickerItem(Bitmap bitmap, int viewWidth, int viewHeight) {
        a_4 = bitmap;
        float scale = viewWidth / 4f / bitmap.getWidth();
        g_4.setScale(scale, scale);
        g_4.postTranslate((viewWidth - bitmap.getWidth() * scale) / 2f, (viewHeight - bitmap.getHeight() * scale) / 2f);
    }

    /** Where the sticker lies on the view. */
    RectF bounds() {
        RectF rect = new RectF(0, 0, a_4.getWidth(), a_4.getHeight());
        g_4.mapRect(rect);
        return rect;
    }
}
