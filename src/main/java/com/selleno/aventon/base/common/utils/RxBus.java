/*
 * Process-wide event bus built on a serialized PublishSubject, with subscribers selecting events
 * by class.
 */
package com.selleno.aventon.base.common.utils;

import android.os.Handler;
import android.os.Looper;

import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线。事件总在主线程分发：主线程发送时同步送达，其它线程发送时投递到主线程。
 */
public final class RxBus {

    /**
     * A PublishSubject delivers only events sent after subscription; toSerialized keeps onNext
     * calls from overlapping.
     */
    private static final Subject<Object> BUS = PublishSubject.create().toSerialized();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RxBus() {
    }

    public static void send(Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            BUS.onNext(event);
        } else {
            // Posting from off the main thread makes delivery asynchronous, so the event arrives
            // after send returns.
            MAIN.post(() -> BUS.onNext(event));
        }
    }

    public static <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType matches by instanceof, so subscribing to a supertype also receives its subclass
        // events.
        return BUS.ofType(eventType);
    }

    /**
     * 订阅某类事件，并随 provider（Activity 或 Fragment）的生命周期自动解除订阅。
     */
    public static <T> Observable<T> toObservableAndBindToLifecycle(Class<T> eventType, LifecycleProvider<?> provider) {
        return toObservable(eventType).compose(provider.<T>bindToLifecycle());
    }
}
