package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Small transformers of Flowables.
 */
public class RxTransformers {

    /**
     * Hands the items on to the main thread.
     */
    public static <T> FlowableTransformer<T, T> mainThread() {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The server's answer into its data: ret other than 0, or no data, ends with an ApiException.
     */
    public static <T> FlowableTransformer<BaseEntity<T>, T> handleResult() {
        return upstream -> upstream.flatMap(RxSchedulers::unwrap);
    }
}
