/*
 * A dismiss-only dialog that gives BaseDialogFragment the UpdateEmailDialogStyle theme and the
 * dialog_statement layout. Its one behavior is closing itself when the cancel view is tapped.
 */
package com.selleno.aventon.modules.dialog;

import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.dialog.BaseDialogFragment;

public class StatementDialog extends BaseDialogFragment {
    public StatementDialog() {
    }

    public StatementDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int bindTheme() {
        return R.style.UpdateEmailDialogStyle;
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_statement;
    }

    @Override
    public void initView(BaseDialogFragment dialogFragment, View view) {
        setOnClick(R.id.cancel, view1 -> {
            dismiss();
        });
    }

    /**
     * These empty overrides add no window styling and do no extra work on dismiss or cancel.
     */
    @Override
    public void setWindowStyle(Window window) {

    }

    @Override
    public void onDismiss(BaseDialogFragment dialogFragment) {

    }

    @Override
    public void onCancel(BaseDialogFragment dialogFragment) {

    }
}
