/*
 * About screen with a fixed version label and links to the privacy page, the user agreement page
 * and the ICP page. The top-bar back button closes the screen. Taps on the bound views reach
 * onClick through the listeners set by the view binding class.
 */
package fenlezo.com.oscwx.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import fenlezo.com.oscwx.base.ActivityDialogHost;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qy.rishiji.R;

public class AboutActivity extends ActivityDialogHost {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.version)
    TextView version;


    @BindView(R.id.tv)
    TextView tv;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void init() {
        topBar.setTitle("关于我们").setTextColor(Color.BLACK);
        topBar.addLeftImageButton(R.mipmap.feed_black_back, R.id.top_bar_right_image).setOnClickListener(this::onBackClick);
        version.setText("V5.2");

    }

    private void onBackClick(View view) {
        finish();
    }


    @OnClick({R.id.qib_private, R.id.qib_user, R.id.tv_icp, R.id.tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qib_private:
                // Index 0 goes with the qib_private button and index 1 with qib_user;
                // PrivacyActivity decides what each index shows.
                PrivacyActivity.start(activity, 0);
                break;
            case R.id.qib_user:
                PrivacyActivity.start(activity, 1);
                break;
            // The tv_icp label and tv fall through to the same branch, so both open IcpActivity.
            case R.id.tv_icp:
            case R.id.tv:
                startActivity(new Intent(context, IcpActivity.class));
                break;

        }
    }

}
