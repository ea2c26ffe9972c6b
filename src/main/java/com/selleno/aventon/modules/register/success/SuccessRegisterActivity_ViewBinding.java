/*
 * Binds the activity's again_send_hint TextView into its field and clears it again. The
 * one-argument constructor searches the window's decor view. unbind works only once: it nulls
 * target, and a second call fails its check.
 */
package com.selleno.aventon.modules.register.success;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;

public class SuccessRegisterActivity_ViewBinding implements Unbinder {
  private SuccessRegisterActivity target;

  public SuccessRegisterActivity_ViewBinding(SuccessRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuccessRegisterActivity_ViewBinding(SuccessRegisterActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a TextView. The quoted
    // field name goes into that error message.
    target.mAgainSendHint = Utils.findRequiredViewAsType(source, R.id.again_send_hint, "field 'mAgainSendHint'", TextView.class);
  }

  @Override
  public void unbind() {
    SuccessRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the field is cleared, so a repeated unbind hits the check above.
    this.target = null;

    target.mAgainSendHint = null;
  }
}
