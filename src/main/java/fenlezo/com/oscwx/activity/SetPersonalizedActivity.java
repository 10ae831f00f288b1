/*
 * Shows and toggles the ad personalization setting kept by AdPersonalization. init picks the open
 * or closed icon from the current value; each click shows the icon for the opposite value and then
 * stores that value.
 */
package fenlezo.com.oscwx.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import rishiji.com.oscwx.base.AdPersonalization;
import fenlezo.com.oscwx.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qy.rishiji.R;

/**
 * 个性化设置
 */
public class SetPersonalizedActivity extends BaseActivity {
    @BindView(R.id.qib_personalized_ad)
    ImageView qibPersonalizedAd;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_personalized;
    }

    @Override
    protected void init() {
        topBar.setTitle("设置").setTextColor(Color.BLACK);
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        if (AdPersonalization.isEnabled()) {
            qibPersonalizedAd.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qibPersonalizedAd.setImageResource(R.mipmap.icon_set_notice_close);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick(R.id.qib_personalized_ad)
    public void viewClick(View view) {
        // The id check keeps the toggle limited to the personalization image.
        if (view.getId() == R.id.qib_personalized_ad) {
            // 切换广告个性化设置
            boolean openStatus = !AdPersonalization.isEnabled();
            if (AdPersonalization.isEnabled()) {
                qibPersonalizedAd.setImageResource(R.mipmap.icon_set_notice_close);
            } else {
                qibPersonalizedAd.setImageResource(R.mipmap.icon_set_notice_open);
            }
            AdPersonalization.setEnabled(openStatus);
        }
    }
}
