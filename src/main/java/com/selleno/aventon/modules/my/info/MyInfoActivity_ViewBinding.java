/*
 * Connects MyInfoActivity's view fields to the inflated layout. The constructor first sets up the
 * base list bindings, then looks up each field's view by resource ID. unbind clears the same
 * fields before releasing the base bindings. unbind may run once per binding; a second call
 * throws.
 */
package com.selleno.aventon.modules.my.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseListActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyInfoActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private MyInfoActivity target;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // With only the activity given, the window's decor view is the root searched for every ID.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(MyInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the ID is absent or the view has another type, and the quoted string
    // names the field in that error.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.parallax = Utils.findRequiredViewAsType(source, R.id.parallax, "field 'parallax'", RelativeLayout.class);
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mBackImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'mBackImg'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNickName'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", RoundedImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the exception above.
    this.target = null;

    target.scrollView = null;
    target.parallax = null;
    target.mView = null;
    target.mBackImg = null;
    target.mNickName = null;
    target.mIcon = null;
    target.mRecyclerView = null;
    target.mContentLayout = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
