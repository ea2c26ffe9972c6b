/*
 * Binds MessageActivity's message list by id after the base list activity's binding has bound its
 * own views. unbind clears this field first and then hands over to the base unbind. A second
 * unbind call throws because target has already been cleared.
 */
package com.selleno.aventon.modules.my.msg;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseListActivity_ViewBinding;

public class MessageActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    // The base binding runs first so the inherited views are bound before this class's own view.
    super(target, source);

    this.target = target;

    target.mMsgRecyclerView = Utils.findRequiredViewAsType(source, R.id.msg_recycler_view, "field 'mMsgRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgRecyclerView = null;

    super.unbind();
  }
}
