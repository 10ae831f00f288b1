/*
 * Shows the privacy policy when the "type" extra is 0 or missing, and the user agreement for any
 * other value, in a WebView. Each loader posts a form to api/getPolicyInfo with a key naming the
 * document plus the channel id. On reply code 200 it loads the remote page named in the reply; on
 * any other code or an error it loads a bundled asset page. After every page load, two page
 * functions are called to insert the company and app names. The asset listing is read once and
 * cached in a static field shared by every instance.
 */
package fenlezo.com.oscwx.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fenlezo.com.oscwx.App;
import fenlezo.com.oscwx.entity.ChannelIdConfig;
import fenlezo.com.oscwx.entity.PolicyInfoModel;
import fenlezo.com.oscwx.base.ActivityDialogHost;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qy.rishiji.R;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

/**
 * 隐私政策和用户协议
 */
public class PrivacyActivity extends ActivityDialogHost {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Static, so the asset listing is read on the first hasAsset call and reused by later
     * instances for the rest of the process.
     */
    private static List<String> assetNames;

    /**
     * Any type other than 0 opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, PrivacyActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void init() {
        // A missing extra falls back to 0, which selects the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        webView.getSettings().setJavaScriptEnabled(true);//开启js支持
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // onPageFinished runs for remote and bundled pages alike, so both name replacements are
        // attempted whichever page loaded.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //替换公司名称
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
                //替换app名称
                webView.evaluateJavascript("textModify('" + getString(org.litepal.R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });

            }
        });

        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();

        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
    }

    /**
     * 获取 asset 目录下资源
     */
    private List<String> listAssets() {
        // Filled only once; later calls return the cached list without touching the AssetManager.
        if (assetNames == null) {
            try {
                String[] names = getAssets().list("");
                // A null listing becomes an empty list, so hasAsset then reports false for every
                // name.
                assetNames = Arrays.asList(names != null ? names : new String[0]);
            } catch (IOException e) {
                e.printStackTrace();
                // After a failed listing the cache is an empty list, so getPolicyUrl falls back to
                // the default page even on the oppo channel.
                assetNames = new ArrayList<>();
            }
        }
        return assetNames;
    }

    /**
     * 加载隐私政策
     */
    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        // The umengid value picks the document: the bare package id for the policy, with a
        // ".UserRule" suffix for the agreement.
        RxHttpFormParam form = RxHttp.postForm("api/getPolicyInfo");
        form.add("umengid", "com.qy.rishiji");
        form.add("channelId", ChannelIdConfig.getValue());
        // RxLife.toMain delivers the reply on the main thread and ties the subscription to this
        // activity's lifecycle, which is why the WebView can be touched directly in the callbacks.
        form.asClass(PolicyInfoModel.class).to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {
                    @Override
                    public void onError(Throwable t) {
                        hideLoading();

                        System.out.println("onError: " + t.getMessage());
                        // A failed request still shows a page, the bundled one chosen by
                        // getPolicyUrl.
                        webView.loadUrl(getPolicyUrl());
                    }

                    @Override
                    public void onNext(PolicyInfoModel model) {
                        System.out.println("onNext: " + model);
                        hideLoading();

                        // Only code 200 uses the remote page; any other code falls back to the
                        // bundled page. hideLoading runs in both onNext and onComplete.
                        if (model.getCode() == 200) {
                            // The remote address is a fixed base followed by the pageUrl from the
                            // reply's obj.
                            webView.loadUrl("https://policy.example/m/" + model.getObj().getPageUrl());

                        } else {
                            webView.loadUrl(getPolicyUrl());
                        }

                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();

                    }

                });
    }

    /**
     * On the channel "oppo" with privacy_policy_oppo.html bundled, that file is returned; every
     * other channel, or oppo without the file, gets privacy_policy.html.
     */
    private String getPolicyUrl() {
        String channelName = App.getInstance().getString(R.string.channel);
        if ("oppo".equals(channelName) && hasAsset("privacy_policy_oppo.html")) {
            return "file:///android_asset/privacy_policy_oppo.html";
        }
        return "file:///android_asset/privacy_policy.html";
    }

    /**
     * 加载用户协议
     */
    private void loadUserAgreement() {
        showLoading("加载中...");
        RxHttpFormParam form = RxHttp.postForm("api/getPolicyInfo");
        // Same request as the policy loader except for this key.
        form.add("umengid", "com.qy.rishiji.UserRule");
        form.add("channelId", ChannelIdConfig.getValue());
        form.asClass(PolicyInfoModel.class).to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {
                    @Override
                    public void onError(Throwable t) {
                        hideLoading();

                        System.out.println("onError: " + t.getMessage());
                        // The agreement has a single bundled fallback with no channel variant.
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }

                    @Override
                    public void onNext(PolicyInfoModel model) {
                        System.out.println("onNext: " + model);
                        hideLoading();

                        if (model.getCode() == 200) {
                            webView.loadUrl("https://policy.example/m/" + model.getObj().getPageUrl());

                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");

                        }

                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();

                    }

                });
    }


    /**
     * Goes through listAssets, so only the first call reads the asset directory.
     */
    private boolean hasAsset(String assetName) {
        return listAssets().contains(assetName);
    }

    private void onBackClick(View v) {
        finish();
    }
}
