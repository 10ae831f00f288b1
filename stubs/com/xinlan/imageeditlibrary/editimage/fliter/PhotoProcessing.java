/*
 * Stand-in for the xinlan image editor's PhotoProcessing (native filters; not served): colour
 * filters by index, worked out pixel by pixel in Java. 0 leaves the colours as they are; then
 * 1 black and white, 2 old photo, 3 negative, 4 warm, 5 cool, 6 strong contrast.
 */
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;

public final class PhotoProcessing {
    private PhotoProcessing() {
    }

    /** A new bitmap with filter index applied to the given one. */
    public static Bitmap filterPhoto(Bitmap bitmap, int index) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i], r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
            int grey = (r * 299 + g * 587 + b * 114) / 1000;
            switch (index) {
                case 1: r = g = b = grey; break;
                case 2: r = grey * 393 / 350; g = grey * 349 / 350; b = grey * 272 / 350; break;
                case 3: r = 255 - r; g = 255 - g; b = 255 - b; break;
                case 4: r += 30; b -= 30; break;
                case 5: r -= 30; b += 30; break;
                case 6: r = (r - 128) * 3 / 2 + 128; g = (g - 128) * 3 / 2 + 128; b = (b - 128) * 3 / 2 + 128; break;
                default: break;
            }
            px[i] = (c & 0xFF000000) | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
