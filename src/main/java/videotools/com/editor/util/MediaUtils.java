package videotools.com.editor.util;

import java.util.Locale;

/**
 * Time labels for the video players.
 */
public final class MediaUtils {
    private MediaUtils() {
    }

    /** Milliseconds as "mm:ss" (minutes go past 59). */
    public static String updateTime2(long ms) {
        return String.format(Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60);
    }
}
