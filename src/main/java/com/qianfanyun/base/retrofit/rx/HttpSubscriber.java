package com.qianfanyun.base.retrofit.rx;

/**
 * Subscriber of a server call (the same as ApiObserver, under the name some screens use).
 */
public abstract class HttpSubscriber<T> extends ApiObserver<T> {
}
