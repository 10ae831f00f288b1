/*
 * Stand-in for QMUI arch's swipe-back activity manager (com.qmuiteam:arch, not served), under the
 * name the app calls: d(Application) takes the app's init call; there is no swipe-back to manage.
 */
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class g_2 {
    public static void d(Application application) {
    }
}
