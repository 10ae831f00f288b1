/*
 * Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer, not served): plays a path or URL with
 * Android's MediaPlayer on a SurfaceView under its controller, and can fill the screen.
 */
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * Plays through Android's MediaPlayer on a SurfaceView, while the public NiceVideoPlayer draws on
 * a TextureView and can also play with IjkPlayer. Each state change goes straight to the
 * controller's onStateChanged.
 */
public class NiceVideoPlayer extends FrameLayout implements SurfaceHolder.Callback {
    private final FrameLayout container;
    private TxVideoPlayerController controller;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private String url;
    private Map<String, String> headers;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        addView(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        container.addView(surfaceView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Only Android's own MediaPlayer is there, so every type plays with it. */
    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        container.removeView(this.controller);
        this.controller = controller;
        controller.setPlayer(this);
        container.addView(controller, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /** Starting releases whatever was playing (this player's last run too), then prepares and plays. */
    public void start() {
        NiceVideoPlayerManager.instance().setCurrent(this);
        // The public player's start() acts only from its idle state, but this one builds a new
        // MediaPlayer on every call.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            mp.start();
            showState(TxVideoPlayerController.STATE_PLAYING);
        });
        mediaPlayer.setOnCompletionListener(mp -> showState(TxVideoPlayerController.STATE_COMPLETED));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            fail();
            return true;
        });
        if (surfaceHolder != null) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            mediaPlayer.prepareAsync();
            showState(TxVideoPlayerController.STATE_PREPARING);
        } catch (Exception e) {
            fail();
        }
    }

    /** A source that cannot play frees the MediaPlayer; the play button tries again. */
    private void fail() {
        mediaPlayer.release();
        mediaPlayer = null;
        showState(TxVideoPlayerController.STATE_ERROR);
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    void pause() {
        mediaPlayer.pause();
        showState(TxVideoPlayerController.STATE_PAUSED);
    }

    void restart() {
        mediaPlayer.start();
        showState(TxVideoPlayerController.STATE_PLAYING);
    }

    boolean hasPlayer() {
        return mediaPlayer != null;
    }

    /** Fills the screen in landscape: the picture moves into the window's content view. */
    void enterFullScreen() {
        if (fullScreen) {
            return;
        }
        Activity activity = activity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        removeView(container);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container,
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        fullScreen = true;
        controller.onFullScreenChanged(true);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Leaves full screen; false when it was not in it. */
    public boolean exitFullScreen() {
        if (!fullScreen) {
            return false;
        }
        Activity activity = activity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((ViewGroup) container.getParent()).removeView(container);
        addView(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        fullScreen = false;
        controller.onFullScreenChanged(false);
        return true;
    }

    /** Stops and frees the MediaPlayer; a later start() plays again from the beginning. */
    void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            showState(TxVideoPlayerController.STATE_IDLE);
        }
    }

    private void showState(int state) {
        if (controller != null) {
            controller.onStateChanged(state);
        }
    }

    private Activity activity() {
        Context context = getContext();
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(null);
        }
    }
}
