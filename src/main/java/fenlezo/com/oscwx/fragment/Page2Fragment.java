/*
 * Hosts two child pages, PayFragment then LogFragment, in a pager with swiping turned off, so a
 * horizontal strip of tab titles is the only way to switch. A tab click marks that tab selected in
 * ChoicePageAdapter and jumps the pager to the same index. tabTitles and pages must therefore keep
 * the same order and length.
 */
package fenlezo.com.oscwx.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ChoicePageAdapter;
import fenlezo.com.oscwx.base.BaseFragment;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qy.rishiji.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Page2Fragment extends BaseFragment {

    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.btnList)
    RecyclerView btnList;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    /**
     * The title at index i labels page i as added in setupPager.
     */
    private String[] tabTitles = {"宠物花销", "成长记录"};
    private ArrayList<BaseFragment> pages;

    private ChoicePageAdapter tabAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_page2;
    }

    @Override
    protected void initViews() {
        loadFeed(flFeed);
        // 标题栏
        tabAdapter = new ChoicePageAdapter(Arrays.asList(tabTitles));
        btnList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        btnList.setAdapter(tabAdapter);
        tabAdapter.setOnItemClickListener((adapter, view, position) -> onTabClick(adapter, view, position));

        setupPager();
    }

    private void onTabClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        tabAdapter.selectPosition(position);
        // Passing false skips the scroll animation, so the page changes at once.
        pager.setCurrentItem(position, false);
    }

    private void setupPager() {
        // 页面
        pages = new ArrayList<>();
        pages.add(new PayFragment());
        pages.add(new LogFragment());
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        pager.setAdapter(new Page2Adapter(getChildFragmentManager(), pages));
        // With swiping off, the pager only moves through setCurrentItem in onTabClick, which keeps
        // the tab strip's selection in step with the visible page.
        pager.setSwipeable(false);
    }

    /**
     * Serves the page instances built in setupPager by position; getItem never creates new
     * fragments.
     */
    private class Page2Adapter extends FragmentPagerAdapter {
        private List<BaseFragment> pages;

        public Page2Adapter(FragmentManager fm, List<BaseFragment> pages) {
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
