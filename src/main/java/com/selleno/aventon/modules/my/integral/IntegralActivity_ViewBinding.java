/*
 * Finds the two views IntegralActivity binds by id in a root view, by default the window's decor
 * view, and assigns them to its fields. findRequiredViewAsType fails when a view is missing or of
 * another type. unbind nulls both fields.
 */
package com.selleno.aventon.modules.my.integral;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
    this.target = target;

    target.mIntegralPoints = Utils.findRequiredViewAsType(source, R.id.integral_points, "field 'mIntegralPoints'", TextView.class);
    target.mIntegralRecyclerView = Utils.findRequiredViewAsType(source, R.id.integral_recycler_view, "field 'mIntegralRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralActivity target = this.target;
    // target is nulled on the first unbind, so calling it a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntegralPoints = null;
    target.mIntegralRecyclerView = null;
  }
}
