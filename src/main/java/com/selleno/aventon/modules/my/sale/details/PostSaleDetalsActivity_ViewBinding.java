/*
 * Binds the activity's view fields to views in its layout by id, and clears them again. The
 * constructor looks up each id under a root view, checks its type and writes it into the matching
 * package-visible field of the target. unbind nulls every one of those fields and the target
 * reference. The fields are valid only between construction and unbind, and unbind may run only
 * once.
 */
package com.selleno.aventon.modules.my.sale.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PostSaleDetalsActivity_ViewBinding implements Unbinder {
  private PostSaleDetalsActivity target;

  public PostSaleDetalsActivity_ViewBinding(PostSaleDetalsActivity target) {
    // Without an explicit root, lookups search the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PostSaleDetalsActivity_ViewBinding(PostSaleDetalsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // field name goes into that error message.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", RoundedImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", TextView.class);
    target.mContactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'mContactPhone'", TextView.class);
    target.mContactEmail = Utils.findRequiredViewAsType(source, R.id.contactEmail, "field 'mContactEmail'", TextView.class);
    target.mManager = Utils.findRequiredViewAsType(source, R.id.manager, "field 'mManager'", TextView.class);
    target.mMonday = Utils.findRequiredViewAsType(source, R.id.monday, "field 'mMonday'", TextView.class);
    target.mTuesday = Utils.findRequiredViewAsType(source, R.id.tuesday, "field 'mTuesday'", TextView.class);
    target.mWednesday = Utils.findRequiredViewAsType(source, R.id.wednesday, "field 'mWednesday'", TextView.class);
    target.mThursday = Utils.findRequiredViewAsType(source, R.id.thursday, "field 'mThursday'", TextView.class);
    target.mFriday = Utils.findRequiredViewAsType(source, R.id.friday, "field 'mFriday'", TextView.class);
    target.mSaturday = Utils.findRequiredViewAsType(source, R.id.saturday, "field 'mSaturday'", TextView.class);
    target.mSunday = Utils.findRequiredViewAsType(source, R.id.sunday, "field 'mSunday'", TextView.class);
    // Day rows are bound separately from the day text views because handlerDayLayout toggles the
    // row's visibility and writes text only into the inner view.
    target.mMondayLayout = Utils.findRequiredViewAsType(source, R.id.monday_layout, "field 'mMondayLayout'", LinearLayout.class);
    target.mTuesdayLayout = Utils.findRequiredViewAsType(source, R.id.tuesday_layout, "field 'mTuesdayLayout'", LinearLayout.class);
    target.mWednesdayLayout = Utils.findRequiredViewAsType(source, R.id.wednesday_layout, "field 'mWednesdayLayout'", LinearLayout.class);
    target.mThursdayLayout = Utils.findRequiredViewAsType(source, R.id.thursday_layout, "field 'mThursdayLayout'", LinearLayout.class);
    target.mFridayLayout = Utils.findRequiredViewAsType(source, R.id.friday_layout, "field 'mFridayLayout'", LinearLayout.class);
    target.mSaturdayLayout = Utils.findRequiredViewAsType(source, R.id.saturday_layout, "field 'mSaturdayLayout'", LinearLayout.class);
    target.mSundayLayout = Utils.findRequiredViewAsType(source, R.id.sunday_layout, "field 'mSundayLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PostSaleDetalsActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so the binding itself no longer holds the
    // activity.
    this.target = null;

    // From here on the activity's view fields are null, and any later code that touches them
    // throws NullPointerException.
    target.mImg = null;
    target.mName = null;
    target.mAddress = null;
    target.mDistance = null;
    target.mContactPhone = null;
    target.mContactEmail = null;
    target.mManager = null;
    target.mMonday = null;
    target.mTuesday = null;
    target.mWednesday = null;
    target.mThursday = null;
    target.mFriday = null;
    target.mSaturday = null;
    target.mSunday = null;
    target.mMondayLayout = null;
    target.mTuesdayLayout = null;
    target.mWednesdayLayout = null;
    target.mThursdayLayout = null;
    target.mFridayLayout = null;
    target.mSaturdayLayout = null;
    target.mSundayLayout = null;
  }
}
