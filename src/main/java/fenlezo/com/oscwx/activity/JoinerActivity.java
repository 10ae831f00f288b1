/*
 * Screen that joins two videos: each has its own VideoView, play button and range bar, and the
 * complete button starts a three-stage pipeline. process() pauses playback and starts a
 * ClipExportTask thread that cuts the first video to startTime..endTime. Its success calls
 * exportSecondClip, which cuts the second video to startMs..endMs. That success calls mergeClips,
 * which joins both cuts at the first video's size, deletes the two intermediates and closes the
 * screen. Two main-looper handlers poll every 50 ms to keep positionOne/positionTwo current, and
 * onResume seeks back to them.
 */
package fenlezo.com.oscwx.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import fenlezo.com.oscwx.App;
import fenlezo.com.oscwx.ViewIds;
import fenlezo.com.oscwx.base.BaseActivity;
import fenlezo.com.oscwx.data.DirUtils;
import fenlezo.com.oscwx.data.FileUtils;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qy.rishiji.R;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.HashMap;

public final class JoinerActivity extends BaseActivity {
    /**
     * End of the second video's window, in seconds: the range bar value divided by 1000.
     */
    private float endMs;
    private int videoHeight;
    /**
     * Last playback position of the first video in ms, written by its handler while playing and
     * read by onResume; it starts at 100, and onResume turns a 0 into 100.
     */
    private int positionOne = 100;

    /**
     * Drives the first video's 50 ms polling loop; its tick() is called whenever that video
     * starts.
     */
    private final Video1ProgressHandler progressHandlerOne = new Video1ProgressHandler();
    /**
     * Same role as positionOne, for the second video.
     */
    private int positionTwo = 100;
    private final Video2ProgressHandler progressHandlerTwo = new Video2ProgressHandler();

    /**
     * Size of the first video, read once in its prepare handler and used only as the merged output
     * size; both stay 0 until then.
     */
    private int videoWidth;

    /**
     * Start of the second video's window, in seconds.
     */
    private float startMs;

    // 裁剪时间
    private float startTime;
    /**
     * Window of the first video in seconds, set by the first range bar and read from the export
     * thread through getStartTime/getEndTime.
     */
    private float endTime;

    /**
     * Created lazily on the first findViewCached call.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * 清除中间文件
     */
    private final void deleteTempFiles(String path1, String path2) {
        // Called after each failed stage and after a successful merge; it deletes both paths, one
        // after the other.
        FileUtils.deleteFile(this, path1);
        FileUtils.deleteFile(this, path2);
    }

