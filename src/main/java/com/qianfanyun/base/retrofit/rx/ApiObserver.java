package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import org.reactivestreams.Subscription;

import io.reactivex.FlowableSubscriber;

/**
 * Subscriber of a server call made as a Flowable: onSuccess with the data, onOtherRet when the
 * server answered another ret (ApiException), onFail when the call failed (ret -1), then onAfter
 * in every case.
 */
public abstract class ApiObserver<T> implements FlowableSubscriber<T> {

    public abstract void onSuccess(T data);

    public abstract void onOtherRet(BaseEntity entity, int retCode);

    public abstract void onFail(Throwable throwable, int retCode);

    public abstract void onAfter();

    @Override
    public void onSubscribe(Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable t) {
        try {
            if (t instanceof ApiException) {
                ApiException e = (ApiException) t;
                onOtherRet(e.getEntity(), e.getRet());
            } else {
                onFail(t, -1);
            }
        } finally {
            onAfter();
        }
    }

    @Override
    public void onComplete() {
        onAfter();
    }
}
