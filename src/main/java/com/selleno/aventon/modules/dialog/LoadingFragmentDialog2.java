/*
 * Works the same way as LoadingFragmentDialog but inflates the dialog_loading2 layout: a rotating
 * image, an optional percentage label and no cancelling. The showProgress flag is stored so the
 * label becomes visible whether it is requested before or after initView binds the views.
 */
package com.selleno.aventon.modules.dialog;

import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.dialog.BaseDialogFragment;

public class LoadingFragmentDialog2 extends BaseDialogFragment {
    private TextView loading;
    private boolean isShowProgress = false;

    public LoadingFragmentDialog2() {
    }

    public LoadingFragmentDialog2(FragmentActivity activity) {super(activity);}
    @Override
    public void initView(BaseDialogFragment fragment, View rootView) {
        loading = rootView.findViewById(R.id.loading);
        if (isShowProgress)
            loading.setVisibility(View.VISIBLE);

        Animation rotateAnim = AnimationUtils.loadAnimation(mActivity, R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        // Linear timing gives the spinner an even speed with no slowdown at the end of each turn.
        rotateAnim.setInterpolator(lin);
        rootView.findViewById(R.id.img).startAnimation(rotateAnim);
        // The dialog ignores back presses and outside touches, so it stays until the code that
        // showed it dismisses it.
        setCancelable(false);
    }

    /**
     * 更新进度百分比
     */
    public void onUpdateTimer(int time) {

        // For example, 75 is shown as "75%"; nothing happens while loading is still null, that is,
        // before initView has run.
        String percent = time + "%";
        if (loading != null) loading.setText(percent);
    }

    /**
     * 显示进度百分比
     */
    public void showProgress() {
        // Setting the flag here lets a later initView reveal the label even when this runs before
        // the dialog is displayed.
        isShowProgress = true;
        if (loading != null)
            loading.setVisibility(View.VISIBLE);
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_loading2;
    }

    @Override
    public int bindTheme() {
        return R.style.LoadingDialogStyle;
    }

    @Override
    public void onDismiss(BaseDialogFragment dialog) {

    }

    @Override
    public void onCancel(BaseDialogFragment dialog) {

    }

    @Override
    public void setWindowStyle(Window window) {

    }
}
