/*
 * Checks that a category button in PayFragment starts AccountActivity, titled "猫砂" for the qib2
 * category. It also checks that detaching the fragment releases its views: the qib1 field becomes
 * null and the click listener on the qib2 view, held from before, is removed.
 */
package fenlezo.com.oscwx.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qy.rishiji.R;

import fenlezo.com.oscwx.FragmentHostActivity;
import fenlezo.com.oscwx.activity.AccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PayFragmentTest {

    @Test
    public void categoryOpensItsExpenseBookAndTheGoneViewIsUnbound() {
        PayFragment fragment = FragmentHostActivity.show(new PayFragment());
        View qib2 = fragment.requireView().findViewById(R.id.qib2);
        qib2.performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the account screen from the fragment's own intent, so the title comes from what
        // the fragment put in it.
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, intent).setup().get();
        assertEquals("猫砂", ((QMUITopBarLayout) account.findViewById(R.id.topBar)).getTopBar().getTitle().toString());

        // Detaching destroys the fragment's view but keeps the fragment, so the clearing done when
        // its view goes away can be observed.
        fragment.getParentFragmentManager().beginTransaction().detach(fragment).commitNow();
        assertNull(fragment.qib1);
        // qib2 was kept before the detach, so the test can still see that its listener is gone.
        assertFalse(qib2.hasOnClickListeners());
    }
}
