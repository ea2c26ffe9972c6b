/*
 * Shows an app update prompt built from a SysVersion: its version name, a description chosen by
 * language or a caller-given spannable message, and buttons that either dismiss or open the store.
 * Callers chain the setters, including setSysVersion, before the view is built, and initView reads
 * those fields once to set text and visibility. A forceUpdate value of 1 hides the close button
 * and keeps the dialog open after the update tap. Confirm and cancel taps dismiss the dialog and
 * then report to an optional OnPromptClickListener.
 */
package com.selleno.aventon.modules.dialog;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.selleno.aventon.App;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.dialog.BaseDialogFragment;
import com.selleno.aventon.base.common.utils.DensityUtil;
import com.selleno.aventon.base.common.utils.LanguageUtils;
import com.selleno.aventon.network.parameter.bean.SysVersion;

public class UpdateAppDialog extends BaseDialogFragment {
    private boolean isHideTitle = false;
    private String confirmStr, cancelStr, titleStr;
    private TextView mConfirm, mCancel, mTitle, mImmediatelyUpdate;
    private ImageView mClose;
    /**
     * When true, the confirm button is hidden and confirmStr, if given, goes onto the cancel
     * button instead.
     */
    private boolean isConfirmVis;
    private OnPromptClickListener onPromptClickListener;
    /**
     * Must be set before the view is built, because initView reads its fields without a null
     * check.
     */
    private SysVersion sysVersion;
    private SpannableStringBuilder msgSpannable;

    public UpdateAppDialog() {
    }

    public UpdateAppDialog(FragmentActivity activity) {
        super(activity);
    }

    public UpdateAppDialog setOnPromptClickListener(OnPromptClickListener onPromptClickListener) {
        this.onPromptClickListener = onPromptClickListener;
        return this;
    }

    public UpdateAppDialog setConfirmStr(String confirmStr) {
        this.confirmStr = confirmStr;
        return this;
    }

    public UpdateAppDialog setCancelStr(String cancelStr) {
        this.cancelStr = cancelStr;
        return this;
    }

    public UpdateAppDialog setConfirmVis(boolean confirmVis) {
        isConfirmVis = confirmVis;
        return this;
    }

    public UpdateAppDialog setHideTitle(boolean hideTitle) {
        isHideTitle = hideTitle;
        return this;
    }

    public UpdateAppDialog setSysVersion(SysVersion sysVersion) {
        this.sysVersion = sysVersion;
        return this;
    }

    public UpdateAppDialog setTitleStr(String titleStr) {
        this.titleStr = titleStr;
        return this;
    }

    public UpdateAppDialog setMsgSpannable(SpannableStringBuilder msgSpannable) {
        this.msgSpannable = msgSpannable;
        return this;
    }

    @Override
    public int bindTheme() {
        return R.style.UpdateAppDialogStyle;
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_update_app;
    }

    @Override
    public void initView(BaseDialogFragment dialogFragment, View view) {
        ConstraintLayout cTopBg = view.findViewById(R.id.c_top_bg);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) cTopBg.getLayoutParams();
        // Sets the top background's top margin to -1dp, converted to pixels for the screen
        // density.
        layoutParams.topMargin = DensityUtil.dip2px(requireContext(), -1);
        cTopBg.setLayoutParams(layoutParams);
        mClose = view.findViewById(R.id.close);
        mConfirm = view.findViewById(R.id.confirm);
        mCancel = view.findViewById(R.id.cancel);
        mTitle = view.findViewById(R.id.title);
        TextView tv_version_name = view.findViewById(R.id.version_name);
        mImmediatelyUpdate = view.findViewById(R.id.immediatelyUpdate);

        if (!TextUtils.isEmpty(confirmStr)) {
            mConfirm.setText(confirmStr);
        }

        // With isConfirmVis on and confirmStr "OK", the confirm button disappears and cancel reads
        // "OK", unless a non-empty cancelStr overwrites it, since that check runs after this one.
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

        if (isHideTitle) {
            mTitle.setVisibility(View.GONE);
        }

        setOnClick(mCancel, view1 -> {
            cancelClick();
        });
        setOnClick(mConfirm, view1 -> {
            confirmClick();
        });

        // Only the exact value 1 counts as a forced update; any other value shows the close
        // button.
        if (sysVersion.forceUpdate == 1) {
            mClose.setVisibility(View.GONE);
        } else {
            mClose.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(sysVersion.versionName)) {
            tv_version_name.setText("V" + sysVersion.versionName);
        }

        TextView mMessage = view.findViewById(R.id.msg);
        mMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
        // desc is used when isZhText() is true and enDesc otherwise; if the chosen text is empty,
        // the layout's own text stays.
        if (LanguageUtils.isZhText() && !TextUtils.isEmpty(sysVersion.desc)) {
            mMessage.setText(sysVersion.desc);
        } else {
            if (!LanguageUtils.isZhText() && !TextUtils.isEmpty(sysVersion.enDesc)) {
                mMessage.setText(sysVersion.enDesc);
            }
        }

        // A caller's spannable replaces the version description and switches to LinkMovementMethod
        // so clickable spans respond to taps. It also stops back presses and outside touches from
        // cancelling the dialog.
        if (msgSpannable != null) {
            mMessage.setMovementMethod(LinkMovementMethod.getInstance());
            mMessage.setText(msgSpannable);
            setCancelable(false);
        }

        // For a forced update, the close action ends the app's own process through killProcess on
        // myPid; otherwise it only dismisses.
        mClose.setOnClickListener(v -> {
            if (sysVersion.forceUpdate == 1) {
                /*移除指定进程*/
                android.os.Process.killProcess(android.os.Process.myPid());
            } else {
                dismiss();
            }
        });

        // The store opens in both cases, but a forced update leaves the dialog showing, so the
        // user comes back to it.
        mImmediatelyUpdate.setOnClickListener(v -> {
            App.instance.gotoGoogleMarket();
            if (sysVersion.forceUpdate != 1) {
                dismiss();
            }
        });

    }

    /**
     * Dismisses first, then notifies the listener; nothing fires when no listener was registered.
     */
    private void cancelClick() {
        dismiss();
        if (onPromptClickListener != null) {
            onPromptClickListener.onPromptCancel();
        }
    }

    private void confirmClick() {
        dismiss();
        if (onPromptClickListener != null) {
            onPromptClickListener.onPromptConfirm();
        }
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
     * Receives the cancel and confirm taps after the dialog has been dismissed.
     */
    public interface OnPromptClickListener {
        void onPromptCancel();

        void onPromptConfirm();
    }
}
