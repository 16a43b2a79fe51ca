package com.qianfanyun.base.retrofit.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the upstream (the request) on the IO threads.
 */
public class RxIoSchedulers {

    public static <T> ObservableTransformer<T, T> get() {
        return upstream -> upstream.subscribeOn(Schedulers.io());
    }
}
