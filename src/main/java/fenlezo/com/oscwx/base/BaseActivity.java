package fenlezo.com.oscwx.base;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import fenlezo.com.oscwx.common.AdManager;
import fenlezo.com.oscwx.common.AppConfig;

/**
 * Adds the ads to the screen (through AdManager) and the back step that subclasses can take over.
 */
public abstract class BaseActivity extends ActivityDialogHost {

    protected void showBanner(FrameLayout bannerView) {
        if (!AppConfig.adDisabled) {
            AdManager.getInstance().showBanner(this, bannerView);
        }
    }

    /** The second container is the lower banner slot that some layouts carry. */
    protected void showBanner(FrameLayout bannerView, ViewGroup secondBannerView) {
        showBanner(bannerView);
        if (!AppConfig.adDisabled && secondBannerView != null) {
            AdManager.getInstance().showBanner(this, secondBannerView);
        }
    }

    /** The ad gate: onPostInit() runs once the ad is over, or at once when there is none. */
    protected void showAd() {
        if (AppConfig.adDisabled) {
            getWindow().getDecorView().post(this::onPostInit);
        } else {
            AdManager.getInstance().showInterstitial(this, this::onPostInit);
        }
    }

    protected void onPostInit() {
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    /**
     * The tools' finishing step (the complete button: save, export): process() runs once the ad is
     * over, or at once when there is none.
     */
    protected void startProcess() {
        if (AppConfig.adDisabled) {
            process();
        } else {
            AdManager.getInstance().showInterstitial(this, this::process);
        }
    }

    protected void process() {
    }
}
