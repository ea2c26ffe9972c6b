/*
 * Shows an AMap map screen that follows the user's position and leaves ride tracking to
 * GaodePresenter. processLogic takes the AMap from the bound TextureMapView and styles the
 * location marker. It then hands the map to the presenter, registers this activity for position
 * and map-loaded callbacks, and has the presenter build its location client. onMyLocationChange
 * keeps the latest usable fix and recenters on it until the first centering succeeds; after that,
 * only the location_use button or a map load recenters.
 */
package com.selleno.aventon.modules.map;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.selleno.aventon.R;

import javax.inject.Inject;

public class GaodeMapActivity extends MapAllActivity implements AMap.OnMyLocationChangeListener, AMap.OnMapLoadedListener {
    @BindView(R.id.map)
    TextureMapView mapView;
    private MyLocationStyle myLocationStyle;

    @Inject
    GaodePresenter presenter;

    /**
     * Latest fix whose latitude and longitude are both non-zero; while it is null, locationUse
     * does nothing.
     */
    private Location location;
    private AMap aMap;
    /**
     * Becomes true once locationUse has actually moved the camera; from then on new fixes no
     * longer recenter automatically.
     */
    private boolean isFirst;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_map_gaode;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void setListener() {
        super.setListener();

        setOnClick(R.id.location_use, view -> locationUse());
    }

    /**
     * Animates the camera to the stored fix at zoom 15. Setting isFirst here makes automatic
     * centering happen once: if the map loads with no fix, nothing happens, the first fix centers
     * the camera, and later fixes leave it where the user put it.
     */
    @Override
    public void locationUse() {
        if (location == null) {
            return;
        }
        isFirst = true;
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                .target(latLng)
                .zoom(15f)
                .build()));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        // Keeps an existing map instance if processLogic runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // aMap is non-null from here on, which setUpMap and presenter.setMap both rely on; the
        // listeners are attached before presenter.init builds the location client.
        setUpMap();
        presenter.setMap(aMap);
        aMap.setOnMyLocationChangeListener(this);
        aMap.setOnMapLoadedListener(this);
        presenter.init();
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        myLocationStyle.interval(1000);
        // Transparent stroke and fill make the accuracy circle invisible, so only the custom icon
        // marks the position.
        myLocationStyle.strokeColor(ContextCompat.getColor(this, android.R.color.transparent));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, android.R.color.transparent));
        // 设置小蓝点的图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.pic_navigation));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setZoomControlsEnabled(false);

        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，
    }

    /**
     * Hands the base activity the injected presenter instead of creating one, so the same instance
     * receives setMap and init.
     */
    @Override
    protected MapAllPresenter<MapAllView> createPresenter() {
        return presenter;
    }

    @Override
    public void onMyLocationChange(Location location) {
        Log.e("TAG", "onMyLocationChange1: " + location.getLongitude() + " " + location.getLatitude());

        // A fix with a zero latitude or longitude is dropped and location keeps its previous
        // value; for example, (0.0, 121.5) is ignored.
        if (location.getLatitude() == 0 || location.getLongitude() == 0)
            return;

        this.location = location;
        // Recenters only until locationUse has succeeded once.
        if (!isFirst) {
            locationUse();
        }
    }

    @Override
    public void onMapLoaded() {
        // Recenters when the map finishes loading; if no fix has arrived yet this is a no-op and
        // the first fix does the centering.
        locationUse();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 地图必须调用onResume方法
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 地图必须调用onPause方法
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 地图必须在Activity的相应方法调用这个方法
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 地图必须在Activity的相应方法调用这个方法
        mapView.onDestroy();
    }
}
