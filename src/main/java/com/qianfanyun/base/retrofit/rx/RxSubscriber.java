package com.qianfanyun.base.retrofit.rx;

import com.qianfanyun.base.entity.BaseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of a server answer: ret 0 gives onSuccess(data), another ret onOtherRet, a network or
 * HTTP error onFail (with the HTTP code, or -1); onAfter comes last in every case.
 */
public abstract class RxSubscriber<T> implements Observer<BaseEntity<T>> {

    private Disposable disposable;

    public abstract void onSuccess(T data);

    public abstract void onFail(Throwable e, int errorType);

    public abstract void onOtherRet(BaseEntity baseEntity, int code);

    public void onAfter() {
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(BaseEntity<T> entity) {
        if (entity == null) {
            onFail(new NullPointerException("empty answer"), -1);
            return;
        }
        if (entity.getRet() == 0) {
            onSuccess(entity.getData());
        } else {
            onOtherRet(entity, entity.getRet());
        }
    }

    @Override
    public void onError(Throwable e) {
        int code = e instanceof HttpException ? ((HttpException) e).code() : -1;
        try {
            onFail(e, code);
        } finally {
            onAfter();
        }
    }

    @Override
    public void onComplete() {
        onAfter();
    }
}
