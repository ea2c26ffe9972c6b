/*
 * Butter Knife binding for MyFragment. The constructor looks up each bound id in the given root
 * view and assigns it to the matching field, and unbind() sets all those fields back to null. The
 * findRequiredView calls throw if an id is missing from the layout. The typed variants also throw
 * if the view has the wrong class, and each error message names the field.
 */
package com.selleno.aventon.modules.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mMedalRecyclerView = Utils.findRequiredViewAsType(source, R.id.medal_recycler_view, "field 'mMedalRecyclerView'", RecyclerView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", RoundedImageView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", TextView.class);
    // Views bound without a class argument go into fields declared as plain View.
    target.mChartFronView = Utils.findRequiredView(source, R.id.chart_fron_view, "field 'mChartFronView'");
    target.mIntegralLastView = Utils.findRequiredView(source, R.id.integral_last_view, "field 'mIntegralLastView'");
    target.mNewDot = Utils.findRequiredView(source, R.id.newDot, "field 'mNewDot'");
    target.mSearchBindCarTv = Utils.findRequiredViewAsType(source, R.id.search_bind_car, "field 'mSearchBindCarTv'", TextView.class);
    target.mSearchBindCarView = Utils.findRequiredView(source, R.id.search_bind_car_view, "field 'mSearchBindCarView'");
    target.mZhanWeiView01 = Utils.findRequiredView(source, R.id.zhanwei_01_view, "field 'mZhanWeiView01'");
    target.mZhanWeiTv01 = Utils.findRequiredViewAsType(source, R.id.zhanwei_01_tv, "field 'mZhanWeiTv01'", TextView.class);
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already null and throws, so the views can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mTitleBar = null;
    target.mMedalRecyclerView = null;
    target.mName = null;
    target.mIcon = null;
    target.integral = null;
    target.chart = null;
    target.mChartFronView = null;
    target.mIntegralLastView = null;
    target.mNewDot = null;
    target.mSearchBindCarTv = null;
    target.mSearchBindCarView = null;
    target.mZhanWeiView01 = null;
    target.mZhanWeiTv01 = null;
  }
}
