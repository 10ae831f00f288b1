package fenlezo.com.oscwx.data;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

/**
 * File helpers for the video tools: names, deleting, the media scan and time labels.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes the file; true when it is gone. */
    public static boolean deleteFile(Context context, String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /** Lets the system gallery find the new file. */
    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /** A file name part no other file gets. */
    public static String uniqueName() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Milliseconds as minutes, seconds and tenths: 61500 gives "01:01.5". */
    public static String formatTime(long ms) {
        return String.format(Locale.US, "%02d:%02d.%d", ms / 60000, ms / 1000 % 60, ms / 100 % 10);
    }
}
