package fenlezo.com.oscwx.data;

import android.content.Context;
import android.graphics.Bitmap;

import fenlezo.com.oscwx.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes images into the app's pictures folder.
 */
public final class ImageSaver {
    private ImageSaver() {
    }

    /** Writes the bitmap as a JPEG file there and returns its path. */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        File file = new File(App.getInstance().getPicturesPath(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        return file.getAbsolutePath();
    }

    /** Writes the bitmap there and tells the media scanner, so the album shows it. */
    public static String saveToAlbum(Context context, Bitmap bitmap) {
        String path = saveBitmap(context, bitmap);
        FileUtils.scanFile(context, path);
        return path;
    }
}
