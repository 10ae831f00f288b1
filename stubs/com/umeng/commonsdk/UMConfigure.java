/*
 * Stand-in for Umeng analytics (com.umeng.umsdk:common). The served AAR's classes carry no stack map
 * frames and fail Java's verifier under Robolectric, so this plain stand-in takes the pre-init call:
 * it keeps the app key and channel and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    private static String appKey;
    private static String channel;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }
}
