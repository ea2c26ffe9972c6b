/*
 * Extends RemoteSubscriber with the app's handling of server error codes. For 3001 and 3002 it
 * clears the stored login and user data, sets the bike list entry to 0, shows error_27, calls
 * finishToActivity for MainActivity and posts a LoginEvent. Any other code shows the string
 * resource named error_<code> if one exists, except 50032, and then passes the code to
 * onAppErrorCode for subclasses. The constructors only forward their arguments to the superclass.
 */
package com.selleno.aventon.network;

import android.app.Dialog;
import android.content.Context;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.base.common.utils.Utils;
import com.selleno.aventon.base.network.network.RemoteSubscriber;
import com.selleno.aventon.modules.main.MainActivity;
import com.selleno.aventon.send.LoginEvent;
import com.orhanobut.hawk.Hawk;

public abstract class AppRemoteSubscriber<T> extends RemoteSubscriber<T> {

    public AppRemoteSubscriber() {
        super();
    }

    public AppRemoteSubscriber(boolean isShowError) {
        super(isShowError);
    }

    public AppRemoteSubscriber(Context context) {
        super(context);
    }

    public AppRemoteSubscriber(Dialog dialog) {
        super(dialog);
    }

    public AppRemoteSubscriber(Dialog dialog, boolean isShowError) {
        super(dialog, isShowError);
    }

    public AppRemoteSubscriber(Context context, Dialog dialog) {
        super(context, dialog);
    }

    public AppRemoteSubscriber(Context context, Dialog dialog, boolean isShowError) {
        super(context, dialog, isShowError);
    }

    @Override
    protected void onErrorCode(int errorCode, String error) {
        // 如果是登录错误代码,处理
        if (errorCode == 3002 || errorCode == 3001) {
            // The two user entries are deleted, while the bike list key is written as 0 rather
            // than removed, so readers of that key find 0 instead of no value.
            Hawk.delete("ACTION_KEY_LOGIN_USER");
            Hawk.delete("ACTION_KEY_USER_DATA");
            Hawk.put("ACTION_KEY_BIKE_LIST", 0);
            ToastUtils.showLong(R.string.error_27);
            ActivityUtils.finishToActivity(MainActivity.class, false);
            // isChangeFragment is set to true before RxBus.send, so subscribers receive the flag
            // with the event.
            LoginEvent loginEvent = new LoginEvent();
            loginEvent.isChangeFragment = true;
            RxBus.send(loginEvent);
        } else {
            // Builds the resource name from the code, for example 1005 gives error_1005. Only a
            // nonzero id counts as found.
            int error1ResID = getResId("error_" + errorCode);
            // 50032 never gets a toast here even when a matching resource exists, but
            // onAppErrorCode below is still called for it.
            if (error1ResID != 0 && errorCode != 50032) {
                ToastUtils.showLong(Utils.getApp().getString(error1ResID));
            }
            // Subclasses get every code except 3001 and 3002, whether or not a toast was shown.
            onAppErrorCode(errorCode, error);
        }
    }

    /**
     * Does nothing by default, so subscribers that don't override it rely on the toast above
     * alone.
     */
    protected void onAppErrorCode(int errorCode, String error) {

    }
}
