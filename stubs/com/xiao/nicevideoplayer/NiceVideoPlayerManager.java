/*
 * Stand-in for NiceVideoPlayer's manager (com.xiao.nicevideoplayer, not served): keeps the one
 * player that plays.
 */
package com.xiao.nicevideoplayer;

public final class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();

    private NiceVideoPlayer current;

    private NiceVideoPlayerManager() {
    }

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    /**
     * Releases the current player even when it is the one passed in, while the public manager
     * releases only a different one.
     */
    void setCurrent(NiceVideoPlayer player) {
        releaseNiceVideoPlayer();
        current = player;
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
