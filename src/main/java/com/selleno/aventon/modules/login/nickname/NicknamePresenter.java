/*
 * Presenter for the nickname screen: it toggles the button as the text changes, sends a bind
 * request, or sends a name update. The activity must pass the request body in through a setter
 * before bike_bind runs, because bike_bind writes the name into that body and sends it. Each
 * request is bound to the activity lifecycle and given a LoadingDialog. A bind writes two Hawk
 * values, posts a LoginEvent and returns to MainActivity; an update posts a BikeInfoEvent.
 */
package com.selleno.aventon.modules.login.nickname;

import android.text.TextUtils;
import android.widget.EditText;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.modules.main.MainActivity;
import com.selleno.aventon.network.AppApiManager;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.req.BikeBindBody;
import com.selleno.aventon.network.parameter.req.BikeBroadBindBody;
import com.selleno.aventon.network.parameter.req.BikeInfoBody;
import com.selleno.aventon.send.BikeInfoEvent;
import com.selleno.aventon.send.LoginEvent;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class NicknamePresenter extends BasePresenter<NicknameView> {
    private BikeBindBody bikeBindBean;
    /**
     * Stays null until setBikeBroadBindBody is called, which the activity does only for type 2.
     */
    private BikeBroadBindBody bikeBroadBindBody;

    /**
     * Declared here as well as in BasePresenter; the factory fills both, and the methods below
     * read this one.
     */
    @Inject
    AppApiManager mApi;

    @Inject
    public NicknamePresenter() {

    }

    public void setBikeBindBean(BikeBindBody bikeBindBean) {
        this.bikeBindBean = bikeBindBean;
    }

    public void setBikeBroadBindBody(BikeBroadBindBody bikeBroadBindBody) {
        this.bikeBroadBindBody = bikeBroadBindBody;
    }

    /**
     * 车辆绑定
     */
    public void bike_bind(int type, String carName) {
        Flowable<String> bike_bind;
        // Any type other than 2, including 0, uses the plain body; the chosen body is changed in
        // place, so a second call sends the newer name.
        if (type == 2) {
            bikeBroadBindBody.carName = carName;
            bike_bind = mApi.getReq().bike_broad_bind(bikeBroadBindBody);
        } else {
            bikeBindBean.carName = carName;
            bike_bind = mApi.getReq().bike_bind(bikeBindBean);
        }

        bike_bind
                //切换到IO线程处理数据逻辑
                .observeOn(Schedulers.io())
                //绑定生命周期
                .compose(get().getBaseActivity().bindToLifecycle())
                //返回主线程 处理UI
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String data) {
                        // This class only writes these two keys; it never reads them back.
                        Hawk.put("ACTION_KEY_BIKE_LIST", 1);
                        Hawk.put("ACTION_KEY_STOP_BIKE", true);
                        RxBus.send(new LoginEvent());
                        ActivityUtils.finishToActivity(MainActivity.class, false);
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String msg) {

                    }

                });

    }

    public void textChanges(final EditText editText) {
        // The mapped value is read from the field, not the emitted text, and spaces count as text,
        // so "  " enables the button while the click sends an empty trimmed name. RxTextView also
        // emits once on subscribe, so the button state is set right away.
        RxTextView.textChanges(editText).map(charSequence -> !TextUtils.isEmpty(editText.getText())).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {

                get().setBinding(aBoolean);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 修改车辆昵称
     */
    public void bike_info(String carName, String bikeId) {
        // carName is captured again for the success event, so listeners get the name that was
        // sent.
        BikeInfoBody body = new BikeInfoBody(carName, bikeId);
        mApi.getReq().bike_info(body)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String data) {
                        BikeInfoEvent event = new BikeInfoEvent();
                        event.carName = carName;
                        RxBus.send(event);
                        ToastUtils.showLong(R.string.revise_success);
                        get().getBaseActivity().onClickLeftCtv();
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String msg) {

                    }

                });


    }
}
