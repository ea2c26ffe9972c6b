/*
 * Finds the store panel views and search box of PostSaleMapActivity in a given view, by default
 * the window's decor view, and assigns them to its fields; unbind sets them back to null. Subclass
 * bindings call this constructor first and this unbind last.
 */
package com.selleno.aventon.modules.my.sale.map;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PostSaleMapActivity_ViewBinding implements Unbinder {
  private PostSaleMapActivity target;

  public PostSaleMapActivity_ViewBinding(PostSaleMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PostSaleMapActivity_ViewBinding(PostSaleMapActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", RoundedImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'mDistance'", TextView.class);
    target.mKey = Utils.findRequiredViewAsType(source, R.id.key, "field 'mKey'", EditText.class);
    target.mPostSaleLayout = Utils.findRequiredViewAsType(source, R.id.post_sale_layout, "field 'mPostSaleLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PostSaleMapActivity target = this.target;
    // Unbinding twice throws; clearing target first marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mName = null;
    target.mAddress = null;
    target.mDistance = null;
    target.mKey = null;
    target.mPostSaleLayout = null;
  }
}
