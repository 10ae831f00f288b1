/*
 * Stand-in for EpMedia's video helpers (Jni, not served): asks Debian's ffprobe.
 */
package Jni;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public final class VideoUitls {
    private VideoUitls() {
    }

    /** The file's duration in microseconds, 0 when it cannot be read. */
    public static long getDuration(String path) {
        try {
            Process p = new ProcessBuilder("/usr/bin/ffprobe", "-v", "error", "-show_entries",
                    "format=duration", "-of", "default=nw=1:nk=1", path).start();
            String line = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
            p.waitFor();
            return (long) (Double.parseDouble(line.trim()) * 1_000_000);
        } catch (Exception e) {
            return 0;
        }
    }
}
