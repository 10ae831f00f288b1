/*
 * Stand-in for NiceVideoPlayer's TxVideoPlayerController (com.xiao.nicevideoplayer, not served):
 * over the picture it shows the title and the play state, with a play/pause and a full screen
 * button.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows only a title, a state text and two text buttons, while the public TxVideoPlayerController
 * also has a cover image and a seek bar with the position and duration.
 */
public class TxVideoPlayerController extends FrameLayout {
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PLAYING = 2;
    static final int STATE_PAUSED = 3;
    static final int STATE_COMPLETED = 4;
    static final int STATE_ERROR = 5;

    private final TextView title;
    private final TextView state;
    private final TextView playButton;
    private final TextView fullScreenButton;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = text(context);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        state = text(context);
        addView(state, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.END);
        playButton = text(context);
        playButton.setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.pause();
            } else if (player.hasPlayer()) {
                player.restart();
            } else {
                player.start();
            }
        });
        bar.addView(playButton);
        fullScreenButton = text(context);
        fullScreenButton.setText("全屏");
        fullScreenButton.setOnClickListener(v -> {
            if (!player.exitFullScreen()) {
                player.enterFullScreen();
            }
        });
        bar.addView(fullScreenButton);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        onStateChanged(STATE_IDLE);
    }

    private static TextView text(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 24, 24, 24);
        return view;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    void setPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    void onStateChanged(int newState) {
        state.setText(newState == STATE_PREPARING ? "正在准备…" : newState == STATE_COMPLETED ? "播放完成"
                : newState == STATE_ERROR ? "播放错误" : "");
        playButton.setText(newState == STATE_PLAYING || newState == STATE_PREPARING ? "暂停" : "播放");
        playButton.setEnabled(newState != STATE_PREPARING);
    }

    void onFullScreenChanged(boolean fullScreen) {
        fullScreenButton.setText(fullScreen ? "退出全屏" : "全屏");
    }
}
