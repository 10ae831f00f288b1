/*
 * Lists articles in a two-column staggered grid, taking the data set from the type extra, and lets
 * each be opened or played as audio. A tap on an item or on its play button stores the article and
 * a mode in selectedArticle and playMode, then calls showAd. playPendingItem, posted from
 * onPostInit, acts on whatever is stored: mode 0 opens the detail screen and mode 1 streams the
 * article's url. Players are created and released under the activity's lock, and onPause releases
 * the current one.
 */
package fenlezo.com.oscwx.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import adapter.ArticleAdapter2;
import fenlezo.com.oscwx.base.BaseActivity;
import fenlezo.com.oscwx.decoration.GridSpacingDecoration;
import fenlezo.com.oscwx.entity.ArticleModel;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qy.rishiji.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.io.IOException;

public class MoreActivity extends BaseActivity {

    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private ArticleAdapter2 adapter;
    private ArticleModel selectedArticle;
    private MediaPlayer mediaPlayer;
    /**
     * -1 matches no case in playPendingItem; the click handlers set 0 for details and 1 for audio.
     */
    private int playMode = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // Posting defers the check to a later turn of the UI thread instead of running it inside
        // onPostInit.
        topBar.post(() -> playPendingItem());
    }

    private void playPendingItem() {
        // Nothing has been tapped yet, so there is nothing to open or play.
        if (selectedArticle == null) {
            return;
        }
        switch (playMode) {
            case 0:
                ArticleDetailActivity.startWithArticle(context, selectedArticle);
                break;
            case 1:
                playAudio(selectedArticle.url, 1);
                break;
        }
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        topBar.setTitle("全部");

        rv1.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Two spans to match the layout manager; both spacings are converted from dp to pixels for
        // this screen.
        rv1.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(host, 5), QMUIDisplayHelper.dp2px(host, 12)));

        int type = getIntent().getIntExtra("type", 0);
        // Starts with no data; setList below fills it.
        adapter = new ArticleAdapter2(null);
        rv1.setAdapter(adapter);
        // Taps on the play view go to the child click listener instead of the item click listener.
        adapter.addChildClickViewIds(R.id.play);
        // Any other type, including the default 0, leaves the list empty.
        switch (type) {
            case 1:
                adapter.setList(ArticleModel.getData());
                break;
            case 2:
                adapter.setList(ArticleModel.getData2());
                break;
            case 3:
                adapter.setList(ArticleModel.getData3());
                break;
        }
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onDetailClick(adapter1, view, position);
        });
        adapter.setOnItemChildClickListener((quickAdapter1, view1, position) -> {
            onPlayClick(quickAdapter1, view1, position);
        });

        ViewGroup fl = findViewById(R.id.bannerView2);
        showBanner(bannerView, fl);


    }

    private void onBackClick(View v) {
        finish();
    }

    private void onDetailClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        this.playMode = 0;
        this.selectedArticle = this.adapter.getItem(position);
        showAd();
    }

    private void onPlayClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view1, int position) {
        this.playMode = 1;
        this.selectedArticle = adapter.getItem(position);
        showAd();
    }

    /**
     * The player is built on a background thread, holding the activity's lock that releasePlayer
     * also takes. Each call releases the previous player first, so only one plays at a time.
     * Playback starts, and loading is hidden, only once preparation completes, on the player that
     * was prepared.
     */
    private void playAudio(String url, int flag) {
        new Thread() {
            @Override
            public void run() {
                super.run();

                // The same lock as the synchronized releasePlayer, so a release from onPause
                // cannot run halfway through building the new player.
                synchronized (MoreActivity.this) {
                    //释放上一个播放器
                    releasePlayer();

                    mediaPlayer = new MediaPlayer();
                    // Set before preparing starts, so a quick preparation is not missed.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                            hideLoading();
                        }
                    });
                    try {
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(url);// 设置数据源
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        // On failure the trace is printed and onPrepared never fires, so nothing
                        // starts and hideLoading is not called from here.
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops audio as the screen leaves the foreground.
        releasePlayer();
    }

    /**
     * Stops a playing player before releasing it. An IllegalStateException from a player whose
     * state disallows these calls is swallowed, so callers never see it.
     */
    private synchronized void releasePlayer() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
        } catch (IllegalStateException e) {
        }
    }
}
