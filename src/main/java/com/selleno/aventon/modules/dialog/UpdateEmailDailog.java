/*
 * Asks the user for an email address and hands the trimmed text to an OnUpdateEmailDialog
 * callback. initView wires the cancel and send taps and prefills the field from emailStr. It keeps
 * the send button enabled only while RegexUtils accepts the text as an email. Send reports the
 * value and then dismisses.
 */
package com.selleno.aventon.modules.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.dialog.BaseDialogFragment;
import com.selleno.aventon.base.common.utils.RegexUtils;
import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class UpdateEmailDailog extends BaseDialogFragment {
    /**
     * Holds the last sent value; it starts null, so the first build prefills an empty field.
     */
    private String emailStr;
    private EditText mEmail;
    private OnUpdateEmailDialog onUpdateEmailDialog;

    public UpdateEmailDailog() {
    }

    public UpdateEmailDailog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int bindTheme() {
        return R.style.UpdateEmailDialogStyle;
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_update_email;
    }

    public void setOnUpdateEmailDialog(OnUpdateEmailDialog onUpdateEmailDialog) {
        this.onUpdateEmailDialog = onUpdateEmailDialog;
    }

    @Override
    public void initView(BaseDialogFragment dialogFragment, View view) {
        setOnClick(R.id.cancel, view1 -> {
            dismiss();
        });
        // mEmail is assigned a few lines below, so it is already set by the time any tap runs this
        // listener.
        setOnClick(R.id.update_email_send, view1 -> {
            emailStr = mEmail.getText().toString().trim();
            if (onUpdateEmailDialog != null) {
                onUpdateEmailDialog.onUpdateEmail(emailStr);
            }
            dismiss();
        });
        TextView update_email_send = view.findViewById(R.id.update_email_send);
        mEmail = view.findViewById(R.id.email);

        mEmail.setText(TextUtils.isEmpty(emailStr) ? "" : emailStr);

        // textChanges emits the current text on subscribe, so the send button's enabled state is
        // set at once and then rechecked on every edit. The map reads the text from mEmail rather
        // than from the emitted sequence.
        RxTextView.textChanges(mEmail)
                .map(charSequence -> RegexUtils.isEmail(mEmail.getText()))
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean isEmail) {
                        update_email_send.setEnabled(isEmail);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setWindowStyle(Window window) {

    }

    @Override
    public void onDismiss(BaseDialogFragment dialogFragment) {

    }

    @Override
    public void onCancel(BaseDialogFragment dialogFragment) {

    }

    /**
     * Called with the trimmed field text just before the dialog dismisses.
     */
    public interface OnUpdateEmailDialog {
        void onUpdateEmail(String email);
    }
}
