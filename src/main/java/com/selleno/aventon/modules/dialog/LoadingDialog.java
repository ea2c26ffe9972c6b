package com.selleno.aventon.modules.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.selleno.aventon.R;

/**
 * 网络请求加载框
 * A plain Dialog, so it can be handed to AppRemoteSubscriber, which shows it while the request runs
 * and dismisses it when the request ends. Same look as LoadingFragmentDialog.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialogStyle);
        setContentView(R.layout.dialog_loading);
        Animation rotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        rotateAnim.setInterpolator(new LinearInterpolator());
        findViewById(R.id.img).startAnimation(rotateAnim);
        // Like LoadingFragmentDialog, it is closed from code only.
        setCancelable(false);
    }
}
