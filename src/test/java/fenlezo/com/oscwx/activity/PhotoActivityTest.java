/*
 * Tests the photo result screen, which takes its image from the static ResourceHelper.bitmap: open
 * optionally grants the storage permission, places a 16x16 bitmap there and builds the activity.
 * The tests press save or share and inspect the toast, the pictures folder and the started
 * intents. Because the bitmap is a static field, each test sets it before building the activity.
 */
package fenlezo.com.oscwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.qy.rishiji.R;

import fenlezo.com.oscwx.App;
import fenlezo.com.oscwx.data.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    private PhotoActivity open(boolean granted) {
        if (granted) {
            shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Set before setup, since without a bitmap the screen finishes with the failure toast, as
        // the first test shows.
        ResourceHelper.bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(PhotoActivity.class).setup().get();
    }

    private static File[] pictures() {
        // listFiles returns null for a folder that does not exist; these counts expect the
        // pictures folder to exist.
        return new File(App.getInstance().getPicturesPath()).listFiles();
    }

    @Test
    public void withoutABitmapItFinishesWithTheToast() {
        ResourceHelper.bitmap = null;
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class).setup().get();
        assertEquals("拍摄失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWritesTheImageFile() {
        PhotoActivity activity = open(true);
        activity.findViewById(R.id.save).performClick();
        assertEquals("保存成功~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pictures().length);
        assertTrue(pictures()[0].length() > 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareWritesTheImageAndSharesIt() {
        PhotoActivity activity = open(true);
        activity.findViewById(R.id.share).performClick();
        // The started intent carries the actual send intent in EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream uri ends in the name of the file that was written to the pictures
        // folder.
        assertEquals(pictures()[0].getName(), stream.getLastPathSegment());
    }

    @Test
    public void withoutPermissionSaveAsksInADialog() {
        PhotoActivity activity = open(false);
        activity.findViewById(R.id.save).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> ok = new ArrayList<>();
        // Finds the dialog's confirm button by its label text.
        dialog.getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        // Confirming requests the permission instead of saving, so nothing is written yet.
        assertEquals(0, pictures().length);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
    }
}
