/*
 * Plays one video in NiceVideoPlayer with a TxVideoPlayerController, using the title and path
 * passed in through start. Playback begins as soon as init runs, and a banner is shown below the
 * player. The shared player is released both when the screen stops and when it is destroyed. Back
 * first leaves full screen before leaving the activity.
 */
package fenlezo.com.oscwx.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import fenlezo.com.oscwx.base.BaseActivity;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qy.rishiji.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

public class SimplePlayer extends BaseActivity {
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;

    /**
     * The video path is stored under the "rawId" key, which initPlayer reads back.
     */
    public static void start(Context context, String title, String path) {
        Intent starter = new Intent(context, SimplePlayer.class);
        starter.putExtra("title", title);
        starter.putExtra("rawId", path);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void init() {
        initPlayer();
    }

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        // The title is used for both the top bar and the player controller.
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        videoPlayer.setPlayerType(222);
        // The controller is attached after setUp and before start, so it is in place when playback
        // begins.
        videoPlayer.setUp(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
        showBanner((FrameLayout) bannerView, findViewById(R.id.bannerView2));
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The shared player is released before the base class tears down the activity.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player is released on every stop as well as at destroy, so it is released each time
        // the screen is hidden.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void doOnBackPressed() {
        // Back is first given to the player: when isFullScreen() is true, exitFullScreen() handles it and the screen
        // stays. Only otherwise does the activity go back.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.doOnBackPressed();
        }
    }

}
