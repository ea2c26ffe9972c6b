/*
 * Connects the activity's twelve @BindView fields to views by resource id, and unbind clears them
 * again. The activity-only constructor looks views up under the window's decor view, so the layout
 * must already be set on the activity. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which fails with an exception naming the field when the id is
 * missing or the view has another type. The same target cannot be unbound twice.
 */
package com.selleno.aventon.modules.car.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.widget.MyTextView;
import com.selleno.aventon.base.common.widget.seekbar.JMSeekBar;

public class BleSetActivity_ViewBinding implements Unbinder {
  private BleSetActivity target;

  public BleSetActivity_ViewBinding(BleSetActivity target) {
    // Reading the decor view here means binding has to happen after the layout is in place, or no
    // view will be found.
    this(target, target.getWindow().getDecorView());
  }

  public BleSetActivity_ViewBinding(BleSetActivity target, View source) {
    this.target = target;

    target.mAutoOffSeekBar = Utils.findRequiredViewAsType(source, R.id.auto_off_seekBar, "field 'mAutoOffSeekBar'", JMSeekBar.class);
    target.mLight = Utils.findRequiredViewAsType(source, R.id.light, "field 'mLight'", JMSeekBar.class);
    target.mRateLimiting = Utils.findRequiredViewAsType(source, R.id.rateLimiting, "field 'mRateLimiting'", MyTextView.class);
    target.mCutSpeed = Utils.findRequiredViewAsType(source, R.id.cut_speed, "field 'mCutSpeed'", ImageView.class);
    target.mAddSpeed = Utils.findRequiredViewAsType(source, R.id.add_speed, "field 'mAddSpeed'", ImageView.class);
    target.mUnitRadioGroup = Utils.findRequiredViewAsType(source, R.id.unit_radio_group, "field 'mUnitRadioGroup'", RadioGroup.class);
    target.mMiles = Utils.findRequiredViewAsType(source, R.id.miles, "field 'mMiles'", RadioButton.class);
    target.mKm = Utils.findRequiredViewAsType(source, R.id.km, "field 'mKm'", RadioButton.class);
    target.mCutGear = Utils.findRequiredViewAsType(source, R.id.cut_gear, "field 'mCutGear'", ImageView.class);
    target.mAddGear = Utils.findRequiredViewAsType(source, R.id.add_gear, "field 'mAddGear'", ImageView.class);
    target.mPowerGear = Utils.findRequiredViewAsType(source, R.id.powerGear, "field 'mPowerGear'", MyTextView.class);
    target.mCarNickName = Utils.findRequiredViewAsType(source, R.id.carNickName, "field 'mCarNickName'", TextView.class);
  }

  @Override
  public void unbind() {
    BleSetActivity target = this.target;
    // A second unbind call throws instead of doing nothing, which makes a repeated teardown easy
    // to spot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding stops holding the
    // activity once unbind returns.
    this.target = null;

    target.mAutoOffSeekBar = null;
    target.mLight = null;
    target.mRateLimiting = null;
    target.mCutSpeed = null;
    target.mAddSpeed = null;
    target.mUnitRadioGroup = null;
    target.mMiles = null;
    target.mKm = null;
    target.mCutGear = null;
    target.mAddGear = null;
    target.mPowerGear = null;
    target.mCarNickName = null;
  }
}
