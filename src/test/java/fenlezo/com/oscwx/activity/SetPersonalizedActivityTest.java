/*
 * Checks with Robolectric that the personalized-ad switch flips its icon when tapped and that the
 * choice is kept: a freshly built screen shows the stored state, and AdPersonalization reports it.
 * The steps depend on order, since the first tap turns the switch off, the second build must read
 * off, and the second tap turns it back on.
 */
package fenlezo.com.oscwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.qy.rishiji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import rishiji.com.oscwx.base.AdPersonalization;

@RunWith(RobolectricTestRunner.class)
public class SetPersonalizedActivityTest {

    private ImageView open() {
        return Robolectric.buildActivity(SetPersonalizedActivity.class).setup().get().findViewById(R.id.qib_personalized_ad);
    }

    private int icon(ImageView view) {
        // getCreatedFromResId gives the resource the drawable was inflated from, so the icon is
        // compared by mipmap id rather than by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void switchIsStoredAndItsIconFollows() {
        ImageView first = open();
        assertEquals(R.mipmap.icon_set_notice_open, icon(first));
        first.performClick();
        // Runs anything the click posted before the icon and the stored flag are read.
        ShadowLooper.idleMainLooper();
        assertEquals(R.mipmap.icon_set_notice_close, icon(first));
        assertFalse(AdPersonalization.isEnabled());

        ImageView again = open();
        assertEquals(R.mipmap.icon_set_notice_close, icon(again));
        again.performClick();
        assertEquals(R.mipmap.icon_set_notice_open, icon(again));
        // A third fresh build confirms that the re-enabled state is what the next screen reads.
        assertEquals(R.mipmap.icon_set_notice_open, icon(open()));
    }
}
