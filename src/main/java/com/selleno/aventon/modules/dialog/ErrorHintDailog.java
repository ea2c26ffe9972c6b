/*
 * Shows an error title and message with one it_got button that closes the dialog; the two setters
 * store text that initView later writes into the views.
 */
package com.selleno.aventon.modules.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.dialog.BaseDialogFragment;

public class ErrorHintDailog extends BaseDialogFragment {
    private TextView merrorContent;
    private String errorContent;
    private TextView merrorTitle;
    private String errorTitle;

    /**
     * Unlike most of the other dialogs, these setters return void, so they cannot be chained; call
     * them before the view is built.
     */
    public void setErrorContent(String errorContent) {
        this.errorContent = errorContent;
    }

    public void setErrorTitle(String errorTitle) {
        this.errorTitle = errorTitle;
    }

    public ErrorHintDailog() {
    }

    public ErrorHintDailog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public void initView(BaseDialogFragment fragment, View rootView) {
        setOnClick(R.id.it_got, v -> dismiss());
        merrorContent =rootView.findViewById(R.id.error_content);
        // Null or empty content becomes an empty string, so the view is cleared rather than
        // keeping any placeholder text from the layout; the title gets the same treatment below.
        merrorContent.setText(TextUtils.isEmpty(errorContent) ? "" :errorContent);
        merrorTitle =rootView.findViewById(R.id.error_title);
        merrorTitle.setText(TextUtils.isEmpty(errorTitle) ? "" :errorTitle);
    }


    @Override
    public int bindLayout() {
        return R.layout.dialog_error_hint;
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

}
