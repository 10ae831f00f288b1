/*
 * Checks the article list screen: start launches MoreActivity with a type extra and drains the
 * looper, and the tests count items, follow a tap into ArticleDetailActivity and play an item's
 * audio through Robolectric's MediaPlayer shadow. The public await and detailHtml helpers poll the
 * main looper for work done on other threads, and detailHtml rebuilds the detail screen from
 * whatever intent the list started.
 */
package fenlezo.com.oscwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import fenlezo.com.oscwx.entity.ArticleModel;

import com.qy.rishiji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    /** Runs the main looper until the work the screens do on their own threads has posted back. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1500 rounds of 20 ms, about 30 s; unlike the editor tests' await, this one fails
        // the test if the condition never holds.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Opens the detail as the started intent asks and returns the HTML its web view got. */
    public static String detailHtml(Intent intent) throws InterruptedException {
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        WebView webView = detail.findViewById(R.id.webView);
        // Waits until the web view receives loadDataWithBaseURL; data is the HTML string passed to
        // it, not a URL.
        await(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        return shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    private ActivityController<MoreActivity> start(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class).putExtra("type", type);
        ActivityController<MoreActivity> controller = Robolectric.buildActivity(MoreActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private RecyclerView list(MoreActivity activity) {
        return activity.findViewById(R.id.rv1);
    }

    @Test
    public void eachTypeListsItsArticles() {
        // Type 1 lists 9 articles and type 2 lists 13.
        assertEquals(9, list(start(1).get()).getAdapter().getItemCount());
        assertEquals(13, list(start(2).get()).getAdapter().getItemCount());
    }

    @Test
    public void tapOpensTheDetailWithTheArticleText() throws Exception {
        MoreActivity activity = start(2).get();
        list(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // The tap only records the started intent; detailHtml opens it as a separate activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(detailHtml(intent).contains("德牧聪明忠诚"));
    }

    @Test
    public void playButtonPlaysTheArticleAudioUntilPaused() throws Exception {
        String url = ArticleModel.getData().get(0).url;
        // Registers media info for the first article's URL so the shadow player accepts it as a
        // data source, and the create listener captures the player the screen builds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo());
        // A one-element array lets the listener lambda store the player.
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = mp);
        ActivityController<MoreActivity> controller = start(1);
        list(controller.get()).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.play).performClick();
        await(() -> player[0] != null && shadowOf(player[0]).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(DataSource.toDataSource(url), shadowOf(player[0]).getDataSource());
        // Pausing the screen must release the player, which the shadow reports as END.
        controller.pause();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
    }
}
