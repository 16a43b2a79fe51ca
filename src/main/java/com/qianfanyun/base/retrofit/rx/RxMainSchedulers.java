package com.qianfanyun.base.retrofit.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Delivers the results on the main thread.
 */
public class RxMainSchedulers {

    public static <T> ObservableTransformer<T, T> get() {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
    }
}
