/*
 * Base observer for bus events in which subclasses implement onEvent. onNext runs onEvent and
 * passes any Exception to onError, which only logs the message.
 */
package com.zenvaro.yswb.peking.activity;

import io.reactivex.observers.DisposableObserver;

/**
 * 封装Disposable，方便使用
 *
 * @param <T> 事件类型
 */
public abstract class RxBusDisposable<T> extends DisposableObserver<T> {

    /**
     * 业务逻辑处理
     */
    @Override
    public void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            e.printStackTrace();
            // This is a direct call, not an upstream error, so the subscription stays active and
            // later events still reach onEvent.
            onError(e);
        }
    }

    /**
     * 返回错误
     */
    @Override
    public void onError(Throwable e) {
        Logcat.e(e.getMessage());
    }

    /**
     * 完成
     */
    @Override
    public void onComplete() {

    }

    /**
     * 事件逻辑
     *
     * @param t
     * @throws Exception
     */
    protected abstract void onEvent(T t) throws Exception;
}
