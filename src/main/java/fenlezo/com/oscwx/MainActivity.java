/*
 * Main screen: four fragment pages in a non-swipeable view pager, driven by a bottom tab segment,
 * plus an optional banner ad. init builds the four tabs first, then creates the pages and links
 * the tab segment to the pager, then sets up the banner. Tabs and fragments line up by index. Home
 * goes with PageFragment, records with Page2Fragment, encyclopedia with ArticleFragment and pet
 * assistant with SetFragment. Changing one list without the other would put the wrong page under a
 * tab.
 */
package fenlezo.com.oscwx;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import fenlezo.com.oscwx.base.BaseFragment;
import fenlezo.com.oscwx.common.AdManager;
import fenlezo.com.oscwx.common.AppConfig;
import fenlezo.com.oscwx.base.BaseActivity;
import fenlezo.com.oscwx.fragment.ArticleFragment;
import fenlezo.com.oscwx.fragment.Page2Fragment;
import fenlezo.com.oscwx.fragment.PageFragment;
import fenlezo.com.oscwx.fragment.SetFragment;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qy.rishiji.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Page fragments, kept in the same order as the tabs added in initTabs; PageAdapter reads this
     * list directly.
     */
    private ArrayList<BaseFragment> fragments;

    private Map mMap = new HashMap<Integer, String>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // Replaces the pending transition animation with a fade in and fade out.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Tabs are built before initPages calls setupWithViewPager. Its false argument keeps these
        // hand-built tabs instead of taking titles from the adapter, which defines none.
        initTabs();
        initPages();
        initBanner();
    }

    private void initPages() {
        fragments = new ArrayList();
        fragments.add(new PageFragment());
        fragments.add(new Page2Fragment());
        fragments.add(new ArticleFragment());
        fragments.add(new SetFragment());
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        // With swiping off, the page changes only when a tab is selected.
        viewPager.setSwipeable(false);
        tabSegment.setupWithViewPager(viewPager, false);
    }

    /**
     * One builder is reused for all four tabs. The calls before the first tab run once. Each tab
     * then sets its own icons, text, icon-draw and tint calls before build(this) produces it.
     */
    private void initTabs() {
        QMUITabBuilder builder = tabSegment.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1f);
        // Normal and selected label sizes are both 10sp converted to pixels, so selecting a tab
        // does not resize its text.
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 10), QMUIDisplayHelper.sp2px(this, 10));
        builder.setAllowIconDrawOutside(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.setText("首页");
        builder.setAllowIconDrawOutside(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab1 = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.setText("记录");
        builder.setAllowIconDrawOutside(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.setText("百科");
        builder.setAllowIconDrawOutside(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab3 = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        builder.setText("宠物助手");
        builder.setAllowIconDrawOutside(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab4 = builder.build(this);
        // Tabs are added as indexes 0 to 3, matching the fragments list order; notifyDataChanged
        // then makes the segment show them.
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        tabSegment.notifyDataChanged();
    }

    private void initBanner() {
        // When ads are disabled this returns before any ad setup, and bannerView is not touched.
        if (AppConfig.adDisabled) return;
        // Only ad mode 2 initializes AdManager and starts a load here. Every mode that gets past
        // the check above still calls the inherited showBanner.
        if (AppConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.init(this);
            adManager.load(false);
        }
        showBanner(bannerView);
    }

    /**
     * Serves the fixed fragment list by position; getCount is the list size, four as built in
     * initPages.
     */
    private class PageAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> pages;

        public PageAdapter(FragmentManager fm, List<BaseFragment> pages) {
            super(fm);
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            // The pager only asks for positions from 0 to getCount() minus 1, so this index stays
            // within the list.
            return pages.get(position);
        }
    }
}
