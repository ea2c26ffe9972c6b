/*
 * Shows stores on an AMap TextureMapView for the base screen in PostSaleMapActivity. initView
 * takes the map from the bound view and registers this class for marker clicks and location
 * changes. setSuccess redraws one marker per store and fits the camera to them, and a marker click
 * enlarges its icon and fills the store panel through handlerStore. The map's own location fix
 * feeds getLatitude and getLongitude, which the base class uses for the search request, while
 * onMyLocationChange keeps the inherited fields as a fallback. Lifecycle callbacks are passed on
 * to the map view.
 */
package com.selleno.aventon.modules.my.sale.map;

import android.location.Location;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.NavigationUtils;
import com.selleno.aventon.base.common.utils.SizeUtils;
import com.selleno.aventon.network.parameter.bean.StoreBean;

public class GaodePostSaleActivity extends PostSaleMapActivity implements AMap.OnMarkerClickListener, AMap.OnMyLocationChangeListener {
    @BindView(R.id.map)
    TextureMapView mapView;
    /**
     * Taken from mapView in initView; later methods use it without a null check, so they rely on
     * initView having run first.
     */
    private AMap aMap;
    /**
     * Rebuilt on each setSuccess so the camera bounds cover only the current stores.
     */
    private LatLngBounds.Builder builder;
    /**
     * Marker last enlarged by a click, so the next click can shrink it back to the small icon.
     */
    private Marker lastMarker;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_post_sale_gaode;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The map view must receive onCreate with the saved state before getMap is called on it.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        setUpMap();
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMyLocationChangeListener(this);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Centers on the current position at zoom 15, using the map's fix when it has one and the
        // stored coordinates otherwise.
        setOnClick(R.id.location_use, o -> {
            LatLng latLng = new LatLng(getLatitude(), getLongitude());
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                    new CameraPosition.Builder().target(latLng).zoom(15F).build()));
        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

    }

    @Override
    public void setSuccess(StoreBean body) {
        // Clears old markers and hides the store panel, since its store may no longer be on the
        // map.
        aMap.clear();
        mPostSaleLayout.setVisibility(View.GONE);
        builder = LatLngBounds.builder();
        if (body.list != null) {
            for (int i = 0; i < body.list.size(); i++) {
                addMarker(body.list.get(i));
            }
        }
        // Fits every added marker in view with 30 dp of padding.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SizeUtils.dp2px(30)));
    }

    private void addMarker(StoreBean.Store store) {
        // Coordinates pass through NavigationUtils.convertGps before use, while the Google screen
        // uses them unchanged.
        LatLng latLng = NavigationUtils.convertGps(store.getLatitude(), store.getLongitude());

        BitmapDescriptor icon1 = BitmapDescriptorFactory.fromResource(R.mipmap.pic_aftersale_positioning_48);
        MarkerOptions options = new MarkerOptions();
        options.anchor(.5f, .5f).zIndex(2f).position(latLng).icon(icon1);

        Marker marker = aMap.addMarker(options);
        // The store rides on the marker so onMarkerClick can read it back.
        marker.setObject(store);
        builder.include(latLng);

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Restores the small icon on the previously chosen marker; clicking the same marker twice
        // shrinks it and then enlarges it again.
        if (lastMarker != null) {
            lastMarker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.pic_aftersale_positioning_48));
        }
        marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.pic_aftersale_positioning_120));
        StoreBean.Store store = (StoreBean.Store) marker.getObject();
        handlerStore(store);
        mPostSaleLayout.setVisibility(View.VISIBLE);
        lastMarker = marker;
        // Returning true consumes the click, so the map's default marker handling does not run.
        return true;
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


    @Override
    public double getLatitude() {
        // A latitude of exactly 0 counts as no fix and falls back to the field set from the intent
        // or by onMyLocationChange.
        if (aMap.getMyLocation() != null && aMap.getMyLocation().getLatitude() != 0) {
            return aMap.getMyLocation().getLatitude();
        } else {
            return latitude;
        }
    }

    @Override
    public double getLongitude() {
        if (aMap.getMyLocation() != null && aMap.getMyLocation().getLongitude() != 0) {
            return aMap.getMyLocation().getLongitude();
        } else {
            return longitude;
        }
    }


    @Override
    public void onMyLocationChange(Location location) {
        // Fixes with a 0 coordinate are ignored so they cannot replace the last good value.
        if (location == null || location.getLatitude() == 0 || location.getLongitude() == 0) {
            return;
        }
        longitude = location.getLongitude();
        latitude = location.getLatitude();
    }

}
