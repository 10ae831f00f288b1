/*
 * Exercises the image editor end to end on a generated 160x80 checkerboard: open writes the image
 * to the cache and launches the editor with the file path and a mode index, and the helpers then
 * click, drag, stroke and wait. Edits that run on worker threads are observed by polling until the
 * ImageViewTouch shows a different Bitmap object. The static helpers are shared with the drawing
 * tests, and the pixel most tests read, (0, 0), lies in a BLUE cell.
 */
package fenlezo.com.oscwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.qy.rishiji.R;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

import fenlezo.com.oscwx.App;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The editor on a 160x80 checkerboard of 4 px BLUE and SAND cells; EditImageDrawTest shares the steps. */
@RunWith(RobolectricTestRunner.class)
public class EditImageActivityTest {
    /**
     * Opaque ARGB colours of the two cell kinds; the tests compare shown pixels against them.
     */
    static final int BLUE = 0xFF3366CC, SAND = 0xFFCC9933;

    /**
     * The mode goes to the editor as the mode_index extra, and each test uses the controls of the
     * panel it pairs with that value; the file is rewritten on every call, so no test depends on
     * an earlier one.
     */
    static EditImageActivity open(int mode) throws Exception {
        BufferedImage image = new BufferedImage(160, 80, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < 160 * 80; i++) {
            // Pixel (x, y) is (i % 160, i / 160), and the cell colour is the parity of x/4 + y/4;
            // for example (20, 20) gives 5 + 5 = 10, BLUE, and (120, 60) gives 30 + 15 = 45, SAND,
            // the two points the mosaic test touches.
            image.setRGB(i % 160, i / 160, (i % 160 / 4 + i / 160 / 4) % 2 == 0 ? BLUE : SAND);
        }
        File file = new File(App.getInstance().getCacheDir(), "edit.png");
        ImageIO.write(image, "png", file);
        Intent intent = new Intent(App.getInstance(), EditImageActivity.class)
                .putExtra("file_path", file.getPath()).putExtra("mode_index", mode);
        EditImageActivity activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        // Lets the editor's posted layout and loading work run, so the first shown bitmap is in
        // place before any test reads it.
        idle();
        return activity;
    }

