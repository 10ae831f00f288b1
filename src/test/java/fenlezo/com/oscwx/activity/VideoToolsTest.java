/*
 * Runs the joiner, speed and reverse video screens end to end on real clips made by the ffmpeg
 * tool, so ffmpeg and ffprobe must be on the path. Each test passes its inputs as "path1",
 * "path2", ... extras, sets the controls, presses complete and waits for the closing toast. It
 * then checks the app's movies folder and measures the output length with ffprobe. A success toast
 * comes with one output file and a finishing screen. A refusal or failure toast comes with an
 * empty folder and a screen that stays open.
 */
package fenlezo.com.oscwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.jaygoo.widget.RangeSeekBar;
import com.qy.rishiji.R;

import fenlezo.com.oscwx.App;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoToolsTest {
    /**
     * The toast shown when processing fails, shared by the failing cases.
     */
    private static final String FAILED = "处理失败，可能格式不支持或已处理过！";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A 2 s, 64x64 clip with a tone, made by ffmpeg; the name may hold a folder. */
    private String clip(String name) throws Exception {
        File file = new File(tmp.getRoot(), name);
        // Creates the folder part of names such as "com.tencent.mm/r.mp4" before ffmpeg writes the
        // file.
        file.getParentFile().mkdirs();
        String path = file.getPath();
        // Two generated lavfi inputs: a 2 s test pattern at 64x64 and 10 frames per second, and a
        // 2 s 440 Hz sine tone. -shortest ends the output with the shorter stream.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "testsrc=duration=2:size=64x64:rate=10", "-f", "lavfi", "-i", "sine=frequency=440:duration=2",
                "-pix_fmt", "yuv420p", "-shortest", path).start();
        // A non-zero exit means the clip was not written, and the test stops here.
        assertEquals(0, p.waitFor());
        return path;
    }

    private static double seconds(File file) throws Exception {
        // Prints only the container duration in seconds, with no section wrapper or key, so the
        // trimmed output parses directly as a double.
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=nw=1:nk=1", file.getPath()).start();
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return Double.parseDouble(out);
    }

    private static <T extends Activity> T start(Class<T> cls, String... paths) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < paths.length; i++) {
            // Extras are numbered from 1, in the order the paths are given.
            intent.putExtra("path" + (i + 1), paths[i]);
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs work that setup posted before the test touches the controls.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Clicks the top bar's complete button and waits (at most 60 s) for the closing toast. */
    private static String complete(Activity activity) throws InterruptedException {
        activity.findViewById(R.id.top_bar_right_image).performClick();
        // 1200 rounds of 50 ms give the 60 s limit. The loop ends at the first toast of any kind,
        // so a test that completes twice must reset toasts in between. It returns null if no toast
        // appears in time.
        for (int i = 0; i < 1200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static File[] movies() {
        // Lists the app's output folder, which the tests count to see what was kept.
        return new File(App.getInstance().getMoviesPath()).listFiles();
    }

    private static void range(Activity activity, int id, float from, float to) {
        RangeSeekBar bar = activity.findViewById(id);
        // Matches the bar to the 2 s clip, so progress values read as milliseconds from 0 to 2000.
        bar.setRange(0, 2000, 1000);
        bar.setProgress(from, to);
    }

    @Test
    public void joinerJoinsTheTwoRangesAndKeepsOnlyTheResult() throws Exception {
        JoinerActivity activity = start(JoinerActivity.class, clip("a.mp4"), clip("b.mp4"));
        range(activity, R.id.sb_range_time1, 0, 1000);
        // The second range is 500 to 2000, so the joined result is (1000 − 0) + (2000 − 500) =
        // 2500 ms, checked as 2.5 s ± 0.3.
        range(activity, R.id.sb_range_time2, 500, 2000);

        assertEquals("保存成功！可在系统相册查看~", complete(activity));
        assertTrue(activity.isFinishing());
        File[] files = movies();
        // Exactly one file means the two intermediate cuts were removed and only the joined result
        // is left.
        assertEquals(1, files.length);
        assertEquals(2.5, seconds(files[0]), 0.3);
        // The saved file must also be handed to the media scanner so it shows in the gallery.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(files[0].getPath()));
    }

    @Test
    public void joinerFailingOnTheSecondVideoDeletesTheFirstCut() throws Exception {
        // A text file with an .mp4 name lets the first cut succeed and the second fail.
        File broken = tmp.newFile("broken.mp4");
        Files.writeString(broken.toPath(), "not a video");
        JoinerActivity activity = start(JoinerActivity.class, clip("a.mp4"), broken.getPath());
        range(activity, R.id.sb_range_time1, 0, 1000);
        range(activity, R.id.sb_range_time2, 0, 1000);

        assertEquals(FAILED, complete(activity));
        assertFalse(activity.isFinishing());
        // An empty folder shows that the first cut, already written, was deleted after the
        // failure.
        assertEquals(0, movies().length);
    }

    @Test
    public void speedTwoWritesAVideoHalfAsLong() throws Exception {
        VariableSpeedActivity activity = start(VariableSpeedActivity.class, clip("com.tencent.mm/r.mp4"));
        ((RangeSeekBar) activity.findViewById(R.id.range_seek_bar)).setProgress(4.5f);

        assertEquals("保存成功！可在系统相册查看~", complete(activity));
        // Output names follow video_<word characters>.mp4, whatever the input was called.
        assertTrue(movies()[0].getName().matches("video_\\w+\\.mp4"));
        assertEquals(1.0, seconds(movies()[0]), 0.2);
    }

    @Test
    public void speedOneIsNotSaved() throws Exception {
        VariableSpeedActivity activity = start(VariableSpeedActivity.class, clip("a.mp4"));

        // The bar is left untouched, so there is no speed change, the tool refuses with a tip, and
        // nothing is written.
        assertEquals("没有变速，无需保存！", complete(activity));
        assertFalse(activity.isFinishing());
        assertEquals(0, movies().length);
    }

    @Test
    public void reverseWritesAVideoOfTheSameLength() throws Exception {
        InvertedActivity activity = start(InvertedActivity.class, clip("com.tencent.mm/r.mp4"));

        assertEquals("保存成功！可在系统相册查看~", complete(activity));
        assertTrue(movies()[0].getName().matches("video_\\w+\\.mp4"));
        // Reversing keeps the 2 s length, within 0.2 s.
        assertEquals(2.0, seconds(movies()[0]), 0.2);
    }

    @Test
    public void aVideoWithoutExtensionIsWrittenAsMp4() throws Exception {
        File clip = new File(clip("com.tencent.mm/r.mp4"));
        // Renaming drops the extension, and both tools must still write .mp4 files.
        File bare = new File(clip.getParent(), "r");
        assertTrue(clip.renameTo(bare));
        assertEquals("保存成功！可在系统相册查看~", complete(start(InvertedActivity.class, bare.getPath())));
        // Clears the first save's toast so complete() waits for the second one instead of
        // returning at once.
        ShadowToast.reset();
        VariableSpeedActivity activity = start(VariableSpeedActivity.class, bare.getPath());
        ((RangeSeekBar) activity.findViewById(R.id.range_seek_bar)).setProgress(4.5f);
        assertEquals("保存成功！可在系统相册查看~", complete(activity));
        // One file from each tool.
        assertEquals(2, movies().length);
        for (File movie : movies()) assertTrue(movie.getName().matches("video_\\w+\\.mp4"));
    }

    @Test
    public void reverseWithBothBoxesClearedRunsNothing() throws Exception {
        InvertedActivity activity = start(InvertedActivity.class, clip("a.mp4"));
        ((CheckBox) activity.findViewById(R.id.cb_inverted_video)).setChecked(false);
        ((CheckBox) activity.findViewById(R.id.cb_inverted_audio)).setChecked(false);

        // With both video and audio reversal cleared, the screen refuses with a tip and writes
        // nothing.
        assertEquals("至少有一个视频或音频倒放！", complete(activity));
        assertFalse(activity.isFinishing());
        assertEquals(0, movies().length);
    }
}
