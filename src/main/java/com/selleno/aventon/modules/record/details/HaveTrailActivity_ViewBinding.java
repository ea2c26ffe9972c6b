/*
 * Butter Knife binding for HaveTrailActivity: the constructor finds the five @BindView views in a
 * view tree and assigns them to the activity's fields, and unbind sets them back to null. The
 * one-argument constructor searches the window's decor view. GaodeHaveTrailActivity_ViewBinding
 * extends it and calls this unbind after clearing its own field.
 */
package com.selleno.aventon.modules.record.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HaveTrailActivity_ViewBinding implements Unbinder {
  private HaveTrailActivity target;

  @UiThread
  public HaveTrailActivity_ViewBinding(HaveTrailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaveTrailActivity_ViewBinding(HaveTrailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the tree or its view has a different
    // type.
    target.mBleRecyclerView = Utils.findRequiredViewAsType(source, R.id.ble_recycler_view, "field 'mBleRecyclerView'", RecyclerView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'mNickName'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'mCreateTime'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", RoundedImageView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    HaveTrailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBleRecyclerView = null;
    target.mNickName = null;
    target.mCreateTime = null;
    target.mIcon = null;
    target.mImg = null;
  }
}
