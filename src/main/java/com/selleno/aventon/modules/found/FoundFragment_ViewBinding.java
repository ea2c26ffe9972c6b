/*
 * Binds recycler_view from the fragment's root view into mRecyclerView after the base list
 * bindings, and clears that field again on unbind.
 */
package com.selleno.aventon.modules.found;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseListFragment_ViewBinding;

public class FoundFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private FoundFragment target;

  public FoundFragment_ViewBinding(FoundFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FoundFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
