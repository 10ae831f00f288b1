package fenlezo.com.oscwx.base;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import VideoHandle.OnEditorListener;

import fenlezo.com.oscwx.common.AdManager;
import fenlezo.com.oscwx.common.AppConfig;
import fenlezo.com.oscwx.data.FileUtils;

import java.io.File;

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
        afterAd(this::onPostInit);
    }

    private void afterAd(Runnable next) {
        if (AppConfig.adDisabled) {
            getWindow().getDecorView().post(next);
        } else {
            AdManager.getInstance().showInterstitial(this, next);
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

    // The video tools: the paths they were started with, their steps and the editor listener.

    /** The video the tool works on (extra "path1"), and the joiner's second video ("path2"). */
    protected String path1;
    protected String path2;

    /** Reads the path extras; false, and the screen closes, when the first video is not there. */
    protected boolean isPathValid() {
        path1 = getIntent().getStringExtra("path1");
        path2 = getIntent().getStringExtra("path2");
        if (path1 != null && new File(path1).isFile()) {
            return true;
        }
        Toast.makeText(this, "视频不存在！", Toast.LENGTH_SHORT).show();
        finish();
        return false;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onFirstLayout();
    }

    /** Runs once the screen is created; a tool posts onViewsLaidOut() from here. */
    protected void onFirstLayout() {
    }

    /** The views are laid out: the screen's ad gate runs. */
    protected void onViewsLaidOut() {
        showAd();
    }

    /** The tool's save button: process() runs after the ad gate. */
    protected void startProcess() {
        afterAd(this::process);
    }

    /** The tool's work, writing its output file. */
    protected void process() {
    }

    /** Ends an edit into outputPath: on success the file is scanned and the screen closes. */
    protected OnEditorListener createEditorListener(String outputPath) {
        return new OnEditorListener() {
            @Override
            public void onSuccess() {
                runOnUiThread(() -> {
                    hideLoading();
                    FileUtils.scanFile(BaseActivity.this, outputPath);
                    Toast.makeText(BaseActivity.this, "保存成功！可在系统相册查看~", Toast.LENGTH_SHORT).show();
                    finish();
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(() -> {
                    hideLoading();
                    FileUtils.deleteFile(BaseActivity.this, outputPath);
                    Toast.makeText(BaseActivity.this, "处理失败，可能格式不支持或已处理过！", Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onProgress(float progress) {
            }
        };
    }
}
