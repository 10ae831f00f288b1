/*
 * Keeps one color matrix per adjustment. process() rebuilds only the matrix for the given mode,
 * composes brightness, contrast and saturation into one matrix, and maps every source pixel
 * through it into a new ARGB_8888 bitmap. The setters only store values, so a change shows once
 * process() runs for that mode; the source bitmap is only read.
 */
package fenlezo.com.oscwx.data;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Brightness, contrast and saturation of the image editor's adjust panel, worked out on a copy of
 * the bitmap it was made with. Each value runs 0..255 with 127 for "unchanged".
 */
public class PhotoEnhancer {
    public static final int BRIGHTNESS = 0;
    public static final int CONTRAST = 1;
    public static final int SATURATION = 2;

    private final Bitmap source;
    /**
     * Identity matrices at first, so a step not yet rebuilt leaves colors unchanged.
     */
    private final ColorMatrix[] steps = {new ColorMatrix(), new ColorMatrix(), new ColorMatrix()};
    private int brightness = 127;
    private int contrast = 127;
    private int saturation = 127;

    public PhotoEnhancer(Bitmap source) {
        this.source = source;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public int getBrightnessMode() {
        return BRIGHTNESS;
    }

    public int getContrastMode() {
        return CONTRAST;
    }

    public int getSaturationMode() {
        return SATURATION;
    }

    /** Rebuilds the step of the given mode from its value, then applies all three steps to a copy. */
    public Bitmap process(int mode) {
        if (mode == BRIGHTNESS) {
            // Offset added to each color channel: 200 gives +73, 0 gives -127.
            float o = brightness - 127;
            steps[BRIGHTNESS].set(new float[]{1, 0, 0, 0, o, 0, 1, 0, 0, o, 0, 0, 1, 0, o, 0, 0, 0, 1, 0});
        } else if (mode == CONTRAST) {
            // Scales around mid-grey 128: 254 gives s=2 and t=-128, so 128 stays 128, while 192
            // becomes 256 and is clamped to 255.
            float s = contrast / 127f, t = 128 * (1 - s);
            steps[CONTRAST].set(new float[]{s, 0, 0, 0, t, 0, s, 0, 0, t, 0, 0, s, 0, t, 0, 0, 0, 1, 0});
        } else if (mode == SATURATION) {
            // 127 gives 1, no change; 0 gives 0, full grey.
            steps[SATURATION].setSaturation(saturation / 127f);
        }
        // postConcat applies each later matrix after the earlier ones, so pixels get brightness
        // first, then contrast, then saturation.
        ColorMatrix all = new ColorMatrix(steps[BRIGHTNESS]);
        all.postConcat(steps[CONTRAST]);
        all.postConcat(steps[SATURATION]);
        float[] m = all.getArray();
        int w = source.getWidth(), h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i], r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
            // Alpha is copied unchanged; rows 0, 5 and 10 of the 4x5 matrix give red, green and
            // blue, and the alpha row and column are not used.
            px[i] = (c & 0xFF000000) | channel(m, 0, r, g, b) << 16 | channel(m, 5, r, g, b) << 8 | channel(m, 10, r, g, b);
        }
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int channel(float[] m, int row, int r, int g, int b) {
        // Column 4 of the row is the offset; the sum is rounded, then clamped to 0..255.
        return Math.max(0, Math.min(255, Math.round(m[row] * r + m[row + 1] * g + m[row + 2] * b + m[row + 4])));
    }
}
