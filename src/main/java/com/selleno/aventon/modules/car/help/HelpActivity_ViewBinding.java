/*
 * Binds HelpActivity's RecyclerView on top of the views bound by BaseListActivity_ViewBinding. The
 * one-argument constructor searches the window's decor view. unbind clears this class's own field
 * before letting the base class release its bindings.
 */
package com.selleno.aventon.modules.car.help;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseListActivity_ViewBinding;

public class HelpActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private HelpActivity target;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with id recycler_view, or if that view is not a
    // RecyclerView; the quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
