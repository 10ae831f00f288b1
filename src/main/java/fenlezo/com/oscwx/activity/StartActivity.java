/*
 * Routes launch through the privacy prompt: showPrivacy reports whether it showed the dialog. If
 * it did not, LauncherActivity opens at once; otherwise agreeing opens it and declining only
 * closes this screen. This activity finishes on every path.
 */
package fenlezo.com.oscwx.activity;

import fenlezo.com.oscwx.base.ActivityDialogHost;
import fenlezo.com.oscwx.view.PrivacyDialog;

import com.qy.rishiji.R;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class StartActivity extends ActivityDialogHost {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override protected void init() {
        boolean needShow = PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
            @Override
            public void onNoClick() {
                finish();
            }

            @Override
            public void onYesClick() {
                // Anko's internalStartActivity with an empty Pair array starts LauncherActivity
                // with no extras.
                AnkoInternals.internalStartActivity(StartActivity.this, LauncherActivity.class, new Pair[0]);
                finish();
            }
        });
        // 无需显示隐私弹窗时直接进入启动页
        if(!needShow) {
            AnkoInternals.internalStartActivity(StartActivity.this, LauncherActivity.class, new Pair[0]);
            finish();
        }
    }
}
