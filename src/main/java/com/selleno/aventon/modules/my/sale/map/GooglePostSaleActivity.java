/*
 * Shows the same store search as the Gaode screen on Google Maps: it places markers from the base
 * class's search, enlarges a clicked marker and fills the store panel. The map arrives
 * asynchronously through onMapReady, so map stays null until then, and the location getters check
 * for that and fall back to the inherited coordinates. The location layer is turned on only when
 * location permission is held. Unlike the Gaode screen, store coordinates are used unchanged and a
 * failed camera fit is ignored.
 */
package com.selleno.aventon.modules.my.sale.map;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.JMPermissions;
import com.selleno.aventon.base.common.utils.SizeUtils;
import com.selleno.aventon.network.parameter.bean.StoreBean;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GooglePostSaleActivity extends PostSaleMapActivity implements OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    /**
     * Null until onMapReady runs.
     */
    private GoogleMap map;
    private LatLngBounds.Builder builder;
    private Marker lastMarker;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_post_sale_google;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map is requested from the fragment in the layout and delivered to onMapReady.
        mapFragment.getMapAsync(this);
    }

    @Override
    protected void setListener() {
        super.setListener();
        setOnClick(R.id.location_use, o -> {
            // Centers at zoom 15 on the map's fix, or on the stored coordinates when there is
            // none.
            LatLng latLng = new LatLng(getLatitude(), getLongitude());
            map.animateCamera(CameraUpdateFactory.newCameraPosition(
                    new CameraPosition.Builder().target(latLng).zoom(15f).build()));
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnMarkerClickListener(this);
        // The location layer is set only when JMPermissions reports the location permissions as
        // granted.
        if (JMPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            map.setMyLocationEnabled(true);
            // The built-in location button is hidden; the location_use click in setListener
            // recenters instead.
            map.getUiSettings().setMyLocationButtonEnabled(false);
        }
    }

    @Override
    public double getLatitude() {
        // Unlike the Gaode screen, a 0 latitude from the map's fix is returned as is.
        if (map != null && map.getMyLocation() != null) {
            return map.getMyLocation().getLatitude();
        } else {
            return latitude;
        }

    }

    @Override
    public double getLongitude() {
        if (map != null && map.getMyLocation() != null) {
            return map.getMyLocation().getLongitude();
        } else {
            return longitude;
        }
    }


    @Override
    public void setSuccess(StoreBean body) {
        // Removes previous markers and hides the panel before adding the new results.
        map.clear();
        mPostSaleLayout.setVisibility(View.GONE);
        builder = LatLngBounds.builder();
        if (body.list != null) {
            for (int i = 0; i < body.list.size(); i++) {
                addMarker(body.list.get(i));
            }
        }
        // build() throws when no store was added, as with an empty list; the catch then leaves the
        // camera where it was.
        try {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SizeUtils.dp2px(30)));
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (lastMarker != null) {
            lastMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.pic_aftersale_positioning_48));
        }
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.pic_aftersale_positioning_120));
        StoreBean.Store store = (StoreBean.Store) marker.getTag();
        // A marker without a store tag still changes icon but leaves the panel unchanged.
        if (store != null) {
            handlerStore(store);
            mPostSaleLayout.setVisibility(View.VISIBLE);
        }
        lastMarker = marker;
        // Consumes the click so the map does not show its default info window or move the camera.
        return true;
    }

    private void addMarker(StoreBean.Store store) {
        LatLng latLng = new LatLng(store.getLatitude(), store.getLongitude());

        BitmapDescriptor icon1 = BitmapDescriptorFactory.fromResource(R.mipmap.pic_aftersale_positioning_48);
        MarkerOptions options = new MarkerOptions();
        options.anchor(.5f, .5f).zIndex(2f).position(latLng).icon(icon1);

        Marker marker = map.addMarker(options);
        // The tag lets onMarkerClick recover the store.
        marker.setTag(store);
        builder.include(latLng);

    }
}
