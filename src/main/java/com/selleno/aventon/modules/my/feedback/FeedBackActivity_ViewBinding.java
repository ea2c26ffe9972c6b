/*
 * Calls super first, so the base list binding binds its own views. It then binds
 * feed_back_recycler_view into the activity. On unbind it clears that field before delegating to
 * the base unbind. findRequiredViewAsType throws if the view is missing or of another type. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.selleno.aventon.modules.my.feedback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseListActivity_ViewBinding;

public class FeedBackActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private FeedBackActivity target;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mFeedBackRecyclerView = Utils.findRequiredViewAsType(source, R.id.feed_back_recycler_view, "field 'mFeedBackRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeedBackRecyclerView = null;

    super.unbind();
  }
}
