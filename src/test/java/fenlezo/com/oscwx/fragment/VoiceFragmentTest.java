/*
 * Robolectric tests for VoiceFragment, shown through FragmentHostActivity and driven only through
 * its views. The first test checks the item counts of the two grids. It then picks the second
 * entry of the switcher's popup and checks that the dog grid, label and image replace the cat
 * ones. The second test records what the shadow media player is asked to prepare, clicks one cat
 * item, and then opens every item's sound in the assets. After each click the main looper is
 * idled, so posted work finishes before the asserts.
 */
package fenlezo.com.oscwx.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fenlezo.com.oscwx.FragmentHostActivity;
import fenlezo.com.oscwx.entity.VoiceModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qy.rishiji.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VoiceFragmentTest {

    /**
     * Depth-first, in child order: returns the view itself when it is a ListView, else the first
     * ListView among its descendants, or null when there is none; a view that is not a ViewGroup
     * skips the loop and gives null.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /**
     * Reads the title of the first child the grid has laid out, so it throws when the grid shows
     * no rows.
     */
    private static String firstTitle(RecyclerView grid) {
        return ((TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void gridsListTheJsonAndTheSwitcherShowsTheDogs() {
        View root = FragmentHostActivity.show(new VoiceFragment()).getView();
        RecyclerView cats = root.findViewById(R.id.rv_cat);
        RecyclerView dogs = root.findViewById(R.id.rv_dog);
        assertEquals(4, cats.getAdapter().getItemCount());
        assertEquals(3, dogs.getAdapter().getItemCount());
        assertEquals("卖萌", firstTitle(cats));

        root.findViewById(R.id.qib_switcher).performClick();
        ShadowLooper.idleMainLooper();
        // The switcher's choices are found in the popup window shown last, as a ListView anywhere
        // inside its content view.
        ListView list = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // Position 1 is the second entry; the asserts below expect it to switch to the dog set.
        list.performItemClick(list.getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();

        assertEquals("狗狗常用语", ((TextView) root.findViewById(R.id.qib_switcher)).getText().toString());
        assertEquals(View.GONE, cats.getVisibility());
        assertEquals(View.VISIBLE, dogs.getVisibility());
        assertEquals("开心", firstTitle(dogs));
        ImageView img = root.findViewById(R.id.img);
        // Checks which resource the drawable was created from, since drawables cannot be compared
        // for equality.
        assertEquals(R.mipmap.voice_icon_dog, shadowOf(img.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pickedItemPlaysItsSoundFromTheAssets() throws Exception {
        List<DataSource> played = new ArrayList<>();
        // Records each data source a shadow player is prepared with; MediaInfo(200, 0) gives every
        // sound a 200 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(200, 0);
        });
        VoiceFragment fragment = FragmentHostActivity.show(new VoiceFragment());
        RecyclerView cats = fragment.getView().findViewById(R.id.rv_cat);
        cats.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // Exactly one source is expected, so a single click must prepare one sound only.
        assertEquals(1, played.size());

        // Every sound the grids can pick ships in the assets.
        for (int id : new int[]{R.id.rv_cat, R.id.rv_dog}) {
            RecyclerView grid = fragment.getView().findViewById(id);
            for (Object item : ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) {
                // openFd throws IOException for a file the assets lack, which fails the test
                // through its throws clause.
                fragment.getActivity().getAssets().openFd(((VoiceModel) item).soundResource + ".mp3");
            }
        }
    }
}
