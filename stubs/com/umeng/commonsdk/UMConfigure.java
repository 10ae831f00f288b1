/*
 * Stand-in for Umeng analytics (com.umeng.umsdk:common). The served AAR's classes carry no stack map
 * frames and fail Java's verifier under Robolectric, so this plain stand-in takes the pre-init call
 * and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void preInit(Context context, String appKey, String channel) {
    }
}
