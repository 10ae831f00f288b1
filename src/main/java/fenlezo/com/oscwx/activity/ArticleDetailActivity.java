/*
 * Shows an article as HTML in a web view. The source is either a DataModel that carries the
 * content or an ArticleModel that names an asset file, chosen by which intent extra is present.
 * The content is parsed with Jsoup on a new thread. Images are made full width with automatic
 * height, and links lose their href. The result is then posted to the main thread, which hides the
 * loading indicator and loads the HTML.
 */
package fenlezo.com.oscwx.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import fenlezo.com.oscwx.base.BaseActivity;
import fenlezo.com.oscwx.data.ResourceHelper;
import fenlezo.com.oscwx.entity.ArticleModel;
import fenlezo.com.oscwx.entity.DataModel;
import fenlezo.com.oscwx.view.ProgressWebView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qy.rishiji.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends BaseActivity {

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    private DataModel dataModel;
    private ArticleModel articleModel;

    public static void startWithArticle(Context context, ArticleModel articleModel) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        // This key must match the one init reads; the model travels as a Serializable extra.
        intent.putExtra("articleModel", articleModel);
        context.startActivity(intent);
    }

    public static void startWithData(Context context, DataModel dataModel) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", dataModel);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }


    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        dataModel = (DataModel) getIntent().getSerializableExtra("model");
        // With neither extra present, nothing is loaded and the title stays unset.
        if (dataModel != null) {
            topBar.setTitle(dataModel.title);
            loadContent(dataModel.content);
        }
        articleModel = (ArticleModel) getIntent().getSerializableExtra("articleModel");
        if (articleModel != null) {
            topBar.setTitle(articleModel.title);
            loadContent(ResourceHelper.readAsset(articleModel.filePath));
        }

    }

    private void loadContent(final String content) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Element contentEt = Jsoup.parse(content);
                    Elements img = contentEt.getElementsByTag("img");
                    for (Element element : img) {
                        // Dropping the inline style removes any fixed image size, so the width and
                        // height attributes set next decide the layout.
                        element.removeAttr("style");
                        element.attr("width", "100%").attr("height", "auto");
                    }

                    Elements as = contentEt.getElementsByTag("a");
                    for (Element element : as) {
                        // Without href the anchors keep their text, but tapping them leads
                        // nowhere.
                        element.removeAttr("href");
                    }
                    final String html = contentEt.toString();
                    // Views may only be changed on the main thread, so hiding the loader and
                    // loading the web view are posted through topBar.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // With a null base URL the page has no origin, so relative links and
                            // image paths have nothing to resolve against.
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }

    private void onBackClick(View view) {
        finish();
    }
}
