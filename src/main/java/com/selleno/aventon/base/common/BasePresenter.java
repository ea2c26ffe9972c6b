/*
 * Base presenter that holds its view and an injected AppApiManager. Registered as a Lifecycle
 * observer, it forwards ON_RESUME to onResume and drops the view at ON_DESTROY.
 */
package com.selleno.aventon.base.common;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.selleno.aventon.network.AppApiManager;

import javax.inject.Inject;

/**
 * Presenter 基类：持有视图，监听视图的生命周期，onDestroy 时解绑。
 */
public class BasePresenter<V extends BaseView> implements LifecycleEventObserver {

    @Inject
    protected AppApiManager mApi;

    private V mView;

    public void attachView(V view) {
        mView = view;
    }

    /** 视图销毁后返回 null */
    public V get() {
        return mView;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // All other events are ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            onResume(source);
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy(source);
        }
    }

    public void onResume(@NonNull LifecycleOwner owner) {
    }

    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Subclasses that override onDestroy must call super, or the view is kept after
        // destruction.
        mView = null;
    }
}
