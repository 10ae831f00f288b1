/*
 * Clicks the about screen's entries and checks the intents they start. The privacy entry passes
 * type 0, the user agreement opens PrivacyActivity with type 1, and the filing entry opens
 * IcpActivity, which then shows the icp_info string.
 */
package fenlezo.com.oscwx.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qy.rishiji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private final AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

    private Intent click(int id) {
        about.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // Takes the next started intent off Robolectric's queue, so each click reads only its own.
        return shadowOf(about).getNextStartedActivity();
    }

    @Test
    public void entriesOpenPoliciesAndFilingInformation() {
        assertEquals(0, click(R.id.qib_private).getIntExtra("type", -1));
        Intent user = click(R.id.qib_user);
        assertEquals(PrivacyActivity.class.getName(), user.getComponent().getClassName());
        assertEquals(1, user.getIntExtra("type", -1));
        Intent icp = click(R.id.tv_icp);
        assertEquals(IcpActivity.class.getName(), icp.getComponent().getClassName());

        IcpActivity screen = Robolectric.buildActivity(IcpActivity.class, icp).setup().get();
        // The first child of the content frame is the page, and its second child holds the filing
        // text.
        ViewGroup page = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen.getString(R.string.icp_info), ((TextView) page.getChildAt(1)).getText().toString());
    }
}
