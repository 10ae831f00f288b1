/*
 * Checks the consent dialog StartActivity shows at launch. Disagreeing finishes the screen without
 * starting another one, and the refusal is not stored, so the next launch shows a new dialog. The
 * privacy and agreement links each start a page, telling them apart by the "type" extra: 0 for
 * privacy and 1 for agreement.
 */
package fenlezo.com.oscwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.qy.rishiji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void disagreeFinishesWithoutLaunchingAndAsksAgainNextTime() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The latest dialog is the consent dialog that setup showed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_disagree).performClick();
        assertTrue(activity.isFinishing());
        // A null next-started intent proves that disagreeing launched nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        Robolectric.buildActivity(StartActivity.class).setup();
        // The identity comparison proves this is a new dialog from the second launch, not the
        // first one still showing.
        assertTrue(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void policyLinksOpenBothPages() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_privacy).performClick();
        // getNextStartedActivity removes the intent it returns, so the check after the second
        // click sees only the agreement intent.
        assertEquals(0, shadowOf(activity).getNextStartedActivity().getIntExtra("type", -1));
        dialog.findViewById(R.id.tv_agreement).performClick();
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("type", -1));
    }
}
