/*
 * Binds the activity's recycler view from its layout and clears that reference again on unbind.
 */
package com.selleno.aventon.modules.login.bind;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;

public class WatchChooseActivity_ViewBinding implements Unbinder {
  private WatchChooseActivity target;

  @UiThread
  public WatchChooseActivity_ViewBinding(WatchChooseActivity target) {
    // With no source view given, the search starts at the window decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchChooseActivity_ViewBinding(WatchChooseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message that names the field when the id is missing or
    // the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchChooseActivity target = this.target;
    // A second unbind is rejected, and target is nulled first so the binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
