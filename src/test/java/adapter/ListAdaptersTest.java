/*
 * Robolectric tests for the list adapters. Each test hosts its adapter in a RecyclerView inside a
 * started FragmentHostActivity and lays it out at 480 by 4000 pixels, so every row is bound. It
 * then reads row views by adapter position. Camera filters, music, pictures, fonts and rotate
 * options are checked for titles and icons, and for how a selection or a late load changes the
 * bound rows.
 */
package adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quexin.pickmedialib.MediaModel;
import com.qy.rishiji.R;

import fenlezo.com.oscwx.FragmentHostActivity;
import fenlezo.com.oscwx.entity.TurnModel;

import lib.camera.core.ui.filter.FilterInfo;
import lib.camera.core.ui.filter.FilterList;
import lib.picker.core.model.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    private RecyclerView rv;

    /** Sets the adapter on a RecyclerView in a started activity and lays it out. */
    private void show(RecyclerView.Adapter<?> adapter) {
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class).setup().get();
        rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        // With no item animator, a notify call rebinds rows at once, so the next layout shows the
        // new state without waiting for animations.
        rv.setItemAnimator(null);
        // The container below gives the list 480 by 4000 pixels, enough room for every row in
        // these tests, so getChildCount equals the item count.
        rv.setAdapter(adapter);
        ((FrameLayout) host.findViewById(FragmentHostActivity.CONTAINER)).addView(rv, 480, 4000);
        layout();
    }

    private void layout() {
        // Runs what has been posted to the main looper, such as a notify or a load result, before
        // the rows are measured and bound again.
        ShadowLooper.idleMainLooper();
        bind();
    }

    /** Measures and lays out the list, binding its rows, with nothing from the looper run first. */
    private void bind() {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
    }

    private <V extends View> V view(int pos, int id) {
        return rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    private String text(int pos) {
        return ((TextView) view(pos, R.id.tv_item)).getText().toString();
    }

    private int icon(int pos, int id) {
        // Robolectric records which resource id the row's drawable was made from, so icons are
        // compared by id.
        return shadowOf(((ImageView) view(pos, id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void cameraFiltersLeaveOutTheFirstAndMarkTheSelected() {
        CameraFilterAdapter adapter = new CameraFilterAdapter(2);
        show(adapter);
        // The adapter starts from the second filter: row i shows FILTERS[i + 1], so there is one
        // row fewer than the array has entries.
        assertEquals(FilterList.FILTERS.length - 1, rv.getChildCount());
        for (int i = 0; i < rv.getChildCount(); i++) {
            assertEquals(FilterInfo.getName(FilterList.FILTERS[i + 1]), text(i));
            assertEquals(FilterInfo.getIcon(FilterList.FILTERS[i + 1]), icon(i, R.id.iv_item1));
            // Constructed with 2, only row 2 shows its selection mark; the others are INVISIBLE,
            // not GONE.
            assertEquals(i == 2 ? View.VISIBLE : View.INVISIBLE, view(i, R.id.iv_item2).getVisibility());
        }
        adapter.selectPosition(5);
        layout();
        // Selecting 5 moves the mark: after rebinding, row 2 hides it and row 5 shows it.
        assertEquals(View.INVISIBLE, view(2, R.id.iv_item2).getVisibility());
        assertEquals(View.VISIBLE, view(5, R.id.iv_item2).getVisibility());
    }

    @Test
    public void musicSelectsOneTrackClearsOnSecondTapAndTellsOnlySelections() {
        List<MediaModel> tracks = Arrays.asList(new MediaModel("/music/a.mp3"), new MediaModel("/music/b.mp3"));
        List<MediaModel> told = new ArrayList<>();
        show(new MusicAdapter(tracks).setOnItemSelectedListener(told::add));
        assertEquals(2, rv.getChildCount());
        assertEquals("a.mp3", text(0));
        assertEquals("b.mp3", text(1));
        assertEquals(R.mipmap.music_nor_item_icon, icon(0, R.id.iv_item1));

        // Tapping b selects it and leaves a unselected; tapping a then moves the selection, so at
        // most one row is marked.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        layout();
        assertEquals(R.mipmap.music_nor_item_icon, icon(0, R.id.iv_item1));
        assertEquals(R.mipmap.music_sel_iten_icon, icon(1, R.id.iv_item1));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        layout();
        assertEquals(R.mipmap.music_sel_iten_icon, icon(0, R.id.iv_item1));
        assertEquals(R.mipmap.music_nor_item_icon, icon(1, R.id.iv_item1));
        assertEquals(Arrays.asList(tracks.get(1), tracks.get(0)), told);

        // A second tap on the selected track clears it and is not reported, so told keeps only the
        // two earlier selections.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        layout();
        assertEquals(R.mipmap.music_nor_item_icon, icon(0, R.id.iv_item1));
        assertEquals(R.mipmap.music_nor_item_icon, icon(1, R.id.iv_item1));
        assertEquals(2, told.size());
    }

    @Test
    public void picturesLoadEachItemsFile() throws Exception {
        // A red image of the row's image size (480 wide list, 2dp padding, mdpi), so Glide's
        // centre crop hands the decoded image on unchanged.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "red.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(476, 116, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Row 0 points at a file that does not exist and row 1 at the red image, so each row must
        // load its own path.
        show(new PicAdapter(new ArrayList<>(Arrays.asList(new ImageItem("/missing.png"), new ImageItem(file.getPath())))));
        assertEquals(2, rv.getChildCount());
        ImageView img = view(1, R.id.img);
        // Glide decodes off the main thread. The loop polls up to 250 times at 20 ms, about five
        // seconds, running the looper so the result reaches the view.
        for (int i = 0; i < 250 && img.getDrawable() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Pixel (238, 58) is the centre of the 476 by 116 image.
        assertEquals(Color.RED, ((BitmapDrawable) img.getDrawable()).getBitmap().getPixel(238, 58));
        // The missing file leaves row 0 with no drawable rather than another row's image.
        assertNull(((ImageView) view(0, R.id.img)).getDrawable());
    }

    @Test
    public void aFontLoadedLateStaysOffARowReboundToAnotherFont() throws Exception {
        TypefaceAdapter adapter = new TypefaceAdapter(new ArrayList<>(Arrays.asList("typeface/NotoMono-Regular.ttf")));
        show(adapter);
        // Waits up to about five seconds for row 0's font to load in the background.
        for (int i = 0; i < 250 && adapter.getTypeface(0) == null; i++) {
            Thread.sleep(20);
        }
        Thread.sleep(100);
        // The row is rebound to the default font before the looper runs, so anything the earlier
        // load posted arrives late and must not change the rebound row.
        adapter.setList(new ArrayList<>(Arrays.asList("默认字体")));
        bind();
        ShadowLooper.idleMainLooper();
        assertEquals("默认字体", text(0));
        assertEquals(Typeface.DEFAULT, ((TextView) view(0, R.id.tv_item)).getTypeface());
    }

    @Test
    public void turnOptionsColourOnlyTheSelected() {
        TurnAdapter adapter = new TurnAdapter();
        show(adapter);
        List<TurnModel> options = TurnModel.getTurnModel();
        assertEquals(options.size(), rv.getChildCount());
        for (int i = 0; i < options.size(); i++) {
            assertEquals(options.get(i).getTitle(), text(i));
            assertEquals(options.get(i).getIcon(), icon(i, R.id.iv_item1));
        }
        assertColoured(0);
        adapter.selectPosition(2);
        layout();
        assertColoured(2);
    }

    private void assertColoured(int selected) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            // The selected option's text and icon take #7333E3 and the others take white; the icon
            // tint uses SRC_ATOP.
            int color = i == selected ? Color.parseColor("#7333E3") : Color.WHITE;
            assertEquals(color, ((TextView) view(i, R.id.tv_item)).getCurrentTextColor());
            assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP),
                    ((ImageView) view(i, R.id.iv_item1)).getColorFilter());
        }
    }
}
