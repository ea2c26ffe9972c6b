/*
 * Binds FAQActivity's RecyclerView from the layout after the base bindings, and clears it again on
 * unbind.
 */
package com.selleno.aventon.modules.my.faq;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseListActivity_ViewBinding;

public class FAQActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private FAQActivity target;

  public FAQActivity_ViewBinding(FAQActivity target) {
    // With no source view given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FAQActivity_ViewBinding(FAQActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id; the message names the field.
    target.mFAQRecyclerView = Utils.findRequiredViewAsType(source, R.id.faq_recycler_view, "field 'mFAQRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FAQActivity target = this.target;
    // A second unbind throws, because the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFAQRecyclerView = null;

    super.unbind();
  }
}
