/*
 * Activity base below BaseActivity that publishes each lifecycle step as an ActivityEvent into one
 * BehaviorSubject, which the RxLifecycle transformers use to end streams at the matching event. It
 * also provides throttled click handling. Permission requests report back to this activity's own
 * listener methods, which do nothing unless a subclass overrides them.
 */
package com.selleno.aventon.base.common;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jakewharton.rxbinding3.view.RxView;
import com.selleno.aventon.base.common.utils.JMPermissions;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 生命周期（RxLifecycle）、防抖点击和运行时权限；布局、标题栏等在 BaseActivity 里。
 */
public abstract class BaseRxActivity extends AppCompatActivity
        implements LifecycleProvider<ActivityEvent>, JMPermissions.OnRequestPermissionsListener {

    /**
     * Keeps the latest event, so a stream bound partway through the lifecycle gets it at once and
     * knows where it stands.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    @NonNull
    @CheckResult
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends the stream at the event matching the latest one: CREATE ends at DESTROY, START at
        // STOP, RESUME at PAUSE, PAUSE at STOP, and STOP at DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A subclass that skips super here stops the events, and streams bound to them are then
        // not ended at those steps.
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    protected void onPause() {
        // Teardown events go out before super, so bound streams are disposed before the framework
        // pauses, stops or destroys the activity.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    /** 防抖点击：500ms 内只响应第一次，回调收到被点击的 View */
    protected void setOnClick(@IdRes int id, Consumer<? super View> consumer) {
        // findViewById searches only the current content view, so the id must be in the layout
        // already set.
        setOnClick(findViewById(id), consumer);
    }

    protected void setOnClick(View view, Consumer<? super View> consumer) {
        // Taps at 0, 300 and 700 ms reach consumer at 0 and 700; each click emits the view itself.
        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS)
                .map(unit -> view)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /** 申请权限，结果回到 onAllPermissionsGranted / onPermissionsDenied */
    protected void requestPermissions(String[] permissions) {
        // The activity is its own listener, so the results land in the two methods below.
        JMPermissions.requestPermissions(this, permissions, this, permissions);
    }

    @Override
    public void onAllPermissionsGranted(Object tag) {
    }

    @Override
    public void onPermissionsDenied(ArrayList<String> deniedPermissions, ArrayList<String> deniedForeverPermissions) {
    }
}
