/*
 * Serves as the base for request callbacks and works as either a Flowable or an Observable
 * subscriber. Subscribing shows the optional dialog, and completion or error dismisses it. Each
 * error is reduced to a code and a message and passed to the subclass's onErrorCode. Subclasses
 * receive data in onNext, where the base sets isOnNext.
 */
package com.selleno.aventon.base.network.network;

import android.app.Dialog;
import android.content.Context;

import com.selleno.aventon.base.common.utils.Utils;

import io.reactivex.FlowableSubscriber;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.reactivestreams.Subscription;

import retrofit2.HttpException;

/**
 * 网络请求的订阅者（Flowable 和 Observable 都可以用）：订阅时显示传入的对话框，结束或出错时关闭；
 * 所有错误（包括网络失败）都交给 onErrorCode(code, msg)。服务器的错误用它的 code，HTTP 错误用
 * 状态码，其他失败用 ERROR_NETWORK。
 */
public abstract class RemoteSubscriber<T> implements FlowableSubscriber<T>, Observer<T> {

    /** 没有到达服务器或无法解析响应时的错误码 */
    public static final int ERROR_NETWORK = -1;

    // Private, so that they never shadow same-named variables around an anonymous subclass.
    private Context context;
    private Dialog dialog;
    private boolean isShowError = true;
    /** 是否已收到数据 */
    protected boolean isOnNext = false;

    public RemoteSubscriber() {
    }

    public RemoteSubscriber(boolean isShowError) {
        this.isShowError = isShowError;
    }

    public RemoteSubscriber(Context context) {
        this.context = context;
    }

    public RemoteSubscriber(Dialog dialog) {
        this.dialog = dialog;
    }

    public RemoteSubscriber(Dialog dialog, boolean isShowError) {
        this.dialog = dialog;
        this.isShowError = isShowError;
    }

    public RemoteSubscriber(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    public RemoteSubscriber(Context context, Dialog dialog, boolean isShowError) {
        this.context = context;
        this.dialog = dialog;
        this.isShowError = isShowError;
    }

    @Override
    public void onSubscribe(Subscription s) {
        showDialog();
        // Requests without limit so a Flowable emits every item; with no request it would send
        // nothing.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable is not kept, so this class cannot cancel an Observable itself.
        showDialog();
    }

    /** 成功收到数据 */
    @Override
    public void onNext(T t) {
        // Overrides must call super for isOnNext to be set.
        isOnNext = true;
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        // ApiException is tested first, so a server code wins. A Retrofit HttpException gives the
        // HTTP status, so a 404 reply calls onErrorCode(404, message). Any other throwable, such
        // as a timeout, gives ERROR_NETWORK.
        if (e instanceof ApiException) {
            onErrorCode(((ApiException) e).getCode(), e.getMessage());
        } else if (e instanceof HttpException) {
            onErrorCode(((HttpException) e).code(), e.getMessage());
        } else {
            // e.getMessage() can be null here, for example for an exception built without a
            // message.
            onErrorCode(ERROR_NETWORK, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

    /** 所有错误都到这里 */
    protected abstract void onErrorCode(int errorCode, String error);

    /** 字符串资源 id，没有时为 0 */
    protected int getResId(String name) {
        // Falls back to the application context when none was passed; getIdentifier returns 0 when
        // no string of that name exists.
        Context ctx = context != null ? context : Utils.getApp();
        return ctx.getResources().getIdentifier(name, "string", ctx.getPackageName());
    }

    private void showDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
