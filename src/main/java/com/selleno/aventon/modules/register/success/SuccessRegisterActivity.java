/*
 * Shows the screen after registration, where the user can resend the registration email, change
 * the address it goes to, or go to login. The RegisterBody from the intent is handed to the
 * injected presenter, which keeps it from then on. The resend link, the resend button and the
 * email dialog all end in presenter calls that send that stored body again. The activity is also
 * the view the presenter reaches back through for context, strings and lifecycle binding.
 */
package com.selleno.aventon.modules.register.success;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.LanguageUtils;
import com.selleno.aventon.modules.dialog.UpdateEmailDailog;
import com.selleno.aventon.modules.login.LoginActivity;
import com.selleno.aventon.modules.main.MainActivity;
import com.selleno.aventon.network.parameter.req.RegisterBody;

import javax.inject.Inject;

public class SuccessRegisterActivity extends BaseActivity<SuccessRegisterView> implements SuccessRegisterView {

    /**
     * Package-private so the members injector in this package can assign it. createPresenter
     * returns this field, so it has to be injected before the base class asks for the presenter.
     */
    @Inject
    SuccessRegisterPresenter mPresenter;

    @BindView(R.id.again_send_hint)
    TextView mAgainSendHint;

    @Override
    protected BasePresenter<SuccessRegisterView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_success_register;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The presenter keeps this same object, so an email edited in the dialog changes it for
        // every later resend.
        mPresenter.setRegisterBean((RegisterBody) getIntent().getParcelableExtra("registerBean"));
    }

    private UpdateEmailDailog updateEmailDailog;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The presenter is the dialog's listener, so confirming a new address calls onUpdateEmail,
        // which rewrites the body's email and sends again.
        updateEmailDailog = new UpdateEmailDailog(this);
        updateEmailDailog.setOnUpdateEmailDialog(mPresenter);
        // A link is made only for non-Chinese text. Chinese text keeps the layout string as it is
        // and relies on the separate again_send button.
        if (!LanguageUtils.isZhText()) {
            String agianSendHint = getString(R.string.again_send_hint);
            SpannableString spannableString = new SpannableString(agianSendHint);
            // Tapping the span sends the same request as the again_send button.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    mPresenter.send_forget_password_email();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Draws the link in the app's main colour with no underline. super runs first
                    // so the rest of the default link styling stays, and only these two settings
                    // override it.
                    ds.setColor(ContextCompat.getColor(SuccessRegisterActivity.this, R.color.main_color_DCD932));
                    ds.setUnderlineText(false);
                }
            };
            // The span covers the first "resend" in the translated string, and the end is the
            // start plus that word's six letters. For "Didn't get it? resend" the start is 15 and
            // the end is 21. The string is expected to contain that word.
            int resendStartIndex = agianSendHint.indexOf("resend");
            int resendEndIndex = resendStartIndex + 6;
            spannableString.setSpan(clickableSpan, agianSendHint.indexOf("resend"), resendEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mAgainSendHint.setText(spannableString);
            // Hides the background highlight that LinkMovementMethod draws on the pressed span.
            mAgainSendHint.setHighlightColor(Color.TRANSPARENT);
            // Without a LinkMovementMethod the TextView does not pass touches to the
            // ClickableSpan, so the link would not respond.
            mAgainSendHint.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    protected void setListener() {
        setOnClick(R.id.again_send, v -> mPresenter.send_forget_password_email());
        setOnClick(R.id.update_email, v -> updateEmailDailog.show());
        // Calls the same finishToActivity for MainActivity that AppRemoteSubscriber uses on its
        // login error codes, and starts LoginActivity only after it.
        setOnClick(R.id.login, v -> {
            ActivityUtils.finishToActivity(MainActivity.class, false);
            ActivityUtils.startActivity(LoginActivity.class);
        });
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public BaseActivity getBaseActivity() {
        // The presenter calls this for lifecycle binding, for the LoadingDialog's context and for
        // string lookups, so it must return the live activity.
        return this;
    }
}
