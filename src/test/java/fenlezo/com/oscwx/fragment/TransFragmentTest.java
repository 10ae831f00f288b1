/*
 * Tests the pet sound page. Tapping a record button needs microphone and storage permissions and
 * records into the app's temp folder. A second tap releases the recorder, shows a wait toast, and
 * after a delay shows a result: a phrase from the fragment's PHRASES for the cat button, or a
 * playable clip from the assets' voice folder for the person button. The tests read the fragment's
 * "recorder" field and its "mediaRecorder" by reflection, so renaming those fields breaks them.
 */
package fenlezo.com.oscwx.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fenlezo.com.oscwx.App;
import fenlezo.com.oscwx.FragmentHostActivity;
import fenlezo.com.oscwx.data.TagLists;

import com.qy.rishiji.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TransFragmentTest {
    /**
     * Both permissions are granted or denied together, and the request is expected to list them in
     * this order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE};
    private final List<DataSource> played = new ArrayList<>();
    private TransFragment fragment;

    @Before
    public void setUp() {
        // Answers every data source with 200 ms of media and no delay, and logs it, so play
        // attempts can be counted without real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(200, 0);
        });
    }

    private View tap(int id) {
        View view = fragment.getView().findViewById(id);
        view.performClick();
        // Runs the work the tap posted before the caller reads the screen.
        ShadowLooper.idleMainLooper();
        return view;
    }

    private String text(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** Records with the given button, stops, and waits out the delay. */
    private void recordAndStop(int button, int label) {
        // Permissions are granted before the page is shown, so the first tap starts recording
        // without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        fragment = FragmentHostActivity.show(new TransFragment());
        tap(button);
        // The fragment's recorder object and the MediaRecorder inside it are private, so the test
        // reaches them through reflection.
        MediaRecorder recorder = ReflectionHelpers.getField(ReflectionHelpers.getField(fragment, "recorder"), "mediaRecorder");
        ShadowMediaRecorder shadow = shadowOf(recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
        // The trailing slash makes sure the file lies inside the temp folder, not in a sibling
        // folder whose name starts the same way.
        assertTrue(shadow.getOutputPath().startsWith(App.getInstance().getTempPath() + "/"));
        assertEquals("正在录音,点击完成", text(label));

        tap(button);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
        assertEquals("请稍后...", ShadowToast.getTextOfLatestToast());
        // Runs tasks posted up to 2 s ahead, which covers the delay before the result appears.
        shadowOf(fragment.getActivity().getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void catRecordingShowsAPhraseAfterTheDelay() {
        recordAndStop(R.id.qib_cat_record, R.id.tv_cat);
        assertEquals("点击录制猫声", text(R.id.tv_cat));
        // PHRASES is read by reflection, so the test accepts any entry without knowing which one
        // was drawn.
        String[] phrases = ReflectionHelpers.getStaticField(TransFragment.class, "PHRASES");
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.tv_result).getVisibility());
        assertTrue(Arrays.asList(phrases).contains(text(R.id.tv_result)));
    }

    @Test
    public void personRecordingOffersAClipThatPlaysFromTheAssets() throws Exception {
        recordAndStop(R.id.qib_person_record, R.id.tv_person);
        assertEquals("点击录制人声", text(R.id.tv_person));
        ImageView play = (ImageView) tap(R.id.qib_play);
        assertEquals(R.mipmap.record_voice_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        // The provider logged exactly one source, so one tap on play made one play attempt.
        assertEquals(1, played.size());
        tap(R.id.qib_play);
        assertEquals(R.mipmap.record_voice_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        // Every clip the draw can pick ships in the assets.
        for (String name : TagLists.getMoodLabels().subList(0, 15)) {
            fragment.getActivity().getAssets().openFd("voice/" + name + ".mp3");
        }
    }

    @Test
    public void deniedPermissionRecordsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        fragment = FragmentHostActivity.show(new TransFragment());
        tap(R.id.qib_cat_record);
        // The denied state makes the tap ask for both permissions instead of recording.
        ShadowActivity.PermissionsRequest request = shadowOf(fragment.getActivity()).getLastRequestedPermission();
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));

        // Answers denied for both. Afterwards no recorder exists, the label is unchanged, and a
        // toast explains the permissions.
        fragment.getActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();

        assertNull(ReflectionHelpers.getField(fragment, "recorder"));
        assertEquals("点击录制猫声", text(R.id.tv_cat));
        assertEquals(App.getInstance().getString(R.string.permission_record_storage), ShadowToast.getTextOfLatestToast());
    }
}
