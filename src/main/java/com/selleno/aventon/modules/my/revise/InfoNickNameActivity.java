/*
 * Lets the user edit a nickname and returns it to the screen that opened this one. The starting
 * value arrives in the NICK_NAME extra, and processLogic copies it into the field. Save returns
 * the trimmed text under the same key with RESULT_OK and finishes. The left title-bar button
 * compares the trimmed text with the starting value and either leaves at once or asks first
 * through a prompt dialog. While typing, the Save button is enabled only while the trimmed text is
 * non-empty.
 */
package com.selleno.aventon.modules.my.revise;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.BaseView;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.modules.dialog.PromptDialog;

public class InfoNickNameActivity extends BaseActivity<BaseView> {
    /**
     * Key for both the incoming extra and the returned result, so the caller reads the result with
     * this same constant.
     */
    public static final String NICK_NAME ="nickName";

    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.save)
    Button mSave;

    /**
     * Starting value from the intent; onClickLeftCtv compares the field against it to detect
     * unsaved edits.
     */
    private String nickName;

    /**
     * Built in processLogic, so onClickLeftCtv relies on processLogic having run before the button
     * is pressed.
     */
    private  PromptDialog promptDialog;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_info_nick_name;
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.nickname));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        setOnClick(mSave, (View view) -> { saveClick();});
        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Whitespace counts as empty: "   " trims to "" and disables Save, so the button
                // cannot return a blank name.
                mSave.setEnabled(!TextUtils.isEmpty(mName.getText().toString().trim()));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onClickLeftCtv() {
        // The comparison is on trimmed text, so with a stored "Ann", typing " Ann " still counts
        // as unchanged and leaves without the prompt.
        if (nickName.equals(mName.getText().toString().trim())){
            super.onClickLeftCtv();
        }else {
            promptDialog.show();
        }
    }

    private void saveClick(){
        Intent intent= new Intent();
        // Trimmed the same way as in the enable check, so the value returned is exactly the one
        // that enabled the button.
        intent.putExtra(NICK_NAME,mName.getText().toString().trim());
        setResult(RESULT_OK,intent);
        finish();
    }
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // getStringExtra returns null when the caller passed no such extra.
        nickName= getIntent().getStringExtra(NICK_NAME);
        mName.setText(nickName);

        promptDialog= new PromptDialog(this)
                .setMsg(getString(R.string.prompth_02))
                .setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
                    @Override
                    public void onPromptConfirm() {
                        // Confirming discards the edit; no result is set on this path, so by
                        // Android's default the caller receives RESULT_CANCELED.
                        onBackPressed();
                    }

                    @Override
                    public void onPromptCancel() {

                    }
                });
    }

    @Override
    protected boolean isOpenDagger() {
        // Injection stays off because this activity has no @Inject fields.
        return false;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }
}
