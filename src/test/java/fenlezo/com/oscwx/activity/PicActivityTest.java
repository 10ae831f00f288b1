package fenlezo.com.oscwx.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.qy.rishiji.R;

import f.a.a.a.ImagePreviewActivity;
import fenlezo.com.oscwx.App;
import fenlezo.com.oscwx.entity.PictureModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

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
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("/sdcard/a.jpg", preview.getStringExtra("image"));
    }

    @Test
    public void aPickedImageIsCopiedIntoTheAlbum() throws Exception {
        File picked = new File(App.getInstance().getCacheDir(), "kitten.jpg");
        Files.write(picked.toPath(), new byte[]{1, 2, 3});
        ActivityController<PicActivity> controller = open("猫");
        PicActivity activity = controller.get();
        activity.findViewById(R.id.topbar_right_btn).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        controller.pause();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_CANCELED, null);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        controller.resume();
        ShadowLooper.idleMainLooper();

        File copy = new File(App.getInstance().getPicturesPath(), "kitten.jpg");
        assertEquals(3, copy.length());
        PictureModel saved = LitePal.where("folderName=?", "猫").find(PictureModel.class).get(0);
        assertEquals(copy.getPath(), saved.getPicPath());
        assertEquals(1, saved.getKind());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.list1)).getAdapter().getItemCount());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
