/*
 * A confirmation sheet anchored to the bottom, with a cancel button that just dismisses and a del
 * button whose click goes to a caller-supplied RxJava Consumer.
 */
package com.selleno.aventon.modules.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.dialog.BaseDialogFragment;

import io.reactivex.functions.Consumer;

public class DelShareDialog extends BaseDialogFragment {
    private Consumer consumer;

    /**
     * Call this before initView runs, because initView hands the current consumer value to
     * setOnClick; replacing it afterwards does not change the del button's handler.
     */
    public void setConsumer(Consumer consumer) {
        this.consumer = consumer;
    }

    public DelShareDialog() {
    }

    public DelShareDialog(FragmentActivity activity){
        super(activity);
    }

    @Override
    public void initView(BaseDialogFragment fragment, View rootView) {
        setOnClick(R.id.cancel, v -> dismiss());
        setOnClick(R.id.del, consumer);
    }

    @Override
    public void setWindowStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);

    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_del_share;
    }

    @Override
    public int bindTheme() {
        return R.style.UpdateEmailDialogStyle;
    }
    @Override
    public void onDismiss(BaseDialogFragment dialog) {

    }

    @Override
    public void onCancel(BaseDialogFragment dialog) {

    }
}
