package fenlezo.com.oscwx.data;

import android.app.Application;

import fenlezo.com.oscwx.common.AppConfig;

import rxhttp.wrapper.param.RxHttp;

/**
 * Sets up what the served libraries need before the app uses them.
 */
public final class ThirdPartyInit {
    private ThirdPartyInit() {
    }

    /** The HTTP client's requests go to the policy server named in AppConfig. */
    public static void init(Application application) {
        RxHttp.setBaseUrl(AppConfig.policyBaseUrl);
    }
}
