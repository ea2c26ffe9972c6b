/*
 * Runs login as three chained network calls: the credential request, then the user's bike list,
 * then the user data. Each call is started only from the previous call's onNext. Results go into
 * Hawk under string keys, and the bike list is also copied into a local table through
 * DaoUtilsStore. One loading dialog, kept in a field, stays open across the chain. It is cancelled
 * on an error code, in onComplete when isOnNext is false, or after the final step succeeds, before
 * the view's loginSuccess runs. Every call is bound to the activity lifecycle.
 */
package com.selleno.aventon.modules.login;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.greendao.CommonDaoUtils;
import com.selleno.aventon.base.common.greendao.DaoUtilsStore;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.network.AppApiManager;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.CarDeviceBean;
import com.selleno.aventon.network.parameter.bean.UserBean;
import com.selleno.aventon.network.parameter.bean.UserData;
import com.selleno.aventon.network.parameter.req.LoginBody;
import com.selleno.aventon.send.LoginEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<LoginView> {

    @Inject
    AppApiManager mApi;

    /**
     * Shared by all three subscribers, so the dialog opened in login can be closed by whichever
     * later step ends the chain. Each call to login replaces it.
     */
    private LoadingDialog loadingDialog;

    @Inject
    public LoginPresenter() {
    }

    public void login(String email, String phone, String password, String verCode) {
        loadingDialog = new LoadingDialog(get().getBaseActivity());
        loadingDialog.show();
        LoginBody loginBody = new LoginBody(email, phone, password, verCode);
        // bindToLifecycle ends the subscription together with the activity. The final observeOn
        // delivers the callbacks on the main thread, where the dialog and the view can be touched.
        mApi.getReq().login(loginBody)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<UserBean>() {
                    @Override
                    public void onNext(UserBean value) {
                        super.onNext(value);
                        // The request body, password included, is saved only after the server
                        // accepts it; LoginActivity reads it back to prefill the form.
                        Hawk.put("ACTION_KEY_LOGIN_BEAN",loginBody);
                        Hawk.put("ACTION_KEY_LOGIN_USER",value);
                        // The dialog is left open here; bike_user_list or user closes it.
                        bike_user_list();
                    }

                    @Override
                    protected void onAppErrorCode(int code, String e) {
                        if(LoginPresenter.this.loadingDialog!=null&&LoginPresenter.this.loadingDialog.isShowing())LoginPresenter.this.loadingDialog.cancel();
                    }
                    @Override
                    public void onComplete() {
                        // The dialog is cancelled here only when isOnNext is false. When it is
                        // true, closing the dialog is left to the next request in the chain.
                        if(!isOnNext&&LoginPresenter.this.loadingDialog!=null&&LoginPresenter.this.loadingDialog.isShowing())LoginPresenter.this.loadingDialog.cancel();
                        super.onComplete();
                    }
                });
    }

    private void bike_user_list(){
        mApi.getReq().bike_user_list()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<CarDeviceBean>>() {
                    @Override
                    public void onNext(List<CarDeviceBean> value) {
                        super.onNext(value);
                        user(value);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String e) {
                        if(LoginPresenter.this.loadingDialog!=null&&LoginPresenter.this.loadingDialog.isShowing())LoginPresenter.this.loadingDialog.cancel();
                        // A failed bike-list request removes the stored user but keeps the login
                        // body saved in the first step.
                        Hawk.delete("ACTION_KEY_LOGIN_USER");
                    }

                    @Override
                    public void onComplete() {
                        if(!isOnNext&&LoginPresenter.this.loadingDialog!=null&&LoginPresenter.this.loadingDialog.isShowing())LoginPresenter.this.loadingDialog.cancel();
                        super.onComplete();
                    }
                });
    }

    private void user(List<CarDeviceBean> bikeUserLists){
        mApi.getReq().user()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<UserData>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(UserData value) {
                        super.onNext(value);
                        Hawk.put("ACTION_KEY_USER_DATA",value);
                        // 1: the user has bikes, 2: no bikes
                        int bika_list_type = 2;
                        // For example, three bikes give type 1 and replace every cached
                        // CarDeviceBean row with those three. A null or empty list gives type 2
                        // and leaves the cached rows as they were.
                        if(null!=bikeUserLists&&bikeUserLists.size()>0){
                            bika_list_type = 1;
                            CommonDaoUtils<CarDeviceBean, String> carDeviceBeanUtils = DaoUtilsStore.getInstance().getCarDeviceBeanUtils();
                            carDeviceBeanUtils.deleteAll();
                            carDeviceBeanUtils.insertMulti(bikeUserLists);
                        }
                        Hawk.put("ACTION_KEY_BIKE_LIST",bika_list_type);
                        // The event is sent and the dialog closed before loginSuccess, which
                        // finishes LoginActivity.
                        RxBus.send(new LoginEvent());
                        if(LoginPresenter.this.loadingDialog!=null&&LoginPresenter.this.loadingDialog.isShowing())LoginPresenter.this.loadingDialog.cancel();
                        get().loginSuccess();
                    }

                    @Override
                    protected void onAppErrorCode(int code, String e) {
                        if(LoginPresenter.this.loadingDialog!=null&&LoginPresenter.this.loadingDialog.isShowing())LoginPresenter.this.loadingDialog.cancel();
                        // As in bike_user_list, a failure here removes the stored user, while the
                        // user data and bike type from earlier logins are not touched.
                        Hawk.delete("ACTION_KEY_LOGIN_USER");
                    }
                    @Override
                    public void onComplete() {
                        if(!isOnNext&&LoginPresenter.this.loadingDialog!=null&&LoginPresenter.this.loadingDialog.isShowing())LoginPresenter.this.loadingDialog.cancel();
                        super.onComplete();
                    }
                });
    }

}
