/*
 * Connects InfoNickNameActivity's EditText and Button fields to the views with the ids name and
 * save, using ButterKnife's lookup helpers. The one-argument constructor searches the activity
 * window's decor view. unbind clears both fields.
 */
package com.selleno.aventon.modules.my.revise;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;

public class InfoNickNameActivity_ViewBinding implements Unbinder {
  private InfoNickNameActivity target;

  public InfoNickNameActivity_ViewBinding(InfoNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfoNickNameActivity_ViewBinding(InfoNickNameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", Button.class);
  }

  @Override
  public void unbind() {
    InfoNickNameActivity target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mSave = null;
  }
}
