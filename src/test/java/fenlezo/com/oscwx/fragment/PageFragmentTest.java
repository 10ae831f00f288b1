/*
 * Checks that tapping a title in PageFragment's title list moves the ViewPager to that page and
 * marks that title selected. The check mark becomes visible on the chosen row and hidden on the
 * row that was selected before.
 */
package fenlezo.com.oscwx.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import adapter.ChoicePageAdapter;
import fenlezo.com.oscwx.FragmentHostActivity;

import com.qy.rishiji.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PageFragmentTest {

    @Test
    public void titleTapSelectsTitleAndPage() {
        View root = FragmentHostActivity.show(new PageFragment()).getView();
        ViewPager pager = root.findViewById(R.id.pager);
        RecyclerView titles = root.findViewById(R.id.btnList);
        assertEquals(0, pager.getCurrentItem());

        titles.getChildAt(1).performClick();
        // Lets the posted page change and row rebinding finish before the state is read.
        ShadowLooper.idleMainLooper();

        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, ((ChoicePageAdapter) titles.getAdapter()).getSelectedPosition());
        assertEquals(View.VISIBLE, titles.getChildAt(1).findViewById(R.id.check).getVisibility());
        // The unselected mark is INVISIBLE, not GONE, so the row keeps its space.
        assertEquals(View.INVISIBLE, titles.getChildAt(0).findViewById(R.id.check).getVisibility());
    }
}
