/*
 * Checks that each entry on the settings page starts its screen, with privacy opened as type 0,
 * and that share starts a system chooser around a text message. The fragment is shown in a field
 * initializer, and JUnit builds a new test instance per method, so each test gets a fresh page.
 */
package fenlezo.com.oscwx.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import fenlezo.com.oscwx.FragmentHostActivity;
import fenlezo.com.oscwx.activity.AboutActivity;
import fenlezo.com.oscwx.activity.AdviceActivity;
import fenlezo.com.oscwx.activity.PrivacyActivity;
import fenlezo.com.oscwx.activity.SetPersonalizedActivity;

import com.qy.rishiji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SetFragmentTest {
    private final SetFragment fragment = FragmentHostActivity.show(new SetFragment());

    /**
     * Each call pops the next started intent, so consecutive clicks read their own intents in
     * order.
     */
    private Intent click(int id) {
        fragment.requireView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(fragment.requireActivity()).getNextStartedActivity();
    }

    @Test
    public void eachEntryOpensItsScreen() {
        assertEquals(AdviceActivity.class.getName(), click(R.id.qib_feedback).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), click(R.id.qib_about).getComponent().getClassName());
        assertEquals(SetPersonalizedActivity.class.getName(), click(R.id.qib_ad_set).getComponent().getClassName());
        Intent privacy = click(R.id.qib_private);
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy page is opened with type 0, the same value the start dialog's privacy link
        // uses.
        assertEquals(0, privacy.getIntExtra("type", -1));
    }

    @Test
    public void shareFiresTheChooserWithTheText() {
        Intent chooser = click(R.id.qib_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and that inner intent carries
        // the share text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("这么有趣的APP,赶快搜索宠物日记来下载体验下吧!", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
