/*
 * Connects ReviseInfoActivity's six view fields to the views with the ids icon, nickName, date,
 * gender, country and city, using ButterKnife's lookup helpers. unbind sets all six back to null.
 */
package com.selleno.aventon.modules.my.revise;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ReviseInfoActivity_ViewBinding implements Unbinder {
  private ReviseInfoActivity target;

  public ReviseInfoActivity_ViewBinding(ReviseInfoActivity target) {
    // Without an explicit root view, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReviseInfoActivity_ViewBinding(ReviseInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type; the quoted field name
    // appears in the error.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", RoundedImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'mNickName'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'mGender'", TextView.class);
    target.mCountry = Utils.findRequiredViewAsType(source, R.id.country, "field 'mCountry'", TextView.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCity'", EditText.class);
  }

  @Override
  public void unbind() {
    ReviseInfoActivity target = this.target;
    // Unbinding is allowed only once; a second call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mNickName = null;
    target.mDate = null;
    target.mGender = null;
    target.mCountry = null;
    target.mCity = null;
  }
}
