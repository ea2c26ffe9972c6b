/*
 * Looks up the recycler view and both text views by id under a root view and assigns them to the
 * activity, then nulls them again on unbind.
 */
package com.selleno.aventon.modules.my.integral.details;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;

public class IntegralDetailsActivity_ViewBinding implements Unbinder {
  private IntegralDetailsActivity target;

  public IntegralDetailsActivity_ViewBinding(IntegralDetailsActivity target) {
    // With no root given, the activity's window decor view is searched, so this works only after
    // the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralDetailsActivity_ViewBinding(IntegralDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has the wrong type; the
    // quoted field name goes into that error message.
    target.mIntegralDetailsRecyclerview = Utils.findRequiredViewAsType(source, R.id.integral_details_recyclerview, "field 'mIntegralDetailsRecyclerview'", RecyclerView.class);
    target.learnMoreTv = Utils.findRequiredViewAsType(source, R.id.learnMoreTv, "field 'learnMoreTv'", TextView.class);
    target.points_title = Utils.findRequiredViewAsType(source, R.id.points_title, "field 'points_title'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralDetailsActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntegralDetailsRecyclerview = null;
    target.learnMoreTv = null;
    target.points_title = null;
  }
}
