/*
 * Stand-in for NiceVideoPlayer's manager (com.xiao.nicevideoplayer, not served): keeps the one
 * player that plays; a() is the instance, b() releases that player.
 */
package com.xiao.nicevideoplayer;

public final class f_2 {
    private static final f_2 INSTANCE = new f_2();

    private NiceVideoPlayer current;

    private f_2() {
    }

    public static f_2 a() {
        return INSTANCE;
    }

    void setCurrent(NiceVideoPlayer player) {
        b();
        current = player;
    }

    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
