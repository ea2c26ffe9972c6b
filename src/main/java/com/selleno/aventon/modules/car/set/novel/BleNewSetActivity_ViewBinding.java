/*
 * Looks up the views of BleNewSetActivity's layout and stores each one in the matching activity
 * field, then clears them all on unbind.
 */
package com.selleno.aventon.modules.car.set.novel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.widget.JMSwitchButton;
import com.selleno.aventon.base.common.widget.MyTextView;
import com.selleno.aventon.base.common.widget.seekbar.JMSeekBar;

public class BleNewSetActivity_ViewBinding implements Unbinder {
  private BleNewSetActivity target;

  /**
   * Uses the window's decor view as the root, so lookups search the whole window content.
   */
  public BleNewSetActivity_ViewBinding(BleNewSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing or the view has another type. The quoted
   * field name only appears in that error message, so the activity fails at bind time, not on
   * first use.
   */
  public BleNewSetActivity_ViewBinding(BleNewSetActivity target, View source) {
    this.target = target;

    target.mAutoOffSeekBar = Utils.findRequiredViewAsType(source, R.id.auto_off_seekBar, "field 'mAutoOffSeekBar'", JMSeekBar.class);
    target.mLight = Utils.findRequiredViewAsType(source, R.id.light, "field 'mLight'", JMSeekBar.class);
    // The unit group holds two radio buttons, mMiles and mKm.
    target.mUnitRadioGroup = Utils.findRequiredViewAsType(source, R.id.unit_radio_group, "field 'mUnitRadioGroup'", RadioGroup.class);
    target.mMiles = Utils.findRequiredViewAsType(source, R.id.miles, "field 'mMiles'", RadioButton.class);
    target.mKm = Utils.findRequiredViewAsType(source, R.id.km, "field 'mKm'", RadioButton.class);
    // The mStarTover group holds two radio buttons, mStarToverZero and mStarToverNotZero.
    target.mStarToverGroup = Utils.findRequiredViewAsType(source, R.id.star_tover_group, "field 'mStarToverGroup'", RadioGroup.class);
    target.mStarToverZero = Utils.findRequiredViewAsType(source, R.id.star_tover_zero, "field 'mStarToverZero'", RadioButton.class);
    target.mStarToverNotZero = Utils.findRequiredViewAsType(source, R.id.star_tover_not_zero, "field 'mStarToverNotZero'", RadioButton.class);
    // Gear decrease and increase images, plus mPowerGear, the text view for the current gear.
    target.mCutGear = Utils.findRequiredViewAsType(source, R.id.cut_gear, "field 'mCutGear'", ImageView.class);
    target.mAddGear = Utils.findRequiredViewAsType(source, R.id.add_gear, "field 'mAddGear'", ImageView.class);
    target.mPowerGear = Utils.findRequiredViewAsType(source, R.id.powerGear, "field 'mPowerGear'", TextView.class);
    target.mCarNickName = Utils.findRequiredViewAsType(source, R.id.carNickName, "field 'mCarNickName'", TextView.class);
    target.mCruiseSwitch = Utils.findRequiredViewAsType(source, R.id.cruiseSwitch, "field 'mCruiseSwitch'", JMSwitchButton.class);
    // Each setting row comes as a pair: a LinearLayout and a companion View. The companion uses
    // findRequiredView without a cast, so it is typed as a plain View.
    target.mLightLayout = Utils.findRequiredViewAsType(source, R.id.lightLayout, "field 'mLightLayout'", LinearLayout.class);
    target.mLightLayoutView = Utils.findRequiredView(source, R.id.lightLayoutView, "field 'mLightLayoutView'");
    target.mAutoOffLayout = Utils.findRequiredViewAsType(source, R.id.autoOffLayout, "field 'mAutoOffLayout'", LinearLayout.class);
    target.mAutoOffLayoutView = Utils.findRequiredView(source, R.id.autoOffLayoutView, "field 'mAutoOffLayoutView'");
    target.mUnitLayout = Utils.findRequiredViewAsType(source, R.id.unitLayout, "field 'mUnitLayout'", LinearLayout.class);
    target.mUnitLayoutView = Utils.findRequiredView(source, R.id.unitLayoutView, "field 'mUnitLayoutView'");
    target.mGearLayout = Utils.findRequiredViewAsType(source, R.id.gearLayout, "field 'mGearLayout'", LinearLayout.class);
    target.mGearLayoutView = Utils.findRequiredView(source, R.id.gearLayoutView, "field 'mGearLayoutView'");
    target.mStarToverLayout = Utils.findRequiredViewAsType(source, R.id.starToverLayout, "field 'mStarToverLayout'", LinearLayout.class);
    target.mStarToverLayoutView = Utils.findRequiredView(source, R.id.starToverLayoutView, "field 'mStarToverLayoutView'");
    target.mCruiseLayout = Utils.findRequiredViewAsType(source, R.id.cruiseLayout, "field 'mCruiseLayout'", LinearLayout.class);
    target.mCruiseLayoutView = Utils.findRequiredView(source, R.id.cruiseLayoutView, "field 'mCruiseLayoutView'");
    target.mSelfChecking = Utils.findRequiredViewAsType(source, R.id.self_checking, "field 'mSelfChecking'", LinearLayout.class);
    target.mSelfCheckingView = Utils.findRequiredView(source, R.id.self_checkingView, "field 'mSelfCheckingView'");
    // Speed decrease and increase images for the rate-limiting row that follows.
    target.mCutSpeed = Utils.findRequiredViewAsType(source, R.id.cut_speed, "field 'mCutSpeed'", ImageView.class);
    target.mAddSpeed = Utils.findRequiredViewAsType(source, R.id.add_speed, "field 'mAddSpeed'", ImageView.class);
    target.mRateLimiting = Utils.findRequiredViewAsType(source, R.id.rateLimiting, "field 'mRateLimiting'", MyTextView.class);
    target.mRateLimitingLayoutView = Utils.findRequiredView(source, R.id.rateLimitingLayoutView, "field 'mRateLimitingLayoutView'");
    target.mRateLimitingText = Utils.findRequiredViewAsType(source, R.id.rateLimitingText, "field 'mRateLimitingText'", TextView.class);
    target.mRateLimitingLayout = Utils.findRequiredViewAsType(source, R.id.rateLimitingLayout, "field 'mRateLimitingLayout'", LinearLayout.class);
    target.mGearSpeedText = Utils.findRequiredViewAsType(source, R.id.gearSpeedText, "field 'mGearSpeedText'", TextView.class);
  }

  @Override
  public void unbind() {
    BleNewSetActivity target = this.target;
    // A second unbind throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, which marks the binding as released even if a later
    // line fails.
    this.target = null;

    // Nulling every field drops the activity's references to the view tree. Any field read after
    // unbind returns null, so code that runs after destruction must check for it.
    target.mAutoOffSeekBar = null;
    target.mLight = null;
    target.mUnitRadioGroup = null;
    target.mMiles = null;
    target.mKm = null;
    target.mStarToverGroup = null;
    target.mStarToverZero = null;
    target.mStarToverNotZero = null;
    target.mCutGear = null;
    target.mAddGear = null;
    target.mPowerGear = null;
    target.mCarNickName = null;
    target.mCruiseSwitch = null;
    target.mLightLayout = null;
    target.mLightLayoutView = null;
    target.mAutoOffLayout = null;
    target.mAutoOffLayoutView = null;
    target.mUnitLayout = null;
    target.mUnitLayoutView = null;
    target.mGearLayout = null;
    target.mGearLayoutView = null;
    target.mStarToverLayout = null;
    target.mStarToverLayoutView = null;
    target.mCruiseLayout = null;
    target.mCruiseLayoutView = null;
    target.mSelfChecking = null;
    target.mSelfCheckingView = null;
    target.mCutSpeed = null;
    target.mAddSpeed = null;
    target.mRateLimiting = null;
    target.mRateLimitingLayoutView = null;
    target.mRateLimitingText = null;
    target.mRateLimitingLayout = null;
    target.mGearSpeedText = null;
  }
}
