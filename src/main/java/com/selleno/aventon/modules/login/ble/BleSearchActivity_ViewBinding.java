/*
 * Looks up the activity's recycler view in the inflated layout and releases it on unbind.
 */
package com.selleno.aventon.modules.login.ble;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;

public class BleSearchActivity_ViewBinding implements Unbinder {
  private BleSearchActivity target;

  @UiThread
  public BleSearchActivity_ViewBinding(BleSearchActivity target) {
    // Searches from the window decor view by default, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleSearchActivity_ViewBinding(BleSearchActivity target, View source) {
    this.target = target;

    // Throws an error that names mRecyclerView if the layout lacks the id or the view has another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleSearchActivity target = this.target;
    // Unbinding twice is an error, and clearing target first drops the reference to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
