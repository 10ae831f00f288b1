/*
 * Drives the video player screen under Robolectric. play() registers a fake 5-second media entry
 * for a path, launches SimplePlayer with that path in the "rawId" extra, and idles the looper so
 * preparation finishes. The tests then check that playback starts, that it stops with the activity
 * lifecycle, and that back leaves full screen before it closes the screen.
 */
package fenlezo.com.oscwx.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.qy.rishiji.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import fenlezo.com.oscwx.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SimplePlayerTest {
    private static final String PATH = "/sdcard/Movies/cat.mp4";

    private ActivityController<SimplePlayer> play() {
        // ShadowMediaPlayer plays only data sources it has been told about. MediaInfo(5000, 0)
        // gives a 5000 ms duration with no preparation delay, so the player can start at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PATH), new ShadowMediaPlayer.MediaInfo(5000, 0));
        Intent intent = new Intent(App.getInstance(), SimplePlayer.class)
                .putExtra("title", "cat.mp4").putExtra("rawId", PATH);
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        // Lets the prepare and start work posted to the main looper run, so isPlaying is true when
        // the test reads it.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private NiceVideoPlayer player(SimplePlayer activity) {
        return activity.findViewById(R.id.video_player);
    }

    @Test
    public void playsThePathItIsGivenUntilStopped() {
        ActivityController<SimplePlayer> controller = play();
        NiceVideoPlayer player = player(controller.get());
        assertTrue(player.isPlaying());
        // Pausing and then stopping the activity matches the user leaving the screen, and the
        // player must stop with it.
        controller.pause().stop();
        assertFalse(player.isPlaying());
    }

    @Test
    public void backLeavesFullScreenBeforeTheScreen() {
        SimplePlayer activity = play().get();
        ArrayList<View> buttons = new ArrayList<>();
        // The full-screen button is found by its visible text, not by an id, so renaming that
        // label breaks this lookup.
        activity.getWindow().getDecorView().findViewsWithText(buttons, "全屏", View.FIND_VIEWS_WITH_TEXT);
        buttons.get(0).performClick();
        assertTrue(player(activity).isFullScreen());
        activity.onBackPressed();
        assertFalse(player(activity).isFullScreen());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
