/*
 * Connects the activity's sort group, list and search field to views in its layout, and clears
 * them again later. The one-argument constructor searches from the window's decor view. Each
 * lookup is required, so a missing id or a wrong view type fails at bind time. unbind may run only
 * once, and it clears these three fields before the base class clears its own.
 */
package com.selleno.aventon.modules.my.sale;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseListActivity_ViewBinding;

public class PostSaleActivity_ViewBinding extends BaseListActivity_ViewBinding {
  private PostSaleActivity target;

  public PostSaleActivity_ViewBinding(PostSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostSaleActivity_ViewBinding(PostSaleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mSortGroup = Utils.findRequiredViewAsType(source, R.id.sort_group, "field 'mSortGroup'", RadioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mKey = Utils.findRequiredViewAsType(source, R.id.key, "field 'mKey'", EditText.class);
  }

  @Override
  public void unbind() {
    PostSaleActivity target = this.target;
    // A second unbind throws because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSortGroup = null;
    target.mRecyclerView = null;
    target.mKey = null;

    super.unbind();
  }
}
