/*
 * Connects MainActivity's three tab views: the constructor finds each required view by id under
 * the source view and stores it in the activity's fields. unbind nulls those fields and the stored
 * target, so a second unbind throws.
 */
package com.selleno.aventon.modules.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.widget.AppRadioButton;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no source given, views are looked up under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has a different type, naming the
    // field in the message.
    target.mMainGroup = Utils.findRequiredViewAsType(source, R.id.main_group, "field 'mMainGroup'", RadioGroup.class);
    target.fragment_found = Utils.findRequiredViewAsType(source, R.id.fragment_found, "field 'fragment_found'", AppRadioButton.class);
    target.fragment_car = Utils.findRequiredViewAsType(source, R.id.fragment_car, "field 'fragment_car'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared before the fields, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainGroup = null;
    target.fragment_found = null;
    target.fragment_car = null;
  }
}
