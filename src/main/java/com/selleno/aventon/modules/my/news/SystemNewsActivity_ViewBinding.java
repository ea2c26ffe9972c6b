/*
 * Binds the activity's views: the constructor first lets the base binding bind the inherited
 * views, then looks up the list by id, and unbind clears the list before the base views. The
 * target reference is dropped on the first unbind, so a second unbind throws.
 */
package com.selleno.aventon.modules.my.news;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseListActivity_ViewBinding;

public class SystemNewsActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private SystemNewsActivity target;

  public SystemNewsActivity_ViewBinding(SystemNewsActivity target) {
    // The default source is the window's decor view, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public SystemNewsActivity_ViewBinding(SystemNewsActivity target, View source) {
    super(target, source);

    this.target = target;

    // ButterKnife throws here if the layout has no news_recycler_view of type RecyclerView.
    target.mNewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.news_recycler_view, "field 'mNewsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SystemNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewsRecyclerView = null;

    super.unbind();
  }
}
