package fenlezo.com.oscwx.data;

import android.app.Application;

/**
 * Sets up what the served libraries need before the app uses them.
 */
public final class ThirdPartyInit {
    private ThirdPartyInit() {
    }

    public static void init(Application application) {
    }
}
