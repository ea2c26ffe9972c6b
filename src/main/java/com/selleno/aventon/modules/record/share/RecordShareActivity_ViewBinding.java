/*
 * Binds the activity's photo grid and description field for ButterKnife by looking each id up in a
 * root view, and sets both fields back to null in unbind.
 */
package com.selleno.aventon.modules.record.share;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;

public class RecordShareActivity_ViewBinding implements Unbinder {
  private RecordShareActivity target;

  public RecordShareActivity_ViewBinding(RecordShareActivity target) {
    // Without an explicit root the window's decor view is searched, so the layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RecordShareActivity_ViewBinding(RecordShareActivity target, View source) {
    this.target = target;

    target.mPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'mPhotoRecyclerView'", RecyclerView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", EditText.class);
  }

  @Override
  public void unbind() {
    RecordShareActivity target = this.target;
    // unbind may run only once; a second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoRecyclerView = null;
    target.mDesc = null;
  }
}
