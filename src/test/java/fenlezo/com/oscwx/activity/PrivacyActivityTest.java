/*
 * Tests the policy page against a local PolicyServer: load sets AppConfig.policyBaseUrl, runs
 * ThirdPartyInit, opens PrivacyActivity with a type and polls until the web view loads a URL. A
 * server serving its data loads the remote page, while a server that is down or has no data leads
 * to a bundled asset instead.
 */
package fenlezo.com.oscwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import fenlezo.com.oscwx.common.AppConfig;
import fenlezo.com.oscwx.data.ThirdPartyInit;

import com.qy.rishiji.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.Properties;

import policy.server.PolicyServer;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    private PolicyServer server;

    @After
    public void stopServer() {
        // Each test assigns server, so it is stopped here even when an assertion failed.
        server.stop();
    }

    /** Points the app at the policy server, opens the page and waits for the WebView to load. */
    private WebView load(int type, String baseUrl) throws InterruptedException {
        // The base URL is a static field, set before ThirdPartyInit and the activity run.
        AppConfig.policyBaseUrl = baseUrl;
        ThirdPartyInit.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent().putExtra("type", type);
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        WebView view = activity.findViewById(R.id.webView);
        ShadowWebView web = shadowOf(view);
        // Up to 400 rounds of 25 ms, about 10 s, with no failure if no URL arrives; the callers'
        // URL assertions catch that.
        for (int i = 0; i < 400 && web.getLastLoadedUrl() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        // Any dialog the screen showed while loading must be closed by the time the page is
        // loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return view;
    }

    @Test
    public void answer200LoadsTheRemotePage() throws Exception {
        // Port 0 lets the server pick a free port, which server.url() reports.
        server = PolicyServer.start(0, PolicyServer.load(PolicyServer.DATA));
        assertEquals("https://policy.example/m/rishiji/privacy_policy.html", shadowOf(load(0, server.url())).getLastLoadedUrl());
    }

    @Test
    public void serverDownLoadsTheBundledPolicyAndFillsItIn() throws Exception {
        server = PolicyServer.start(0, new Properties());
        // Stopped right after starting, so the URL points at a closed port and the request fails.
        server.stop();
        WebView view = load(0, server.url());
        ShadowWebView web = shadowOf(view);
        assertEquals("file:///android_asset/privacy_policy.html", web.getLastLoadedUrl());
        // The shadow web view does not fire onPageFinished, so the test calls it, and the client
        // then evaluates textModify with a name on the bundled page.
        web.getWebViewClient().onPageFinished(view, web.getLastLoadedUrl());
        assertEquals("textModify('宠物日记')", web.getLastEvaluatedJavascript());
    }

    @Test
    public void userAgreementFallsBackOnAnyOtherCode() throws Exception {
        // A running server with empty data still sends type 1 to the bundled user agreement.
        server = PolicyServer.start(0, new Properties());
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(load(1, server.url())).getLastLoadedUrl());
    }
}
