package com.selleno.aventon.modules.my.pwd;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.req.LoginBody;
import com.selleno.aventon.network.parameter.req.UserPwdOldBody;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * Sends the password change on behalf of RevisePwdActivity.
 */
public class RevisePwdPresenter extends BasePresenter<RevisePwdView> {

    @Inject
    public RevisePwdPresenter() {

    }

    /**
     * 修改密码
     * @param oldPassword 旧密码
     * @param password 新密码
     */
    public void user_password_old(String oldPassword, String password) {
        mApi.getReq().user_password_old(new UserPwdOldBody(oldPassword, password))
                //切换到IO线程处理数据逻辑
                .observeOn(Schedulers.io())
                //绑定生命周期
                .compose(get().getBaseActivity().bindToLifecycle())
                //返回主线程 处理UI
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(String string) {
                        // The saved login form (LoginActivity fills its fields from it) gets the
                        // new password too.
                        LoginBody loginBody = Hawk.get("ACTION_KEY_LOGIN_BEAN");
                        if (loginBody != null) {
                            loginBody.password = password;
                            Hawk.put("ACTION_KEY_LOGIN_BEAN", loginBody);
                        }
                        ToastUtils.showLong(R.string.revise_success);
                        get().revisePwdSuccess();
                    }

                    // A wrong old password comes back as an error code, whose error_<code> text
                    // AppRemoteSubscriber shows.
                    @Override
                    protected void onAppErrorCode(int errorCode, String msg) {

                    }
                });
    }
}
