/*
 * ButterKnife binding that finds the controlBt TextView in the activity's view tree and stores it
 * on the activity. unbind clears the stored view.
 */
package com.selleno.aventon.modules.login.collection;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;

public class DataActivity_ViewBinding implements Unbinder {
  private DataActivity target;

  public DataActivity_ViewBinding(DataActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when binding
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public DataActivity_ViewBinding(DataActivity target, View source) {
    this.target = target;

    target.controlBt = Utils.findRequiredViewAsType(source, R.id.controlBt, "field 'controlBt'", TextView.class);
  }

  @Override
  public void unbind() {
    DataActivity target = this.target;
    // A second unbind call fails, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.controlBt = null;
  }
}
