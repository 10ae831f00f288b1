/*
 * Tests the album screen backed by LitePal PictureModel rows: row saves a picture of kind 1 under
 * an album name, and open launches PicActivity for one album through the title extra. The tests
 * check the grid, the preview intent and the import of picked images. The import test feeds one
 * file uri and one content uri through the shadow content resolver, then checks the copies, the
 * database rows, the list and the result code.
 */
package fenlezo.com.oscwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.recyclerview.widget.RecyclerView;

import com.qy.rishiji.R;

import cc.shinichi.library.view.ImagePreviewActivity;
import fenlezo.com.oscwx.App;
import fenlezo.com.oscwx.entity.PictureModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PicActivityTest {

    private static void row(String album, String path) {
        PictureModel model = new PictureModel();
        model.setFolderName(album);
        model.setPicPath(path);
        model.setKind(1);
        model.save();
    }

    private ActivityController<PicActivity> open(String album) {
        return Robolectric.buildActivity(PicActivity.class,
                new Intent(App.getInstance(), PicActivity.class).putExtra("title", album)).setup();
    }

    @Test
    public void showsTheAlbumsRowsAndATapPreviewsOne() {
        row("猫", "/sdcard/a.jpg");
        row("狗", "/sdcard/b.jpg");
        PicActivity activity = open("猫").get();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = activity.findViewById(R.id.list1);
        // The row saved for the other album is left out, so the grid holds one of the two rows.
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("/sdcard/a.jpg", preview.getStringExtra("image"));
    }

    @Test
    public void pickedImagesAreCopiedIntoTheAlbumAndTheUsersFileStays() throws Exception {
        File picked = new File(App.getInstance().getExternalFilesDir(null), "kitten.jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        Uri media = Uri.parse("content://media.test/images/101");
        // A media store's picture: the uri ends in a number, the display name is blue_cat.png.
        RoboCursor names = new RoboCursor();
        names.setColumnNames(Collections.singletonList(OpenableColumns.DISPLAY_NAME));
        names.setResults(new Object[][]{{"blue_cat.png"}});
        shadowOf(App.getInstance().getContentResolver()).setCursor(media, names);
        // The content uri serves two bytes and the file holds three, so the copy sizes tell the
        // two imports apart.
        shadowOf(App.getInstance().getContentResolver()).registerInputStream(media, new ByteArrayInputStream(new byte[]{4, 5}));
        // A ClipData with two items, the file uri first, stands for a multi-select result.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(picked));
        clip.addItem(new ClipData.Item(media));
        ActivityController<PicActivity> controller = open("猫");
        PicActivity activity = controller.get();
        activity.findViewById(R.id.topbar_right_btn).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Results arrive while the screen is paused, and a cancelled result comes first; it must
        // not disturb the OK result that follows.
        controller.pause();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, result);
        controller.resume();
        ShadowLooper.idleMainLooper();

        // A file uri's copy keeps its own name in the pictures folder, while the content uri's
        // copy gets a name ending in _blue_cat.png taken from its display name.
        File copy = new File(App.getInstance().getPicturesPath(), "kitten.jpg");
        assertEquals(3, copy.length());
        assertTrue(picked.exists());
        // The user's original file is left in place, and the cache's picked folder must be empty
        // again afterwards.
        assertEquals(0, new File(App.getInstance().getCacheDir(), "picked").list().length);
        // The rows are expected in pick order: the file copy first, then the content copy.
        List<PictureModel> saved = LitePal.where("folderName=?", "猫").find(PictureModel.class);
        assertEquals(copy.getPath(), saved.get(0).getPicPath());
        assertTrue(saved.get(1).getPicPath().endsWith("_blue_cat.png"));
        assertEquals(2, new File(saved.get(1).getPicPath()).length());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.list1)).getAdapter().getItemCount());
        // After an import the screen sets RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
