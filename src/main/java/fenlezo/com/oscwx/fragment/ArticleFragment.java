/*
 * Shows a list of articles and opens the detail screen for the one that is tapped. Loading is
 * deferred with a post on the feed container, runs on a new background thread, and is handed back
 * to the UI thread to fill the adapter. A tap does not navigate directly: it records the item and
 * calls requestReady, and onReady later opens the recorded article once and then clears it.
 */
package fenlezo.com.oscwx.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fenlezo.com.oscwx.activity.ArticleDetailActivity;
import adapter.ArticleAdapter;
import fenlezo.com.oscwx.base.BaseFragment;
import fenlezo.com.oscwx.data.AppInitializer;
import fenlezo.com.oscwx.entity.DataModel;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qy.rishiji.R;

import java.util.List;

public class ArticleFragment extends BaseFragment {

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;

    private ArticleAdapter adapter;

    /**
     * Written on the background thread and read on the UI thread in submitArticles.
     */
    private List<DataModel> articles;

    private DataModel selectedArticle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initViews() {
        loadFeed(flFeed);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ArticleAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onArticleClick(adapter, view, position));
        scheduleLoad();
    }

    private void onArticleClick(BaseQuickAdapter adapter, View view, int position) {
        selectedArticle = this.adapter.getItem(position);
        requestReady();
    }

    private void scheduleLoad() {
        flFeed.post(() -> startLoading());
    }

    private void startLoading() {
        new Thread(() -> loadArticles()).start();
    }

    private void loadArticles() {
        // subList keeps the first sixteen entries as a view onto the returned list, and throws
        // IndexOutOfBoundsException if fewer than sixteen exist.
        articles = AppInitializer.getArticles().subList(0, 16);
        activity.runOnUiThread(() -> submitArticles());
    }

    private void submitArticles() {
        adapter.setList(articles);
    }

    @Override
    protected void onReady() {
        flFeed.post(() -> openSelectedArticle());
    }

    private void openSelectedArticle() {
        // Null when onReady runs without a preceding tap, so nothing opens. Clearing afterwards
        // stops a later onReady from reopening the same article.
        if (selectedArticle != null) {
            ArticleDetailActivity.startWithData(context, selectedArticle);
        }
        selectedArticle = null;
    }
}
