/*
 * Stand-in for RxLife (rxlife-rxjava3, not served), under the name the app calls: c(owner) is
 * toMain, a converter that delivers on the main thread and ends the stream with the owner.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableConverter;

public final class h_2 {
    private h_2() {
    }

    public static <T> ObservableConverter<T, f_2<T>> c(LifecycleOwner owner) {
        return upstream -> new f_2<>(upstream.observeOn(AndroidSchedulers.mainThread()), owner);
    }
}
