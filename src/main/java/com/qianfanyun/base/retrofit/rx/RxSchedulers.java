package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers of server calls made as Flowables.
 */
public class RxSchedulers {

    /**
     * Runs the call on the io scheduler, hands the result to the main thread, and turns the
     * server's answer into its data: ret other than 0, or no data, ends with an ApiException.
     */
    public static <T> FlowableTransformer<BaseEntity<T>, T> ioToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.<T>handleResult());
    }

    /**
     * Runs the call on the io scheduler and hands the result to the main thread.
     */
    public static <T> FlowableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    static <T> Flowable<T> unwrap(BaseEntity<T> entity) {
        if (entity.getRet() != 0 || entity.getData() == null) {
            return Flowable.error(new ApiException(entity));
        }
        return Flowable.just(entity.getData());
    }
}
