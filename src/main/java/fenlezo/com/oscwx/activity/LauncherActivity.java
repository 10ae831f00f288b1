package fenlezo.com.oscwx.activity;

import android.content.Intent;

import fenlezo.com.oscwx.MainActivity;
import fenlezo.com.oscwx.base.BaseActivity;

import com.qy.rishiji.R;

/**
 * The launch screen: once its launch ad is over (through the ad gate), it opens MainActivity.
 */
public class LauncherActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void init() {
        showAd();
    }

    @Override
    protected void onPostInit() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
