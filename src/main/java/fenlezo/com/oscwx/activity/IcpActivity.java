/*
 * Shows activity_icp under a top bar titled 备案信息 in black, whose back button finishes the screen.
 */
package fenlezo.com.oscwx.activity;

import android.graphics.Color;

import fenlezo.com.oscwx.base.ActivityDialogHost;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qy.rishiji.R;

/**
 * 备案信息: the app's filing information, from the icp_info string.
 */
public class IcpActivity extends ActivityDialogHost {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_icp;
    }

    @Override
    protected void init() {
        // The layout must hold a QMUITopBarLayout with id topBar; otherwise findViewById returns
        // null and init throws.
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("备案信息").setTextColor(Color.BLACK);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }
}
