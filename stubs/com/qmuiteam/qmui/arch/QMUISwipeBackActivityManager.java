/*
 * Stand-in for QMUI arch's swipe-back activity manager (com.qmuiteam:arch, not served): init(Application)
 * takes the app's init call; there is no swipe-back to manage.
 */
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    public static void init(Application application) {
    }
}
