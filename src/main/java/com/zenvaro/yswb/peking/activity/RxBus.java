/*
 * Process-wide event bus: post pushes any object into one serialized PublishSubject, and
 * toObservable hands subscribers only the events of a given type. A subscriber sees only events
 * posted after it subscribes.
 */
package com.zenvaro.yswb.peking.activity;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线（RxJava 2）
 */
public class RxBus {
    private static final RxBus INSTANCE = new RxBus();
    /**
     * toSerialized lets post be called from several threads at once without breaking the stream's
     * ordering rules.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static RxBus getDefault() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public void add(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * 移除并取消订阅
     */
    public void remove(Disposable disposable) {
        if (disposable != null) {
            disposables.remove(disposable);
        }
    }
}
