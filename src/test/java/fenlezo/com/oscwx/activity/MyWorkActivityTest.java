/*
 * Tests the screen that lists saved videos: start optionally grants the storage permission on the
 * application, builds the activity and drains the looper, and the empty view's title shows which
 * state the screen reached.
 */
package fenlezo.com.oscwx.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qy.rishiji.R;

import fenlezo.com.oscwx.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MyWorkActivityTest {

    private MyWorkActivity start(boolean granted) {
        if (granted) {
            // The grant goes on the application's shadow before setup, so the permission check
            // made while the screen starts already sees it.
            shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        MyWorkActivity activity = Robolectric.buildActivity(MyWorkActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private String emptyText(MyWorkActivity activity) {
        return ((TextView) activity.findViewById(R.id.empty_view_title)).getText().toString();
    }

    @Test
    public void withoutPermissionTheEmptyViewAsksForItAndAGrantLoads() {
        MyWorkActivity activity = start(false);
        assertEquals("未授权，点击获取存储权限", emptyText(activity));
        activity.findViewById(R.id.empty_view).performClick();
        // Index 1 is read, so the request must carry at least two permissions, with the write
        // permission second.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);

        // The grant loads the folder at once.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric records the request but does not answer it, so the test calls
        // onRequestPermissionsResult itself with both results 0, PERMISSION_GRANTED, after really
        // granting so any recheck agrees.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions, new int[]{0, 0});
        ShadowLooper.idleMainLooper();
        assertEquals("还没有我的作品，开始创作吧~", emptyText(activity));
    }

    @Test
    public void listsTheMovieFilesAndATapPlaysOne() throws Exception {
        File movie = new File(App.getInstance().getMoviesPath(), "cat.mp4");
        movie.createNewFile();
        // The text file sits beside the movie, and the count of 1 below shows that only the .mp4
        // is listed.
        new File(App.getInstance().getMoviesPath(), "notes.txt").createNewFile();
        MyWorkActivity activity = start(true);
        RecyclerView list = activity.findViewById(R.id.list1);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The player is opened with the file name as title and the absolute path under rawId.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), started.getComponent().getClassName());
        assertEquals("cat.mp4", started.getStringExtra("title"));
        assertEquals(movie.getAbsolutePath(), started.getStringExtra("rawId"));
    }

    @Test
    public void anEmptyMoviesFolderSaysSo() {
        assertEquals("还没有我的作品，开始创作吧~", emptyText(start(true)));
    }
}
