/*
 * Settings screen that turns taps on five items into navigation. Feedback, about, personalized-ad
 * settings and privacy each open their own screen, while share builds a text message and hands it
 * to the system share sheet. The layout comes from getLayoutId, and the generated binding class
 * wires the top bar and the click handler, so initData has nothing to load.
 */
package fenlezo.com.oscwx.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import fenlezo.com.oscwx.activity.AboutActivity;
import fenlezo.com.oscwx.activity.AdviceActivity;
import fenlezo.com.oscwx.activity.PrivacyActivity;
import fenlezo.com.oscwx.activity.SetPersonalizedActivity;
import fenlezo.com.oscwx.base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qy.rishiji.R;

public class SetFragment extends BaseFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected void initData() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set;
    }

    @OnClick({R.id.qib_feedback, R.id.qib_about, R.id.qib_share,R.id.qib_ad_set,R.id.qib_private})
    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.qib_feedback:
                intent = new Intent(activity, AdviceActivity.class);
                startActivity(intent);
                break;
            case R.id.qib_about:
                intent = new Intent(activity, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.qib_share:
                // The app name is read from string resources at click time and spliced into a
                // fixed invitation sentence.
                String context_text = "这么有趣的APP,赶快搜索" + activity.getString(org.litepal.R.string.app_name) + "来下载体验下吧!";
                shareApp(activity, context_text);
                break;
            case R.id.qib_ad_set:
                intent = new Intent(activity, SetPersonalizedActivity.class);
                startActivity(intent);
                break;
            case R.id.qib_private:
                PrivacyActivity.start(activity, 0);
                break;
        }
    }

    /**
     * Sends a plain-text ACTION_SEND wrapped in a chooser titled with the app name, so the user
     * picks the receiving app each time. NEW_TASK lets this start from a Context that is not an
     * Activity.
     */
    public static void shareApp(Context context, String extraText) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        //添加分享内容
        intent.putExtra(Intent.EXTRA_TEXT, extraText);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(intent, context.getString(org.litepal.R.string.app_name)));
    }

}
