/*
 * Stand-in for EpMedia's video input (VideoHandle, not served): a file, optionally cut to a range.
 */
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public final class EpVideo {
    final String path;
    private float start;
    private float length = -1;

    public EpVideo(String path) {
        this.path = path;
    }

    /** Keeps only length seconds from start (seconds). */
    public EpVideo clip(float start, float length) {
        this.start = start;
        this.length = length;
        return this;
    }

    /** ffmpeg's input arguments for this video. */
    List<String> input() {
        List<String> args = new ArrayList<>();
        if (length >= 0) {
            args.add("-ss");
            args.add(String.valueOf(start));
            args.add("-t");
            args.add(String.valueOf(length));
        }
        args.add("-i");
        args.add(path);
        return args;
    }

    /** Length in microseconds: the cut, or the whole file. */
    long duration() {
        return length >= 0 ? (long) (length * 1_000_000) : Jni.VideoUitls.getDuration(path);
    }
}