    static void idle() {
        // Advances the paused main looper's clock by 300 ms, running delayed posts due in that
        // time as well as ready ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Waits for the editor's worker threads. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up silently after 100 rounds of 20 ms sleep plus an idle, about 2 s; callers that
        // need the condition assert on the outcome themselves.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    /**
     * Reads the bitmap the zoom view currently displays; the cast throws if its drawable is not a
     * BitmapDrawable.
     */
    static Bitmap shown(Activity activity) {
        return ((BitmapDrawable) ((ImageViewTouch) activity.findViewById(R.id.image_edit)).getDrawable()).getBitmap();
    }

    /** Runs the step, then waits until another image is shown. */
    static Bitmap changes(Activity activity, Runnable step) throws InterruptedException {
        Bitmap before = shown(activity);
        step.run();
        // Compares references, so an edit that produces a new Bitmap is seen even if its pixels
        // match, while one that draws into the same object is never seen and the wait runs to its
        // limit.
        await(() -> shown(activity) != before);
        return shown(activity);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static View item(Activity activity, int recyclerId, int position) {
        RecyclerView recycler = activity.findViewById(recyclerId);
        // Scrolls first because a RecyclerView binds holders only near visible positions, and
        // findViewHolderForAdapterPosition returns null for an unbound one.
        recycler.scrollToPosition(position);
        idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger over the view along the given image pixels (x, y, x, y...). */
    static void stroke(Activity activity, View view, float... points) {
        // Maps image pixels to view coordinates through the displayed bitmap's rect: x becomes
        // rect.left + x * width / 160, so on a 320-wide rect image x 20 lands 40 px right of the
        // left edge.
        RectF rect = ((ImageViewTouch) activity.findViewById(R.id.image_edit)).getBitmapRect();
        for (int i = 0; i < points.length; i += 2) {
            // The first pair is DOWN, the last UP and any between MOVE; a two-point stroke such as
            // 20, 20, 20, 20 is a DOWN then an UP on one spot. The event time is just the index.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, i, action, rect.left + points[i] * rect.width() / 160,
                    rect.top + points[i + 1] * rect.height() / 80, 0));
        }
    }

    /** Puts the bar's thumb where the progress lies, as a finger would. */
    static void drag(SeekBar bar, int progress) {
        // The thumb x is the left padding plus progress's share of the track between the paddings;
        // for example progress 90 of max 360 on a 200 px track with no padding gives x = 50.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * progress / (float) bar.getMax();
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, x, 5, 0));
        // Confirms the touch produced the intended value, so rounding in the bar's own mapping
        // fails here rather than showing up as a wrong edit.
        assertEquals(progress, bar.getProgress());
    }

    @Test
    public void withoutAPathTheScreenFinishes() {
        // No file_path extra is given, and setup alone must leave the screen finishing.
        Intent intent = new Intent(App.getInstance(), EditImageActivity.class).putExtra("mode_index", 1);
        assertTrue(Robolectric.buildActivity(EditImageActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void cropAtOneToOneGivesASquare() throws Exception {
        // Ratio item 1 is expected to cut an 80x80 square from the 160x80 image, the largest
        // square that fits its height.
        EditImageActivity activity = open(4);
        item(activity, R.id.recycler_crop, 1).performClick();
        Bitmap cropped = changes(activity, () -> click(activity, R.id.qib_crop_save));
        assertEquals(80, cropped.getWidth());
        assertEquals(80, cropped.getHeight());
    }

    @Test
    public void rotateNinetySwapsWidthAndHeight() throws Exception {
        EditImageActivity activity = open(5);
        // A 90-degree turn of the 160x80 image must come out 80 wide and 160 tall.
        drag(activity.findViewById(R.id.seekbar_rotate), 90);
        Bitmap turned = changes(activity, () -> click(activity, R.id.qib_rotate_save));
        assertEquals(80, turned.getWidth());
        assertEquals(160, turned.getHeight());
    }

    @Test
    public void aFilterAndAnAdjustmentChangeThePixels() throws Exception {
        EditImageActivity activity = open(1);
        // Filter item 1 must turn the BLUE corner into a grey with equal channels; the save then
        // commits it before the next panel opens.
        int grey = changes(activity, item(activity, R.id.recycler_filter, 1)::performClick).getPixel(0, 0);
        assertNotEquals(BLUE, grey);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        click(activity, R.id.qib_filter_save);

        // Tab 7 brings up the brightness bar; full brightness must add exactly 128 to the grey,
        // checked on the red channel.
        item(activity, R.id.recycler_edit_image_tab, 7).performClick();
        idle();
        Bitmap brighter = changes(activity, () -> drag(activity.findViewById(R.id.seekbar_brightness), 255));
        assertEquals(Color.red(grey) + 128, Color.red(brighter.getPixel(0, 0)));
    }

    @Test
    public void aCancelledFilterIsNotCommittedByALaterSave() throws Exception {
        // The filter preview is cancelled, then an adjustment save and a filter save with nothing
        // chosen follow; neither may commit the cancelled preview, so the corner stays BLUE and
        // undo stays hidden.
        EditImageActivity activity = open(1);
        changes(activity, item(activity, R.id.recycler_filter, 1)::performClick);
        click(activity, R.id.qib_filter_cancel);
        item(activity, R.id.recycler_edit_image_tab, 7).performClick();
        click(activity, R.id.qib_adjust_save);
        item(activity, R.id.recycler_edit_image_tab, 0).performClick();
        click(activity, R.id.qib_filter_save);
        assertEquals(BLUE, shown(activity).getPixel(0, 0));
        assertEquals(View.GONE, activity.findViewById(R.id.undo_btn).getVisibility());
    }

    @Test
    public void mosaicPixelatesWhereTouchedAndUndoesAStroke() throws Exception {
        // The tap at (20, 20) is undone before the tap at (120, 60); after the save (20, 20) is
        // BLUE again, the SAND cell at (120, 60) has changed, and (0, 0), far from both, is
        // untouched.
        EditImageActivity activity = open(6);
        View mosaic = activity.findViewById(R.id.mosaic_panel);
        stroke(activity, mosaic, 20, 20, 20, 20);
        click(activity, R.id.qib_mosaic_undo);
        stroke(activity, mosaic, 120, 60, 120, 60);
        click(activity, R.id.qib_mosaic_save);
        Bitmap result = shown(activity);
        assertEquals(BLUE, result.getPixel(20, 20));
        assertNotEquals(SAND, result.getPixel(120, 60));
        assertEquals(BLUE, result.getPixel(0, 0));
    }

    @Test
    public void backAndUndoRedoFollowTheHistory() throws Exception {
        // With no edits, back finishes the editor at once.
        EditImageActivity editor = open(0);
        editor.onBackPressed();
        assertTrue(editor.isFinishing());

        editor = open(1);
        // Back with an unsaved filter preview drops the preview and leaves the corner BLUE, after
        // which the same filter is chosen again and saved.
        changes(editor, item(editor, R.id.recycler_filter, 3)::performClick);
        editor.onBackPressed();
        assertEquals(BLUE, shown(editor).getPixel(0, 0));
        item(editor, R.id.recycler_edit_image_tab, 0).performClick();
        Bitmap inverted = changes(editor, item(editor, R.id.recycler_filter, 3)::performClick);
        click(editor, R.id.qib_filter_save);
        View undo = editor.findViewById(R.id.undo_btn), redo = editor.findViewById(R.id.redo_btn);
        assertEquals(View.VISIBLE, undo.getVisibility());
        assertEquals(View.GONE, redo.getVisibility());
        // Once a saved edit is in the history, back shows a dialog instead of finishing.
        editor.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Undo and redo are checked right after the click with no idling, so both must swap the
        // shown image synchronously.
        undo.performClick();
        assertEquals(BLUE, shown(editor).getPixel(0, 0));
        assertEquals(View.GONE, undo.getVisibility());
        assertEquals(View.VISIBLE, redo.getVisibility());
        redo.performClick();
        assertEquals(inverted.getPixel(0, 0), shown(editor).getPixel(0, 0));
    }

    @Test
    public void saveWritesTheImageOnlyWithTheStoragePermission() throws Exception {
        // The pictures folder must start empty; the first save without the permission shows a
        // dialog and writes nothing.
        File dir = new File(App.getInstance().getPicturesPath());
        EditImageActivity activity = open(0);
        click(activity, R.id.top_bar_right_image);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, dir.list().length);

        // With the permission granted the same click saves and finishes; await polls for the
        // finish, after which exactly one non-empty file exists.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity, R.id.top_bar_right_image);
        await(activity::isFinishing);
        assertEquals("保存成功！可在系统相册查看~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dir.list().length);
        assertTrue(dir.listFiles()[0].length() > 0);
    }
}
