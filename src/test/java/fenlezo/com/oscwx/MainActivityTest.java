/*
 * Starts MainActivity and checks that its tab bar has four titled tabs, each selecting the
 * matching pager page and fragment type.
 */
package fenlezo.com.oscwx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qy.rishiji.R;

import fenlezo.com.oscwx.fragment.ArticleFragment;
import fenlezo.com.oscwx.fragment.Page2Fragment;
import fenlezo.com.oscwx.fragment.PageFragment;
import fenlezo.com.oscwx.fragment.SetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void fourTabsInOrderEachSelectingItsPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        QMUITabSegment tabs = activity.findViewById(R.id.tabs);
        QMUIViewPager pager = activity.findViewById(R.id.pager);
        String[] titles = {"首页", "记录", "百科", "宠物助手"};
        Class<?>[] pages = {PageFragment.class, Page2Fragment.class, ArticleFragment.class, SetFragment.class};
        assertEquals(4, tabs.getTabCount());
        // Walks the tabs from last to first, so each selection changes the page instead of
        // re-selecting the one already shown.
        for (int i = titles.length - 1; i >= 0; i--) {
            assertEquals(titles[i], tabs.getTab(i).getText().toString());
            tabs.selectTab(i);
            // Runs the page change that the selection posts before the pager is read.
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
            // This is the tag FragmentPagerAdapter gives each page fragment: android:switcher, the
            // pager id and the position.
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
            assertTrue(pages[i].isInstance(shown));
        }
    }
}
