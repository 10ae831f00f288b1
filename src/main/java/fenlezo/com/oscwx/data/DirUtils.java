package fenlezo.com.oscwx.data;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Folder helpers for the app's storage paths.
 */
public final class DirUtils {
    private DirUtils() {
    }

    /** Creates the folder and its parents; true when the folder is there afterwards. */
    public static boolean makeDirs(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /** The current time to the millisecond, as a file name part: "20240501093015123". */
    public static String getTimeName() {
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
    }
}
