/*
 * Stand-in for EpMedia's editor (VideoHandle, not served): each edit runs Debian's ffmpeg program
 * as a process on a worker thread and reports progress, success or failure to the listener.
 */
package VideoHandle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class EpEditor {
    private EpEditor() {
    }

    /** Where the output goes, and its size when width and height are set. */
    public static final class OutputOption {
        final String path;
        int width;
        int height;

        public OutputOption(String path) {
            this.path = path;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /** The streams a speed change applies to. */
    public enum PTS {
        ALL
    }

    /** Changes the speed of video and audio by times (2 = twice as fast). */
    public static void changePTS(String in, String out, float times, PTS pts, OnEditorListener listener) {
        // ffmpeg's atempo takes 0.5 to 2 per step, so other speeds are chained.
        StringBuilder tempo = new StringBuilder();
        float t = times;
        for (; t > 2f; t /= 2f) {
            tempo.append("atempo=2,");
        }
        for (; t < 0.5f; t *= 2f) {
            tempo.append("atempo=0.5,");
        }
        tempo.append("atempo=").append(t);
        run(Arrays.asList("-i", in, "-filter_complex", "[0:v]setpts=PTS/" + times + "[v];[0:a]" + tempo + "[a]",
                "-map", "[v]", "-map", "[a]", out), (long) (Jni.VideoUitls.getDuration(in) / times), listener);
    }

    /** Writes the video (cut when it is) to the output. */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        List<String> args = new ArrayList<>(video.input());
        if (option.width > 0 && option.height > 0) {
            args.addAll(Arrays.asList("-s", option.width + "x" + option.height));
        }
        args.add(option.path);
        run(args, video.duration(), listener);
    }

    /** Runs ffmpeg with the arguments in cmd (split at spaces); duration in microseconds. */
    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        run(Arrays.asList(cmd.trim().split(" +")), duration, listener);
    }

    /** Joins the videos one after the other, each scaled to the output size when it is set. */
    public static void merge(List<EpVideo> videos, OutputOption option, OnEditorListener listener) {
        List<String> args = new ArrayList<>();
        StringBuilder filter = new StringBuilder();
        StringBuilder concat = new StringBuilder();
        long duration = 0;
        for (int i = 0; i < videos.size(); i++) {
            args.addAll(videos.get(i).input());
            duration += videos.get(i).duration();
            String size = option.width > 0 && option.height > 0 ? "scale=" + option.width + ":" + option.height + "," : "";
            filter.append("[").append(i).append(":v]").append(size).append("setsar=1[v").append(i).append("];");
            concat.append("[v").append(i).append("][").append(i).append(":a]");
        }
        filter.append(concat).append("concat=n=").append(videos.size()).append(":v=1:a=1[v][a]");
        args.addAll(Arrays.asList("-filter_complex", filter.toString(), "-map", "[v]", "-map", "[a]", option.path));
        run(args, duration, listener);
    }

    private static void run(List<String> args, long duration, OnEditorListener listener) {
        List<String> cmd = new ArrayList<>(Arrays.asList("/usr/bin/ffmpeg", "-y", "-nostdin", "-v", "error", "-progress", "pipe:1"));
        cmd.addAll(args);
        new Thread(() -> {
            boolean ok;
            try {
                Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
                BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
                for (String line; (line = out.readLine()) != null; ) {
                    if (line.startsWith("out_time_us=") && duration > 0 && !line.endsWith("N/A")) {
                        float done = Long.parseLong(line.substring(12)) / (float) duration;
                        listener.onProgress(Math.max(0f, Math.min(1f, done)));
                    }
                }
                ok = p.waitFor() == 0;
            } catch (Exception e) {
                ok = false;
            }
            if (ok) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }).start();
    }
}
