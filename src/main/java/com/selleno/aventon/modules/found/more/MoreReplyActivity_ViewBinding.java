/*
 * Looks up each MoreReplyActivity view field in a source view and clears them all again on unbind.
 * The base binding runs first, then each field is looked up by its id. The one-argument
 * constructor uses the window's decor view as the source, so it needs the content view to be set
 * already.
 */
package com.selleno.aventon.modules.found.more;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseListActivity_ViewBinding;
import com.makeramen.roundedimageview.RoundedImageView;

public class MoreReplyActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private MoreReplyActivity target;

  public MoreReplyActivity_ViewBinding(MoreReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreReplyActivity_ViewBinding(MoreReplyActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view is
    // of a different class. Every lookup here is required.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", RoundedImageView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.date, "field 'mCreateTime'", TextView.class);
    // mYAxis is a plain View, so it is looked up without a type check.
    target.mYAxis = Utils.findRequiredView(source, R.id.y_axis, "field 'mYAxis'");
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'mDelete'", TextView.class);
    target.mLikeNum = Utils.findRequiredViewAsType(source, R.id.likeNum, "field 'mLikeNum'", CheckBox.class);
    target.mWord = Utils.findRequiredViewAsType(source, R.id.word, "field 'mWord'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNickName'", TextView.class);
    target.sendBut = Utils.findRequiredViewAsType(source, R.id.send, "field 'sendBut'", ImageButton.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoreReplyActivity target = this.target;
    // unbind may run only once. The target is nulled on the next line, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIcon = null;
    target.mCreateTime = null;
    target.mYAxis = null;
    target.mDelete = null;
    target.mLikeNum = null;
    target.mWord = null;
    target.mTitle = null;
    target.mContent = null;
    target.mNickName = null;
    target.sendBut = null;
    target.mContentLayout = null;

    // The base bindings are released after this class's own fields.
    super.unbind();
  }
}
