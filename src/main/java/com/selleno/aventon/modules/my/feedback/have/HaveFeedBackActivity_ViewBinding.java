/*
 * Finds the three views that the activity marks with @BindView inside a root view, assigns them to
 * its fields, and clears them again on unbind. The one-argument constructor uses the window's
 * decor view as the root, and findRequiredViewAsType fails when an id is missing or has the wrong
 * type.
 */
package com.selleno.aventon.modules.my.feedback.have;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;

public class HaveFeedBackActivity_ViewBinding implements Unbinder {
  private HaveFeedBackActivity target;

  public HaveFeedBackActivity_ViewBinding(HaveFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HaveFeedBackActivity_ViewBinding(HaveFeedBackActivity target, View source) {
    this.target = target;

    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", EditText.class);
    target.mPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'mPhotoRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HaveFeedBackActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
    target.mDesc = null;
    target.mPhotoRecyclerView = null;
  }
}
