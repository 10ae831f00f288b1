/*
 * Tests the pet log page. LogFragment lists LogModel records stored through LitePal, opens
 * LogActivity to add or edit one, and deletes one on long press after a dialog. Robolectric does
 * not launch started activities, so startedEditor builds LogActivity from the intent the page
 * issued. shownAfterResume pauses and resumes the page so it reloads, as returning from the editor
 * does. Records are saved before the page is shown so its first load sees them.
 */
package fenlezo.com.oscwx.fragment;

import static fenlezo.com.oscwx.activity.AccountActivityTest.inDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.qy.rishiji.R;

import fenlezo.com.oscwx.FragmentHostActivity;
import fenlezo.com.oscwx.activity.LogActivity;
import fenlezo.com.oscwx.entity.LogModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogFragmentTest {

    /**
     * Saves the record through LitePal, giving it an id before any page loads.
     */
    private static LogModel record(String title) {
        LogModel model = new LogModel();
        model.setTitle(title);
        model.save();
        return model;
    }

    /** The LogActivity the page started, set up as the app starts it. */
    private static LogActivity startedEditor(LogFragment fragment) {
        // Runs the click's posted work so the started intent exists before it is read.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        // setup() takes the editor through create, start and resume, as a real launch would.
        return Robolectric.buildActivity(LogActivity.class, intent).setup().get();
    }

    private static void save(LogActivity editor, String title, String content) {
        ((EditText) editor.findViewById(R.id.title)).setText(title);
        ((EditText) editor.findViewById(R.id.content)).setText(content);
        // The top bar's right button is the save action.
        editor.findViewById(R.id.topbar_right_btn).performClick();
    }

    /** The records shown after the page is paused and resumed, as returning from LogActivity does. */
    private static List<LogModel> shownAfterResume(LogFragment fragment) {
        FragmentManager fm = fragment.getParentFragmentManager();
        // Capping the page at STARTED and then at RESUMED forces a pause and a resume. commitNow
        // applies each step at once, before the adapter is read.
        fm.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.STARTED).commitNow();
        fm.beginTransaction().setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNow();
        // Reads the adapter's own data, which is the list as shown rather than the database
        // contents.
        return ((adapter.LogAdapter) fragment.rv.getAdapter()).getData();
    }

    private static List<LogModel> stored() {
        // Ordering by id descending puts the most recent record at index 0.
        return LitePal.order("id desc").find(LogModel.class);
    }

    @Test
    public void newRecordWithImageShowsFirstAfterResume() throws Exception {
        record("上周");
        LogFragment fragment = FragmentHostActivity.show(new LogFragment());
        fragment.qibAdd.performClick();
        LogActivity editor = startedEditor(fragment);
        // The add button asks for an image with startActivityForResult, and the test answers that
        // request below.
        editor.findViewById(R.id.add).performClick();
        File picked = new File(editor.getCacheDir(), "cat.png");
        assertTrue(picked.createNewFile());
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        // receiveResult delivers the result to the editor as if the picker had returned this
        // file's Uri.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        save(editor, "第一次洗澡", "很乖");
        assertTrue(editor.isFinishing());

        List<LogModel> shown = shownAfterResume(fragment);
        // Two rows, the earlier record plus the new one. The new record is shown first and keeps
        // the picked file's path as its image.
        assertEquals(2, shown.size());
        assertEquals("第一次洗澡", shown.get(0).getTitle());
        assertEquals(picked.getPath(), shown.get(0).getImg());
    }

    @Test
    public void tappedRecordIsEditedInPlace() {
        LogModel old = record("旧标题");
        LogFragment fragment = FragmentHostActivity.show(new LogFragment());
        // With a single stored record, position 0 is that record.
        fragment.rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        LogActivity editor = startedEditor(fragment);
        assertEquals("旧标题", ((EditText) editor.findViewById(R.id.title)).getText().toString());
        save(editor, "新标题", "新内容");

        List<LogModel> shown = shownAfterResume(fragment);
        // Still one stored row with the same id, so the edit updated the record instead of
        // inserting a copy.
        assertEquals(1, stored().size());
        assertEquals(old.getId(), stored().get(0).getId());
        assertEquals("新标题", shown.get(0).getTitle());
        assertEquals("新内容", shown.get(0).getContent());
    }

    @Test
    public void aReusedRowShowsNoDateForAnUndatedRecord() {
        LogModel dated = new LogModel();
        dated.setTitle("有日期");
        dated.setDate(new Date());
        dated.save();
        LogFragment fragment = FragmentHostActivity.show(new LogFragment());
        // Keeps this row's date view, which the reload below reuses for a different record.
        TextView date = fragment.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.date);
        assertFalse(date.getText().toString().isEmpty());

        // After the dated record is deleted, the undated record becomes the only row.
        LitePal.delete(LogModel.class, dated.getId());
        record("无日期");
        shownAfterResume(fragment);
        // Lets the RecyclerView rebind its rows after the reload.
        ShadowLooper.idleMainLooper();
        assertEquals("无日期", ((TextView) fragment.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title)).getText().toString());
        // An empty date proves that binding clears a date left over from the row's previous
        // record.
        assertEquals("", date.getText().toString());
    }

    @Test
    public void blankRecordIsRefusedWithTip() {
        LogActivity editor = Robolectric.buildActivity(LogActivity.class).setup().get();
        // A title of only a space with empty content counts as blank. The editor stays open, shows
        // a tip dialog, and stores nothing.
        save(editor, " ", "");
        assertFalse(editor.isFinishing());
        assertNotNull(inDialog("请输入内容！"));
        assertTrue(stored().isEmpty());
    }

    @Test
    public void longPressedRecordIsDeleted() {
        LogModel older = record("旧");
        record("新");
        LogFragment fragment = FragmentHostActivity.show(new LogFragment());
        // Row 0 is the newer record "新". After deletion only the older one remains, and the
        // adapter updates without a resume.
        fragment.rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        inDialog("删除").performClick();

        assertEquals(1, stored().size());
        assertEquals(older.getId(), stored().get(0).getId());
        assertEquals(1, fragment.rv.getAdapter().getItemCount());
    }
}
