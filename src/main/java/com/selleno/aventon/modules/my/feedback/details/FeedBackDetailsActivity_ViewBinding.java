/*
 * Binds the six views of the details layout into the activity's fields: type, desc, createTime,
 * the image grid, the reply RecyclerView and the word EditText. The window's decor view is used
 * when no source view is given, and unbind sets the fields back to null.
 */
package com.selleno.aventon.modules.my.feedback.details;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.widget.MyGridView;

public class FeedBackDetailsActivity_ViewBinding implements Unbinder {
  private FeedBackDetailsActivity target;

  public FeedBackDetailsActivity_ViewBinding(FeedBackDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackDetailsActivity_ViewBinding(FeedBackDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if any of these ids is missing from the layout or is not the
    // expected type, so layout changes must keep all six.
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'mCreateTime'", TextView.class);
    target.mImgGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mImgGridView'", MyGridView.class);
    target.mMsgRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_recycler_view, "field 'mMsgRecyclerView'", RecyclerView.class);
    target.mWord = Utils.findRequiredViewAsType(source, R.id.word, "field 'mWord'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedBackDetailsActivity target = this.target;
    // target is nulled before the fields, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
    target.mDesc = null;
    target.mCreateTime = null;
    target.mImgGridView = null;
    target.mMsgRecyclerView = null;
    target.mWord = null;
  }
}
