/*
 * Binds the about_app_name and about_version TextViews into the activity's fields, using the
 * window's decor view when no source view is given, and nulls them on unbind.
 * findRequiredViewAsType throws if a view is missing or of the wrong type. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.selleno.aventon.modules.my.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.mAppName = Utils.findRequiredViewAsType(source, R.id.about_app_name, "field 'mAppName'", TextView.class);
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'mVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppName = null;
    target.mVersion = null;
  }
}
