/*
 * Connects PromptActivity's recycler view field to its layout and releases it again. The
 * one-argument constructor binds against the window's decor view, and unbind clears this class's
 * field before the base class clears its own.
 */
package com.selleno.aventon.modules.car.prompt;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseListActivity_ViewBinding;

/**
 * Binds prompt_recycler_view into mPromptRecyclerView after the base class has bound its own views.
 */
public class PromptActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private PromptActivity target;

  public PromptActivity_ViewBinding(PromptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromptActivity_ViewBinding(PromptActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView; the quoted text names
    // the field in that error.
    target.mPromptRecyclerView = Utils.findRequiredViewAsType(source, R.id.prompt_recycler_view, "field 'mPromptRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PromptActivity target = this.target;
    // A second unbind throws, because the target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPromptRecyclerView = null;

    super.unbind();
  }
}
