/*
 * Butter Knife binding for GaodeHaveTrailActivity: the base binding first assigns the shared
 * views, then mapView is taken from R.id.map in the same view tree.
 */
package com.selleno.aventon.modules.record.details;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.selleno.aventon.R;

public class GaodeHaveTrailActivity_ViewBinding extends HaveTrailActivity_ViewBinding {
    private GaodeHaveTrailActivity target;

    @UiThread
    public GaodeHaveTrailActivity_ViewBinding(GaodeHaveTrailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GaodeHaveTrailActivity_ViewBinding(GaodeHaveTrailActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
    }

    @Override
    public void unbind() {
        GaodeHaveTrailActivity target = this.target;
        // A second call throws because target is already cleared. Otherwise this subclass's field
        // is cleared first, and super.unbind then clears the base fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;

        super.unbind();
    }
}
