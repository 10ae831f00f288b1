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
import com.qmuiteam.qmui.widget.tab.a;
import com.qmuiteam.qmui.widget.tab.c_2;
import com.qy.rishiji.R;

import g.e.a.p.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Host screen with four tab pages in a pager and an optional banner at the bottom.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;

    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private ArrayList<BaseFragment> fragments;

    private Map mMap = new HashMap<Integer, String>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Order matters: the tabs exist before initPages links the pager to the segment, and the
     * banner comes last.
     */
    @Override
    protected void init() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initTabs();
        initPages();
        initBanner();
    }

    /**
     * Fragment order must match the tab order in initTabs, because pager index i belongs to tab i.
     * Swiping between pages is turned off.
     */
    private void initPages() {
        fragments = new ArrayList();
        fragments.add(new PageFragment());
        fragments.add(new Page2Fragment());
        fragments.add(new ArticleFragment());
        fragments.add(new SetFragment());
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        viewPager.setSwipeable(false);
        tabSegment.I(viewPager, false);
    }

    /**
     * One builder is reused for all four tabs. The calls before the first tab run once. Each tab
     * then sets its own icons, title and the b/k calls before a(this) produces it.
     */
    private void initTabs() {
        c_2 builder = tabSegment.C();
        builder.j(null, Typeface.DEFAULT_BOLD);
        builder.g(1f);
        builder.i(f_2.l(this, 10), f_2.l(this, 10));
        builder.b(false);
        builder.e(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        builder.f(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        builder.h("首页");
        builder.b(false);
        builder.k(false);
        a tab1 = builder.a(this);
        builder.e(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        builder.f(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        builder.h("记录");
        builder.b(false);
        builder.k(false);
        a tab2 = builder.a(this);
        builder.e(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        builder.f(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        builder.h("百科");
        builder.b(false);
        builder.k(false);
        a tab3 = builder.a(this);
        builder.e(ContextCompat.getDrawable(this, R.mipmap.tab5_nor));
        builder.f(ContextCompat.getDrawable(this, R.mipmap.tab5_sel));
        builder.h("宠物助手");
        builder.b(false);
        builder.k(false);
        a tab4 = builder.a(this);
        // Tabs are added in the same order as the fragments in initPages.
        tabSegment.l(tab1);
        tabSegment.l(tab2);
        tabSegment.l(tab3);
        tabSegment.l(tab4);
        tabSegment.w();
    }

    /**
     * No banner at all when ads are disabled. In adMode 2 the ad manager is also set up and starts
     * loading before the banner is shown.
     */
    private void initBanner() {
        if (AppConfig.adDisabled) return;
        if (AppConfig.adMode == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.init(this);
            adManager.load(false);
        }
        showBanner(bannerView);
    }

    /**
     * Uses the activity's fragment list directly, so getCount always follows its size.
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
            return pages.get(position);
        }
    }
}
