/*
 * Connects LoginFragment's @BindView fields to the views in its inflated layout and clears them
 * again on unbind. The constructor throws if the login_binding, register or myVideoView id is
 * missing or has the wrong view type. A second unbind throws IllegalStateException.
 */
package com.selleno.aventon.modules.car;

import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  @UiThread
  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.mLoginBinding = Utils.findRequiredViewAsType(source, R.id.login_binding, "field 'mLoginBinding'", Button.class);
    target.mRegister = Utils.findRequiredViewAsType(source, R.id.register, "field 'mRegister'", Button.class);
    target.myVideoView = Utils.findRequiredViewAsType(source, R.id.myVideoView, "field 'myVideoView'", VideoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first lets the already-cleared check catch any later unbind.
    this.target = null;

    target.mLoginBinding = null;
    target.mRegister = null;
    target.myVideoView = null;
  }
}
