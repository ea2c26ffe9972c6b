/*
 * Binds the activity's view fields with ButterKnife: the constructor looks up each id under the
 * given root view and casts it to the field's type, after the base binding has filled the
 * inherited fields, and unbind clears them all again.
 */
package com.selleno.aventon.modules.found.details;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseListActivity_ViewBinding;
import com.selleno.aventon.base.common.widget.MyGridView;
import com.makeramen.roundedimageview.RoundedImageView;

public class FoundDetailsActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private FoundDetailsActivity target;

  public FoundDetailsActivity_ViewBinding(FoundDetailsActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FoundDetailsActivity_ViewBinding(FoundDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message, so a layout change fails here at bind time rather than later in a handler.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.parallax = Utils.findRequiredViewAsType(source, R.id.parallax, "field 'parallax'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mImgGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mImgGridView'", MyGridView.class);
    // Looked up without a cast, since the field is a plain View.
    target.mSeatView = Utils.findRequiredView(source, R.id.seat_view, "field 'mSeatView'");
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mInputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'mInputLayout'", LinearLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", RoundedImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNickName'", TextView.class);
    target.mCarMaster = Utils.findRequiredViewAsType(source, R.id.car_master, "field 'mCarMaster'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.date, "field 'mCreateTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mCommentNum = Utils.findRequiredViewAsType(source, R.id.commentNum, "field 'mCommentNum'", TextView.class);
    target.mLikeNum = Utils.findRequiredViewAsType(source, R.id.likeNum, "field 'mLikeNum'", CheckBox.class);
    target.mBackImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'mBackImg'", ImageView.class);
    target.mWord = Utils.findRequiredViewAsType(source, R.id.word, "field 'mWord'", EditText.class);
    target.sendBut = Utils.findRequiredViewAsType(source, R.id.send, "field 'sendBut'", ImageButton.class);
  }

  @Override
  public void unbind() {
    FoundDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so no handler may touch them.
    target.scrollView = null;
    target.parallax = null;
    target.mRecyclerView = null;
    target.mImgGridView = null;
    target.mSeatView = null;
    target.mContentLayout = null;
    target.mInputLayout = null;
    target.mIcon = null;
    target.mNickName = null;
    target.mCarMaster = null;
    target.mCreateTime = null;
    target.mContent = null;
    target.mCommentNum = null;
    target.mLikeNum = null;
    target.mBackImg = null;
    target.mWord = null;
    target.sendBut = null;

    // The base binding clears the inherited fields last.
    super.unbind();
  }
}
