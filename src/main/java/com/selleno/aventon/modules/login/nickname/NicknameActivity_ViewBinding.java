/*
 * ButterKnife binding that finds the nickname field, bind button and hint text by id under the
 * activity's decor view, stores them on the activity, and nulls them in unbind.
 */
package com.selleno.aventon.modules.login.nickname;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;

public class NicknameActivity_ViewBinding implements Unbinder {
  private NicknameActivity target;

  public NicknameActivity_ViewBinding(NicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NicknameActivity_ViewBinding(NicknameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has another view type, so the layout
    // must contain all three views.
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickName'", EditText.class);
    target.mBinding = Utils.findRequiredViewAsType(source, R.id.binding, "field 'mBinding'", Button.class);
    target.mCarNameHint = Utils.findRequiredViewAsType(source, R.id.carNameHint, "field 'mCarNameHint'", TextView.class);
  }

  @Override
  public void unbind() {
    NicknameActivity target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNickName = null;
    target.mBinding = null;
    target.mCarNameHint = null;
  }
}
