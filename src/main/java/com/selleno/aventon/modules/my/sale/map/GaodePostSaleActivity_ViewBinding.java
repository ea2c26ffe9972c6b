/*
 * Looks up the map view for GaodePostSaleActivity after the base binding has bound the shared
 * panel views, and clears it on unbind.
 */
package com.selleno.aventon.modules.my.sale.map;

import android.view.View;

import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.selleno.aventon.R;

public class GaodePostSaleActivity_ViewBinding extends PostSaleMapActivity_ViewBinding {
  private GaodePostSaleActivity target;

  public GaodePostSaleActivity_ViewBinding(GaodePostSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GaodePostSaleActivity_ViewBinding(GaodePostSaleActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id of type TextureMapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    GaodePostSaleActivity target = this.target;
    // A second unbind throws; the target is dropped before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;

    super.unbind();
  }
}
