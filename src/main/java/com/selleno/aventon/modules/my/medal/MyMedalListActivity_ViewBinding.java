/*
 * Binds the activity's recycler view and refresh layout by id. The one-argument constructor uses
 * the window's decor view as root; findRequiredViewAsType fails when a view is missing or of
 * another type. unbind nulls both fields and can run once.
 */
package com.selleno.aventon.modules.my.medal;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyMedalListActivity_ViewBinding implements Unbinder {
  private MyMedalListActivity target;

  @UiThread
  public MyMedalListActivity_ViewBinding(MyMedalListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMedalListActivity_ViewBinding(MyMedalListActivity target, View source) {
    this.target = target;

    target.mMedalRecyclerView = Utils.findRequiredViewAsType(source, R.id.medal_recycler_view, "field 'mMedalRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyMedalListActivity target = this.target;
    // target is cleared below, so a second unbind call throws instead of touching the activity
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMedalRecyclerView = null;
    target.mRefresh = null;
  }
}
