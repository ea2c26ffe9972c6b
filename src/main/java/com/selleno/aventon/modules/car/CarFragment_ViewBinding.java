/*
 * ButterKnife binder for CarFragment. The constructor looks up each view by id under the given
 * root and stores it in the matching fragment field. unbind clears those fields, so the fragment
 * stops holding the view tree once its views are gone. Construction is marked for the UI thread,
 * and each binding can be unbound only once.
 */
package com.selleno.aventon.modules.car;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.widget.BatteryView;
import com.selleno.aventon.base.common.widget.MyAppCompatCheckedTextView;
import com.selleno.aventon.base.common.widget.MyTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class CarFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private CarFragment target;

  @UiThread
  public CarFragment_ViewBinding(CarFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. A layout change that drops or retypes one of these views therefore fails here
    // at bind time, with the field name in the message, rather than later through a null field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", ConstraintLayout.class);
    target.mBleRecyclerView = Utils.findRequiredViewAsType(source, R.id.ble_recycler_view, "field 'mBleRecyclerView'", RecyclerView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'mNickName'", TextView.class);
    target.mBleStatus = Utils.findRequiredViewAsType(source, R.id.ble_status, "field 'mBleStatus'", AppCompatCheckedTextView.class);
    target.mErrorTv = Utils.findRequiredViewAsType(source, R.id.error_tv, "field 'mErrorTv'", TextView.class);
    // Bound as a plain View, so a widget of any type with this id is accepted.
    target.mNewDot = Utils.findRequiredView(source, R.id.newDot, "field 'mNewDot'");
    target.mBattery = Utils.findRequiredViewAsType(source, R.id.battery, "field 'mBattery'", MyTextView.class);
    target.mHeadLamp = Utils.findRequiredViewAsType(source, R.id.headLamp, "field 'mHeadLamp'", MyAppCompatCheckedTextView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mBatteryImg = Utils.findRequiredViewAsType(source, R.id.batteryImg, "field 'mBatteryImg'", BatteryView.class);
    target.mCarLock = Utils.findRequiredViewAsType(source, R.id.carLock, "field 'mCarLock'", AppCompatCheckedTextView.class);
    target.mDeviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.device_recycler_view, "field 'mDeviceRecyclerView'", RecyclerView.class);
    target.hintFunction = Utils.findRequiredViewAsType(source, R.id.hintFunction, "field 'hintFunction'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarFragment target = this.target;
    // A second unbind throws instead of doing nothing, which exposes duplicate teardown calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binder also stops referencing the fragment.
    this.target = null;

    target.mTitleBar = null;
    target.mBleRecyclerView = null;
    target.mNickName = null;
    target.mBleStatus = null;
    target.mErrorTv = null;
    target.mNewDot = null;
    target.mBattery = null;
    target.mHeadLamp = null;
    target.mRefresh = null;
    target.mBatteryImg = null;
    target.mCarLock = null;
    target.mDeviceRecyclerView = null;
    target.hintFunction = null;
    target.banner = null;
  }
}
