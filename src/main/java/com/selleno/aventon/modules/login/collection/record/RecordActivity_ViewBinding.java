/*
 * Connects RecordActivity's two time TextViews to views found by id. When no source view is given,
 * it searches under the window's decor view. Unbind clears the two fields again.
 */
package com.selleno.aventon.modules.login.collection.record;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  public RecordActivity_ViewBinding(RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordActivity_ViewBinding(RecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or not a TextView; the quoted field name is
    // used in that error.
    target.start_time_value = Utils.findRequiredViewAsType(source, R.id.start_time_value, "field 'start_time_value'", TextView.class);
    target.end_time_value = Utils.findRequiredViewAsType(source, R.id.end_time_value, "field 'end_time_value'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start_time_value = null;
    target.end_time_value = null;
  }
}
