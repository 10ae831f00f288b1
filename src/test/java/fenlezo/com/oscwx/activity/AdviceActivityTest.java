/*
 * Drives the feedback screen through its submit button: each test builds a fresh activity, fills
 * the description and phone fields, clicks submit, drains the main looper, and then checks the
 * latest toast and whether the activity is finishing.
 */
package fenlezo.com.oscwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.qy.rishiji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdviceActivityTest {

    /**
     * Setup runs create, start and resume, so the views exist before the fields are filled; idling
     * the main looper after the click lets anything it posted run before the caller reads the
     * toast.
     */
    private AdviceActivity submit(String des, String phone) {
        ActivityController<AdviceActivity> controller = Robolectric.buildActivity(AdviceActivity.class).setup();
        AdviceActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.edit_des)).setText(des);
        ((EditText) activity.findViewById(R.id.edit_phone)).setText(phone);
        activity.findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void blankFeedbackIsRefusedAndStays() {
        // A whitespace-only description with an empty phone counts as blank, so the screen shows
        // the refusal toast and stays open.
        AdviceActivity activity = submit("  ", "");
        assertEquals("未输入反馈建议及联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void eitherFieldSubmitsAndFinishes() {
        // Only the phone is filled, yet the feedback goes through, so one non-empty field is
        // enough.
        AdviceActivity activity = submit("", "13800000000");
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
