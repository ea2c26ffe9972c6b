/*
 * Displays an error as a title, a description and a suggested solution, with a single cancel
 * button that dismisses it. The chained setters only store strings. initView copies them into the
 * three text views once, so they must be set before the view is built.
 */
package com.selleno.aventon.modules.dialog;

import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.dialog.BaseDialogFragment;

public class ErrorDialog extends BaseDialogFragment {
    private String title;
    private String describe;
    private String solution;
    private TextView mTitle;
    private TextView mDescribe;
    private TextView mSolution;

    public ErrorDialog() {
    }

    public ErrorDialog(FragmentActivity activity) {
        super(activity);
    }


    public ErrorDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ErrorDialog setDescribe(String describe) {
        this.describe = describe;
        return this;
    }

    public ErrorDialog setSolution(String solution) {
        this.solution = solution;
        return this;
    }

    @Override
    public void initView(BaseDialogFragment fragment, View rootView) {
        setOnClick(R.id.cancel, v -> dismiss());

        mTitle = rootView.findViewById(R.id.title);
        mDescribe = rootView.findViewById(R.id.describe);
        mSolution = rootView.findViewById(R.id.solution);


        mTitle.setText(title);
        mDescribe.setText(describe);
        // The solution is parsed as HTML, so markup such as <b> or <br> renders as styling and
        // line breaks, while the title and description are shown as literal text.
        mSolution.setText(Html.fromHtml(solution));


    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_error;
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
