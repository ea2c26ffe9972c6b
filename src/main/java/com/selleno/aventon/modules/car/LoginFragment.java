/*
 * Screen with a looping background video that plays while the fragment is visible, and two buttons
 * that lead either to login and registration or to the bike-binding flow. onVisibleToUser chooses
 * the mode from the flag passed to setHaveBikeList, so that setter must run before the fragment
 * becomes visible. In bind mode with no user data available, user() requests the profile and sets
 * the register button's visibility when the reply arrives.
 */
package com.selleno.aventon.modules.car;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BaseFragment;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.Utils;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.modules.login.LoginActivity;
import com.selleno.aventon.modules.login.bind.WatchChooseActivity;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.modules.register.RegisterActivity;
import com.selleno.aventon.network.AppApiManager;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.UserData;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment<CarView> {
    @Inject
    CarPresenter mPresenter;
    @Inject
    AppApiManager mApi;
    @BindView(R.id.myVideoView)
    VideoView myVideoView;

    private void initVideView() {
        // Builds an android.resource URI from the app package and the raw id, so VideoView can
        // play the login_bg clip bundled in the app.
        String uri = "android.resource://" + Utils.getApp().getPackageName() + "/" + R.raw.login_bg;
        myVideoView.setVideoURI(Uri.parse(uri));
        myVideoView.start();
        Log.e("TAG", "initVideView: ");
        //监听视频播放完的代码
        myVideoView.setOnCompletionListener(mp -> myVideoView.start());
    }

    @Override
    protected void onInvisibleToUser() {
        super.onInvisibleToUser();
        // Playback stops when the fragment is hidden; onVisibleToUser sets the URI again and
        // restarts it.
        myVideoView.stopPlayback();
    }

    @Override
    protected void onVisibleToUser() {
        // !isBikeList picks the mode: with no bike list the buttons read register and login, and
        // with one the main button reads bind car.
        changeLoginBinding(!isBikeList);
        initVideView();
    }

    private boolean isBikeList;

    public void setHaveBikeList(boolean bikeList) {
        isBikeList = bikeList;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_login;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected BasePresenter<CarView> createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle bundle) {

    }

    @Override
    protected void processLogic(Bundle bundle) {

    }

    @Override
    protected void setListener() {
        // Both handlers branch on the button's current text, which changeLoginBinding sets, so the
        // same two buttons serve both modes.
        setOnClick(mLoginBinding, v -> loginBindingClick());
        setOnClick(R.id.register, s -> {
            // Opens RegisterActivity only while the button shows the register text; in any other
            // state the click does nothing.
            if (mRegister.getText().equals(getString(R.string.register))) {
                ActivityUtils.startActivity(RegisterActivity.class);
            }
        });
    }

    private void loginBindingClick() {
        // The text decides the target: the login text opens LoginActivity, and any other text
        // opens WatchChooseActivity.
        if (mLoginBinding.getText().equals(getString(R.string.login))) {
            ActivityUtils.startActivity(LoginActivity.class);
        } else {
            ActivityUtils.startActivity(WatchChooseActivity.class);
        }
    }

    @BindView(R.id.login_binding)
    Button mLoginBinding;
    @BindView(R.id.register)
    Button mRegister;

    public void changeLoginBinding(boolean islogin) {
        if (islogin) {
            mRegister.setVisibility(View.VISIBLE);
            mRegister.setText(getString(R.string.register));
            mLoginBinding.setText(getString(R.string.login));
        } else {
            // When Global.getUserData returns null, user() runs and sets the register visibility
            // after the reply arrives.
            UserData userData = Global.getUserData();
            if (userData == null) {
                user();
            } else {

                mRegister.setVisibility(userData.getOpenSearchBind() == 0 ? View.INVISIBLE : View.VISIBLE);
            }
            mRegister.setVisibility(View.GONE);
            mLoginBinding.setText(getString(R.string.bind_car));
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        return null;
    }

    //获取个人用户信息
    public void user() {
        // Results are moved to the main thread because onNext touches mRegister, and
        // bindToLifecycle ties the request to the fragment's lifecycle.
        mApi.getReq().user()
                .observeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<UserData>(new LoadingDialog(getActivity())) {
                    @Override
                    public void onNext(UserData data) {
                        mPresenter.setAliasAndTags(data.id);
                        Hawk.put("ACTION_KEY_USER_DATA", data);
                        // getOpenSearchBind of 0 makes the register button INVISIBLE; any other
                        // value makes it VISIBLE.
                        mRegister.setVisibility(data.getOpenSearchBind() == 0 ? View.INVISIBLE : View.VISIBLE);
                    }

                    // Server error codes are ignored, so the register button keeps whatever
                    // visibility it already had.
                    @Override
                    protected void onAppErrorCode(int code, String message) {

                    }
                });
    }
}
