/*
 * Fills the map activity's fields with views looked up by id in its window's decor view, or in a
 * given root view, after the parent binding has bound its own fields. unbind releases them again.
 */
package com.selleno.aventon.modules.map;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.google.android.gms.maps.MapView;

public class GoogleMapActivity_ViewBinding extends MapAllActivity_ViewBinding {
  private GoogleMapActivity target;

  public GoogleMapActivity_ViewBinding(GoogleMapActivity target) {
    // The one-argument form searches the activity's whole window, so each required id must exist
    // somewhere in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public GoogleMapActivity_ViewBinding(GoogleMapActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mMapLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mMapLayout'", FrameLayout.class);
    target.mDesignBottom = Utils.findRequiredViewAsType(source, R.id.sheet_bottom_layout, "field 'mDesignBottom'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.touchView = Utils.findRequiredView(source, R.id.touchView, "field 'touchView'");
  }

  @Override
  public void unbind() {
    GoogleMapActivity target = this.target;
    // target is nulled on the first unbind, so calling unbind a second time throws here instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapLayout = null;
    target.mDesignBottom = null;
    target.mMapView = null;
    target.touchView = null;

    // The parent's fields are released only after this class has cleared its own.
    super.unbind();
  }
}
