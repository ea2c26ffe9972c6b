/*
 * A bottom sheet with two action rows and a cancel button that reports the choice to
 * OnOptionDialogListener. The setters store the row labels and the listener for initView. Each
 * action dismisses the dialog and then notifies the listener, while cancel only dismisses.
 */
package com.selleno.aventon.modules.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.dialog.BaseDialogFragment;

public class OptionDialog extends BaseDialogFragment {
    private TextView
            mQuit,
            mSave;

    private OnOptionDialogListener onOptionDialogListener;
    private String quitStr;
    private String saveStr;

    public OptionDialog() {
    }

    public OptionDialog(FragmentActivity activity) {
        super(activity);
    }

    public OptionDialog setSaveStr(String saveStr) {
        this.saveStr = saveStr;
        return this;
    }

    public OptionDialog setOnOptionDialogListener(OnOptionDialogListener onOptionDialogListener) {
        this.onOptionDialogListener = onOptionDialogListener;
        return this;
    }

    public OptionDialog setQuitStr(String quitStr) {
        this.quitStr = quitStr;
        return this;
    }

    @Override
    public void initView(BaseDialogFragment fragment, View rootView) {
        setOnClick(R.id.cancel, view -> dismiss());

        // The save action is bound to the view with id camera and the quit action to album, on the
        // dialog_photo layout.
        mSave = rootView.findViewById(R.id.camera);
        mQuit = rootView.findViewById(R.id.album);
        // An empty or null quitStr removes the quit row and the separator view, leaving a single
        // action; saveStr has no such check and is shown even when empty.
        if (TextUtils.isEmpty(quitStr)) {
            mQuit.setVisibility(View.GONE);
            rootView.findViewById(R.id.view).setVisibility(View.GONE);
        }
        mSave.setText(saveStr);
        mQuit.setText(quitStr);

        setOnClick(mSave, v -> {
            dismiss();
            if (onOptionDialogListener != null) {
                onOptionDialogListener.onSave();
            }
        });


        setOnClick(mQuit, v -> {
            dismiss();
            if (onOptionDialogListener != null) {
                onOptionDialogListener.onQuit();
            }
        });
    }


    @Override
    public void setWindowStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);

    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_photo;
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

    /**
     * onSave and onQuit fire only when a listener has been set; cancel triggers neither.
     */
    public interface OnOptionDialogListener {
        void onSave();

        void onQuit();
    }
}
