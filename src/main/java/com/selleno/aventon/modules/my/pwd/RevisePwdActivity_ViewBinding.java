/*
 * Looks up the five views RevisePwdActivity binds: the three password fields, the visibility check
 * box and the save button. It finds them by id in a root view and assigns them, failing on a
 * missing or mistyped view. unbind nulls them all and may run only once.
 */
package com.selleno.aventon.modules.my.pwd;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;

public class RevisePwdActivity_ViewBinding implements Unbinder {
  private RevisePwdActivity target;

  public RevisePwdActivity_ViewBinding(RevisePwdActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public RevisePwdActivity_ViewBinding(RevisePwdActivity target, View source) {
    this.target = target;

    target.mOldPwd = Utils.findRequiredViewAsType(source, R.id.old_pwd, "field 'mOldPwd'", EditText.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwd'", EditText.class);
    target.mConfirmPwd = Utils.findRequiredViewAsType(source, R.id.confirm_pwd, "field 'mConfirmPwd'", EditText.class);
    target.mPwdHidden = Utils.findRequiredViewAsType(source, R.id.pwd_hidden, "field 'mPwdHidden'", CheckBox.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", Button.class);
  }

  @Override
  public void unbind() {
    RevisePwdActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPwd = null;
    target.mPwd = null;
    target.mConfirmPwd = null;
    target.mPwdHidden = null;
    target.mSave = null;
  }
}
