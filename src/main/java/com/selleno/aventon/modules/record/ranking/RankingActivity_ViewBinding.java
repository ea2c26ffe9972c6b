/*
 * Butter Knife binding that runs after the base list activity's views are bound. It looks up each
 * annotated RankingActivity view in the given root and assigns it to its field, and unbind clears
 * them again.
 */
package com.selleno.aventon.modules.record.ranking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseListActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class RankingActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private RankingActivity target;

  public RankingActivity_ViewBinding(RankingActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RankingActivity_ViewBinding(RankingActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a wrong view type throws, and the quoted field name
    // goes into that error message.
    target.mTrailGroup = Utils.findRequiredViewAsType(source, R.id.ranking_group, "field 'mTrailGroup'", RadioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", RoundedImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'mNickName'", TextView.class);
    target.mRank = Utils.findRequiredViewAsType(source, R.id.rank, "field 'mRank'", TextView.class);
    target.mMileage = Utils.findRequiredViewAsType(source, R.id.mileage, "field 'mMileage'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mUnit'", TextView.class);
    target.mMeLayout = Utils.findRequiredViewAsType(source, R.id.me_layout, "field 'mMeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RankingActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrailGroup = null;
    target.mRecyclerView = null;
    target.mLayout = null;
    target.mIcon = null;
    target.mNickName = null;
    target.mRank = null;
    target.mMileage = null;
    target.mUnit = null;
    target.mMeLayout = null;

    // The subclass fields are released first, then the base binding releases its own.
    super.unbind();
  }
}
