/*
 * Binds GaodeMapActivity's mapView to the R.id.map view after the MapAllActivity bindings and
 * clears it on unbind. findRequiredViewAsType fails if that view is missing or has another type.
 */
package com.selleno.aventon.modules.map;

import android.view.View;

import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.selleno.aventon.R;

public class GaodeMapActivity_ViewBinding extends MapAllActivity_ViewBinding {
  private GaodeMapActivity target;

  public GaodeMapActivity_ViewBinding(GaodeMapActivity target) {
    // With no source view given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GaodeMapActivity_ViewBinding(GaodeMapActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    GaodeMapActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    super.unbind();
  }
}
