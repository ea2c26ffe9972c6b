/*
 * Shows a password prompt with a title, confirm and cancel buttons, and a checkbox that toggles
 * whether the typed password is masked. Callers chain the setters to fill in the labels and the
 * listener. initView reads those fields only once to label the views, so values set after the view
 * is built never reach the screen. Either button first dismisses the dialog and then reports to
 * OnPromptClickListener; confirm also passes the entered text.
 */
package com.selleno.aventon.modules.dialog;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.dialog.BaseDialogFragment;

/**
 * @description 描述：提示框
 */
public class ConfirmPasswordDialog extends BaseDialogFragment {
    private String confirmStr;
    private String cancelStr;
    private String titleStr;
    private String msg;
    /**
     * When true, the confirm button is removed and its label, if one was given, moves onto the
     * cancel button.
     */
    private boolean isConfirmVis;
    private TextView mConfirm;
    private TextView mCancel;
    private TextView mTitle;
    private SpannableStringBuilder msgSpannable;
    private OnPromptClickListener onPromptClickListener;

    private EditText pwd;
    private CheckBox mloginHidden;

    public ConfirmPasswordDialog() {
    }

    public ConfirmPasswordDialog(FragmentActivity activity) {
        super(activity);
    }

    /**
     * Each setter returns this so calls can be chained before showing; with no listener set, both
     * buttons only dismiss.
     */
    public ConfirmPasswordDialog setOnPromptClickListener(OnPromptClickListener onPromptClickListener) {
        this.onPromptClickListener = onPromptClickListener;
        return this;
    }

    public ConfirmPasswordDialog setConfirmStr(String confirmStr) {
        this.confirmStr = confirmStr;
        return this;
    }

    public ConfirmPasswordDialog setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    public ConfirmPasswordDialog setConfirmVis(boolean confirmVis) {
        isConfirmVis = confirmVis;
        return this;
    }

    public ConfirmPasswordDialog setTitleStr(String titleStr) {
        this.titleStr = titleStr;
        return this;
    }

    public ConfirmPasswordDialog setMsgSpannable(SpannableStringBuilder msgSpannable) {
        this.msgSpannable = msgSpannable;
        return this;
    }

    @Override
    public void initView(BaseDialogFragment fragment, View rootView) {
        mConfirm = rootView.findViewById(R.id.confirm);
        mCancel = rootView.findViewById(R.id.cancel);
        mTitle = rootView.findViewById(R.id.title);
        mloginHidden = rootView.findViewById(R.id.login_hidden);

        if (!TextUtils.isEmpty(confirmStr)) {
            mConfirm.setText(confirmStr);
        }
        // Order matters here: confirmStr is copied onto cancel first and cancelStr is applied
        // after, so a non-empty cancelStr wins. With confirmStr "OK", cancelStr "Back" and
        // isConfirmVis true, only the cancel button shows and it reads "Back", yet tapping it
        // still calls onPromptCancel.
        if (isConfirmVis) {
            mConfirm.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(confirmStr)) {
                mCancel.setText(confirmStr);
            }
        }
        if (!TextUtils.isEmpty(cancelStr)) {
            mCancel.setText(cancelStr);
        }
        if (!TextUtils.isEmpty(titleStr)) {
            mTitle.setText(titleStr);
        }
        pwd =rootView.findViewById(R.id.pwd);

        setOnClick(mCancel, v -> cancelClick());
        setOnClick(mConfirm, v -> confirmClick());
        // Checked shows the password as plain text and unchecked masks it again; the switch also
        // re-renders text that is already typed.
        setOnClick(mloginHidden, v -> {
            if (mloginHidden.isChecked()) {
                pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
    }

    private void cancelClick() {
        dismiss();
        if (onPromptClickListener != null) {
            onPromptClickListener.onPromptCancel();
        }
    }

    /**
     * The text is read after dismiss through the EditText kept in pwd, so an empty field yields an
     * empty string.
     */
    private void confirmClick() {
        dismiss();
        if (onPromptClickListener != null) {
            onPromptClickListener.onPromptConfirm(pwd.getText().toString());
        }

    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_confirm_password;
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

    @Override
    public void setWindowStyle(Window window) {

    }

    /**
     * The two button callbacks; onPromptConfirm receives the typed password exactly as entered,
     * without trimming.
     */
    public interface OnPromptClickListener {
        void onPromptConfirm(String pwd);

        void onPromptCancel();
    }
}