    /**
     * 单个裁剪
     */
    private final void exportSingleClip(String clipPath) {
        // Second step: cuts path2 to the startMs..endMs range into a new file. clipPath
        // is the first step's output, carried along so the join can use it or a failure can delete
        // it.
        App app = App.getInstance();
        Intrinsics.checkNotNullExpressionValue(app, "App.getInstance()");
        // New output name, built the same way as the first stage's output.
        String movPath = app.getMoviesPath() + "/video_" + DirUtils.getTimeName() + ".mp4";

        EpVideo videoClip = new EpVideo(path2);
        float start = startMs;

        // The second argument is a length: startMs 1.0 and endMs 4.0 give clip(1.0, 3.0).
        videoClip.clip(start, endMs - start);

        // Callbacks may arrive off the UI thread, so each one posts its work through runOnUiThread
        // before touching views.
        EpEditor.exec(videoClip, new EpEditor.OutputOption(movPath), new OnEditorListener() {

            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        hideLoading();
                        // Removes both the first stage's clip and this stage's partial output.
                        deleteTempFiles(clipPath, movPath);
                        Toast toast = Toast
                                .makeText(JoinerActivity.this, "处理失败，可能格式不支持或已处理过！", Toast.LENGTH_SHORT);
                        toast.show();
                        Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(…         show()\n        }");
                    }
                });
            }

            @Override
            public void onProgress(float progress) {
                System.out.println("progress: " + progress);
            }

            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // The third stage receives both intermediate clips, the first video's cut
                        // first.
                        mergeClips(clipPath, movPath);
                    }
                });

            }
        });
    }

    /**
     * 合并两段视频
     */
    private final void mergeClips(String path1, String path2) {
        App app = App.getInstance();
        Intrinsics.checkNotNullExpressionValue(app, "App.getInstance()");
        String movPath = app.getMoviesPath() + "/video_" + DirUtils.getTimeName() + ".mp4";

        ArrayList<EpVideo> videoClipList = new ArrayList<>();

        // List order sets join order, so the first video's cut plays before the second's.
        videoClipList.add(new EpVideo(path1));
        videoClipList.add(new EpVideo(path2));

        EpEditor.OutputOption editOutput = new EpEditor.OutputOption(movPath);
        // The output is sized to the first video as read in its onPrepared; if that never ran,
        // both values are still 0.
        editOutput.setWidth(videoWidth);
        editOutput.setHeight(videoHeight);

        EpEditor.merge(videoClipList, editOutput, new OnEditorListener() {
            @Override
            public void onFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        hideLoading();
                        // Only the two intermediates are removed on this path.
                        deleteTempFiles(path1, path2);
                        Toast toast = Toast
                                .makeText(JoinerActivity.this, "处理失败，可能格式不支持或已处理过！", Toast.LENGTH_SHORT);
                        toast.show();
                        Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(…         show()\n        }");
                    }
                });
            }

            @Override
            public void onProgress(final float progress) {
                System.out.println("progress: " + progress);
            }

            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        hideLoading();
                        // The intermediates are no longer needed once the merged file exists.
                        deleteTempFiles(path1, path2);
                        // Registers the merged file through FileUtils.scanFile, which matches the
                        // toast pointing to the system gallery.
                        FileUtils.scanFile(JoinerActivity.this, movPath);
                        Toast toast = Toast
                                .makeText(JoinerActivity.this, "保存成功！可在系统相册查看~", Toast.LENGTH_SHORT);
                        toast.show();
                        Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(…         show()\n        }");
                        // Closes the screen after a successful save.
                        JoinerActivity.this.finish();
                    }
                });
            }
        });

    }

    /**
     * 控制两个范围的进度条
     */
    private final void setupRangeBars() {
        // Bar values are in ms, because each range is set from MediaPlayer.getDuration(). Each
        // listener relabels both thumbs and stores the values divided by 1000.
        RangeSeekBar sb_range_time1 = (RangeSeekBar) findViewCached(ViewIds.sb_range_time1);
        sb_range_time1.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                RangeSeekBar leftBar = (RangeSeekBar) findViewCached(ViewIds.sb_range_time1);
                Intrinsics.checkNotNullExpressionValue(leftBar, "sb_range_time1");
                leftBar.getLeftSeekBar().setIndicatorText(FileUtils.formatTime((long) leftValue));
                RangeSeekBar rightBar = (RangeSeekBar) findViewCached(ViewIds.sb_range_time1);
                Intrinsics.checkNotNullExpressionValue(rightBar, "sb_range_time1");
                rightBar.getRightSeekBar().setIndicatorText(FileUtils.formatTime((long) rightValue));
                // For example, a left value of 2500 ms becomes startTime 2.5; these two fields
                // feed ClipExportTask.
                startTime = leftValue / 1000;
                endTime = rightValue / 1000;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });
        RangeSeekBar sb_range_time2 = (RangeSeekBar) findViewCached(ViewIds.sb_range_time2);
        sb_range_time2.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                RangeSeekBar leftBar = (RangeSeekBar) findViewCached(ViewIds.sb_range_time2);
                Intrinsics.checkNotNullExpressionValue(leftBar, "sb_range_time2");
                leftBar.getLeftSeekBar().setIndicatorText(FileUtils.formatTime((long) leftValue));
                RangeSeekBar rightBar = (RangeSeekBar) findViewCached(ViewIds.sb_range_time2);
                Intrinsics.checkNotNullExpressionValue(rightBar, "sb_range_time2");
                rightBar.getRightSeekBar().setIndicatorText(FileUtils.formatTime((long) rightValue));
                // Same conversion for the second video's window, which is read by
                // exportSingleClip.
                startMs = leftValue / 1000;
                endMs = rightValue / 1000;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
        });

    }

    /**
     * 两个视频播放器初始化
     */
    @SuppressLint("SetTextI18n")
    private final void setupVideoPlayers() {
        // Guards the prepare handler so its setup runs only once, even if the player prepares
        // again.
        Ref.BooleanRef firstReady = new Ref.BooleanRef();
        firstReady.element = false;
        ((VideoView) findViewCached(ViewIds.video_view1)).setVideoPath(path1);
        ((VideoView) findViewCached(ViewIds.video_view1)).setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer mediaPlayer) {
                if (firstReady.element) {
                    return;
                }
                firstReady.element = true;
                Intrinsics.checkNotNullExpressionValue(mediaPlayer, "it");
                // Width and height are captured here and used only by mergeClips.
                videoWidth = mediaPlayer.getVideoWidth();
                videoHeight = mediaPlayer.getVideoHeight();
                RangeSeekBar sb_range_time1 = (RangeSeekBar) findViewCached(ViewIds.sb_range_time1);
                // The range spans 0 to the duration in ms, and both thumbs are placed at its two
                // ends.
                sb_range_time1.setRange(0.0f, (float) mediaPlayer.getDuration(), 1000f);
                ((RangeSeekBar) findViewCached(ViewIds.sb_range_time1)).setProgress(0.0f, (float) mediaPlayer.getDuration());
                ((VideoView) findViewCached(ViewIds.video_view1)).start();
                // Starts the polling loop that switches the button icon and records positionOne.
                progressHandlerOne.tick();
            }
        });

        ((VideoView) findViewCached(ViewIds.video_view1)).setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // Loops playback: when the video ends it goes back to 0 and plays again.
            @Override
            public final void onCompletion(MediaPlayer mediaPlayer) {
                ((VideoView) findViewCached(ViewIds.video_view1)).seekTo(0);
                ((VideoView) findViewCached(ViewIds.video_view1)).start();
            }
        });
        ((QMUIAlphaImageButton) findViewCached(ViewIds.btn_play1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VideoView video_view1 = (VideoView) findViewCached(ViewIds.video_view1);
                Intrinsics.checkNotNullExpressionValue(video_view1, "video_view1");
                // Toggle: if playing, pause. Otherwise, first stop the other video by clicking its
                // button, which then takes its own pause branch, and only then start this one. As
                // a result, only one video plays at a time.
                if (video_view1.isPlaying()) {
                    ((VideoView) findViewCached(ViewIds.video_view1)).pause();
                } else {
                    VideoView video_view2 = (VideoView) findViewCached(ViewIds.video_view2);
                    Intrinsics.checkNotNullExpressionValue(video_view2, "video_view2");
                    if (video_view2.isPlaying()) {
                        ((QMUIAlphaImageButton) findViewCached(ViewIds.btn_play2)).performClick();
                    }
                    ((VideoView) findViewCached(ViewIds.video_view1)).start();
                    // Restarts the polling loop, which ended the last time it saw the video
                    // paused.
                    progressHandlerOne.tick();
                }
            }
        });

        // 第二视频
        Ref.BooleanRef secondReady = new Ref.BooleanRef();
        // Same once-only guard for the second player.
        secondReady.element = false;
        ((VideoView) findViewCached(ViewIds.video_view2)).setVideoPath(path2);
        ((VideoView) findViewCached(ViewIds.video_view2)).setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer mediaPlayer) {
                if (secondReady.element) {
                    return;
                }
                secondReady.element = true;

                ((VideoView) findViewCached(ViewIds.video_view2)).seekTo(100);
                // The second video is only moved to 100 ms and its bar set up; unlike the first,
                // it does not start playing on prepare.
                RangeSeekBar sb_range_time2 = (RangeSeekBar) findViewCached(ViewIds.sb_range_time2);
                Intrinsics.checkNotNullExpressionValue(mediaPlayer, "it");
                sb_range_time2.setRange(0.0f, (float) mediaPlayer.getDuration(), 1000f);
                ((RangeSeekBar) findViewCached(ViewIds.sb_range_time2)).setProgress(0.0f, (float) mediaPlayer.getDuration());

            }
        });

        ((VideoView) findViewCached(ViewIds.video_view2)).setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            // Same looping on completion as the first video.
            @Override
            public final void onCompletion(MediaPlayer mediaPlayer2) {
                ((VideoView) findViewCached(ViewIds.video_view2)).seekTo(0);
                ((VideoView) findViewCached(ViewIds.video_view2)).start();
            }
        });

        ((QMUIAlphaImageButton) findViewCached(ViewIds.btn_play2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VideoView video_view2 = (VideoView) findViewCached(ViewIds.video_view2);
                Intrinsics.checkNotNullExpressionValue(video_view2, "video_view2");

                // Mirror of the first button's toggle, with the roles swapped.
                if (video_view2.isPlaying()) {
                    ((VideoView) findViewCached(ViewIds.video_view2)).pause();
                } else {
                    VideoView video_view1 = (VideoView) findViewCached(ViewIds.video_view1);
                    Intrinsics.checkNotNullExpressionValue(video_view1, "video_view1");
                    if (video_view1.isPlaying()) {
                        ((QMUIAlphaImageButton) findViewCached(ViewIds.btn_play1)).performClick();
                    }
                    ((VideoView) findViewCached(ViewIds.video_view2)).start();
                    // Restarts the second video's polling loop.
                    progressHandlerTwo.tick();
                }
            }
        });

        ((VideoView) findViewCached(ViewIds.video_view1)).requestFocus();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_joiner;
    }

    @Override
    protected void onFirstLayout() {
        super.onFirstLayout();
        ((QMUITopBarLayout) findViewCached(ViewIds.top_bar)).post(new Runnable() {
            @Override
            public final void run() {
                // Posting to the top bar defers onViewsLaidOut() to a later message, so it runs
                // after onFirstLayout returns rather than inside it.
                onViewsLaidOut();
            }
        });
    }

    @Override
    protected void process() {
        VideoView video_view1 = (VideoView) findViewCached(ViewIds.video_view1);
        Intrinsics.checkNotNullExpressionValue(video_view1, "video_view1");
        // A click on a playing video's button takes its pause branch, so both videos are stopped
        // before the export starts.
        if (video_view1.isPlaying()) {
            ((QMUIAlphaImageButton) findViewCached(ViewIds.btn_play1)).performClick();
        }

        VideoView video_view2 = (VideoView) findViewCached(ViewIds.video_view2);
        Intrinsics.checkNotNullExpressionValue(video_view2, "video_view2");
        if (video_view2.isPlaying()) {
            ((QMUIAlphaImageButton) findViewCached(ViewIds.btn_play2)).performClick();
        }

        // This loading state is hidden by whichever stage fails, or by the merge's success.
        showLoading("正在处理拼接...");
        // The arguments are start=true, isDaemon=false, no class loader, no name and priority -1,
        // which leaves the priority unchanged. The thread runs ClipExportTask.invoke(), the first
        // stage.
        ThreadsKt.thread(true, false, null, null, -1, new ClipExportTask(this));

    }

    @Override
    protected void init() {
        // Nothing is wired up unless isPathValid() holds.
        if (isPathValid()) {
            QMUITopBarLayout topLayout = (QMUITopBarLayout) findViewCached(ViewIds.top_bar);
            topLayout.setTitle("视频拼接").setTextColor(Color.WHITE);

            topLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    finish();
                }
            });

            // The right-hand complete button calls startProcess().
            ImageButton completeBtn = topLayout.addRightImageButton(R.mipmap.ic_complete, R.id.top_bar_right_image);

            Intrinsics.checkNotNullExpressionValue(completeBtn, "completeBtn");
            completeBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            completeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    startProcess();
                }
            });

            // Players are set up before the bars' listeners; the bars get their ranges only once
            // each player prepares.
            setupVideoPlayers();
            setupRangeBars();
            showBanner((FrameLayout) findViewCached(ViewIds.banner_container), (ViewGroup) findViewById(R.id.bannerView2));
        }
    }

    /**
     * Looks each id up once and then serves it from the map. A null result is stored too, but get
     * returns null for it, so the next call looks that id up again.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }

        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoView video_view1 = (VideoView) findViewCached(ViewIds.video_view1);
        Intrinsics.checkNotNullExpressionValue(video_view1, "video_view1");
        // Pausing through the button lets the handler's next pending tick see the stopped video
        // and show the play icon.
        if (video_view1.isPlaying()) {
            ((QMUIAlphaImageButton) findViewCached(ViewIds.btn_play1)).performClick();
        }
        VideoView video_view2 = (VideoView) findViewCached(ViewIds.video_view2);
        Intrinsics.checkNotNullExpressionValue(video_view2, "video_view2");
        if (video_view2.isPlaying()) {
            ((QMUIAlphaImageButton) findViewCached(ViewIds.btn_play2)).performClick();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onResume() {
        super.onResume();
        VideoView video_view1 = (VideoView) findViewCached(ViewIds.video_view1);
        Intrinsics.checkNotNullExpressionValue(video_view1, "video_view1");
        // Only a paused view is moved, to the last position its handler recorded; a 0 becomes 100
        // first.
        if (!video_view1.isPlaying()) {
            if (positionOne == 0) {
                positionOne = 100;
            }
            ((VideoView) findViewCached(ViewIds.video_view1)).seekTo(positionOne);

        }
        VideoView video_view2 = (VideoView) findViewCached(ViewIds.video_view2);
        Intrinsics.checkNotNullExpressionValue(video_view2, "video_view2");
        // Same restore for the second video from positionTwo.
        if (!video_view2.isPlaying()) {
            if (positionTwo == 0) {
                positionTwo = 100;
            }
            ((VideoView) findViewCached(ViewIds.video_view2)).seekTo(positionTwo);
        }
    }

    // 供 ClipExportTask 访问
    String getFirstVideoPath() {
        return path1;
    }

    /**
     * Read by ClipExportTask on its worker thread.
     */
    float getStartTime() {
        return startTime;
    }

    float getEndTime() {
        return endTime;
    }

    /**
     * Lets ClipExportTask's failure path hide the loading state.
     */
    void dismissLoading() {
        hideLoading();
    }

    /**
     * Entry into the second stage, called from ClipExportTask's success callback on the UI thread.
     */
    void exportSecondClip(String clipPath) {
        exportSingleClip(clipPath);
    }

    /**
     * 第一视频进度
     */
    private final class Video1ProgressHandler extends Handler {
        /**
         * Calls tick() again; posted 50 ms later for as long as the video plays.
         */
        private final Runnable tickRunnable;

        /**
         * Sends message 0, which handleMessage handles on the main looper.
         */
        public final void tick() {
            sendEmptyMessage(0);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            super.handleMessage(msg);
            VideoView video_view1 = (VideoView) findViewCached(ViewIds.video_view1);
            Intrinsics.checkNotNullExpressionValue(video_view1, "video_view1");
            // While playing: show the pause icon, record the position and schedule the next tick
            // in 50 ms. Once it is not playing, the loop shows the play icon and ends, so it has
            // to be restarted with tick().
            if (video_view1.isPlaying()) {
                ((QMUIAlphaImageButton) findViewCached(ViewIds.btn_play1)).setImageResource(R.mipmap.ic_video_pause);
                VideoView video_view = (VideoView) findViewCached(ViewIds.video_view1);
                Intrinsics.checkNotNullExpressionValue(video_view, "video_view1");
                positionOne = video_view.getCurrentPosition();
                this.postDelayed(this.tickRunnable, 50L);
            } else {
                ((QMUIAlphaImageButton) findViewCached(ViewIds.btn_play1)).setImageResource(R.mipmap.ic_video_play);
            }
        }

        Video1ProgressHandler() {
            // The main looper makes handleMessage run on the UI thread, where it can touch views.
            super(Looper.getMainLooper());
            this.tickRunnable = new Runnable() {
                @Override
                public final void run() {
                    tick();
                }
            };
        }
    }

    /**
     * 第二视频进度
     */
    private final class Video2ProgressHandler extends Handler {
        /**
         * Re-sends the tick every 50 ms while the second video plays.
         */
        private final Runnable tickRunnable;

        public final void tick() {
            sendEmptyMessage(0);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            super.handleMessage(msg);
            VideoView video_view2 = (VideoView) findViewCached(ViewIds.video_view2);
            Intrinsics.checkNotNullExpressionValue(video_view2, "video_view2");
            // Same loop as the first handler, recording positionTwo and the second button's icon.
            if (video_view2.isPlaying()) {
                ((QMUIAlphaImageButton) findViewCached(ViewIds.btn_play2)).setImageResource(R.mipmap.ic_video_pause);
                VideoView video_view = (VideoView) findViewCached(ViewIds.video_view2);
                Intrinsics.checkNotNullExpressionValue(video_view, "video_view2");
                positionTwo = video_view.getCurrentPosition();
                this.postDelayed(this.tickRunnable, 50L);
            } else {
                ((QMUIAlphaImageButton) findViewCached(ViewIds.btn_play2)).setImageResource(R.mipmap.ic_video_play);
            }
        }

        Video2ProgressHandler() {
            // Main looper, so view updates run on the UI thread.
            super(Looper.getMainLooper());
            this.tickRunnable = new Runnable() {
                @Override
                public final void run() {
                    tick();
                }
            };
        }
    }
}
