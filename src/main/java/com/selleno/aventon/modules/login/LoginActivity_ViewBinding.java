/*
 * Butter Knife binding for LoginActivity. The constructor finds the password field, the
 * show-password checkbox and the email field in the view tree and assigns them to the activity;
 * unbind clears them.
 */
package com.selleno.aventon.modules.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // When only the activity is given, the window's decor view is the root for the search.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all three views.
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwd'", EditText.class);
    target.mLoginHidden = Utils.findRequiredViewAsType(source, R.id.login_hidden, "field 'mLoginHidden'", CheckBox.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPwd = null;
    target.mLoginHidden = null;
    target.mEmail = null;
  }
}
