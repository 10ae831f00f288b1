/*
 * Stand-in for the ad service: the code names no ad SDK, so there is nothing to show. Banner and
 * feed containers stay empty, and an ad gate calls its callback at once (posted).
 */
package fenlezo.com.oscwx.common;

import android.app.Activity;
import android.view.ViewGroup;

public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
    }

    public void load(boolean show) {
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }

    public void showFeed(Activity activity, ViewGroup container) {
    }

    public void showInterstitial(Activity activity, Runnable onClosed) {
        activity.getWindow().getDecorView().post(onClosed);
    }
}
