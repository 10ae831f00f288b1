package fenlezo.com.oscwx.data;

import java.io.File;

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
}
