/*
 * Confirm/cancel prompt dialog set up with chained setters that only store values. initView
 * applies them when the view is built, so changes made after that do not reach the screen. Both
 * buttons dismiss first and then notify OnPromptClickListener. When a spannable message is given,
 * its links become clickable and the dialog can no longer be cancelled from outside.
 */
package com.selleno.aventon.modules.dialog;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.dialog.BaseDialogFragment;

public class PromptDialog extends BaseDialogFragment {
    private String titleStr;
    private String msg;
    private String cancelStr;
    private String confirmStr;
    /**
     * When true, the confirm button is hidden and not shown, despite what the name suggests.
     */
    private boolean isConfirmVis;
    //是否隐藏标题栏
    private boolean isHideTitle = false;
    private SpannableStringBuilder msgSpannable;

    private TextView mConfirm, mCancel,mTitle;
    private OnPromptClickListener onPromptClickListener;

    public PromptDialog() {
    }

    public PromptDialog(@NonNull FragmentActivity activity) {
        super(activity);
    }

    public PromptDialog setOnPromptClickListener(OnPromptClickListener onPromptClickListener) {
        this.onPromptClickListener = onPromptClickListener;
        return this;
    }

    public PromptDialog setConfirmStr(String confirmStr) {
        this.confirmStr = confirmStr;
        return this;
    }

    public PromptDialog setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    public PromptDialog setConfirmVis(boolean confirmVis) {
        isConfirmVis = confirmVis;
        return this;
    }

    public PromptDialog setHideTitle(boolean hideTitle) {
        isHideTitle = hideTitle;
        return this;
    }

    public PromptDialog setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public PromptDialog setTitleStr(String titleStr) {
        this.titleStr = titleStr;
        return this;
    }

    public PromptDialog setMsgSpannable(SpannableStringBuilder msgSpannable) {
        this.msgSpannable = msgSpannable;
        return this;
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_prompt;
    }

    @Override
    public int bindTheme() {
        return R.style.UpdateEmailDialogStyle;
    }

    @Override
    public void initView(BaseDialogFragment dialog, View view) {
        mConfirm = view.findViewById(R.id.confirm);
        mCancel = view.findViewById(R.id.cancel);
        mTitle = view.findViewById(R.id.title);
        // Empty or null strings keep the layout's default texts.
        if (!TextUtils.isEmpty(confirmStr)) mConfirm.setText(confirmStr);
        // Single-button mode: confirm is hidden and the cancel button shows confirmStr. For
        // example, confirmStr "OK" with no cancelStr gives one "OK" button, and it calls
        // onPromptCancel.
        if (isConfirmVis){
            mConfirm.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(confirmStr)) mCancel.setText(confirmStr);
        }
        // Runs after the single-button step, so a set cancelStr overrides the confirmStr placed
        // there.
        if (!TextUtils.isEmpty(cancelStr)) mCancel.setText(cancelStr);
        if (!TextUtils.isEmpty(titleStr)) mTitle.setText(titleStr);
        if (isHideTitle) mTitle.setVisibility(View.GONE);
        setOnClick(mCancel, view1 -> cancelClick());
        setOnClick(mConfirm, view1 -> confirmClick());
        TextView mMsg = view.findViewById(R.id.msg);
        // The plain message is set first. msgSpannable replaces it when present.
        mMsg.setText(msg);
        if (msgSpannable != null){
            mMsg.setMovementMethod(LinkMovementMethod.getInstance());
            mMsg.setText(msgSpannable);
            //带可点击链接的情況，屏蔽外部点击和返回取消弹窗事件
            setCancelable(false);
        }

    }

    @Override
    public void setWindowStyle(Window window) { }

    @Override
    public void onCancel(BaseDialogFragment dialog) { }

    @Override
    public void onDismiss(BaseDialogFragment dialog) { }

    /**
     * The dialog is dismissed before the listener runs, so the listener may open another dialog.
     */
    private void cancelClick() {
        dismiss();
        if (onPromptClickListener != null) onPromptClickListener.onPromptCancel();
    }

    private void confirmClick() {
        dismiss();
        if (onPromptClickListener != null) onPromptClickListener.onPromptConfirm();
    }

    public interface OnPromptClickListener {
        void onPromptCancel();

        void onPromptConfirm();
    }
}
