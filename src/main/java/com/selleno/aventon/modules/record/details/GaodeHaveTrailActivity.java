/*
 * Shows a recorded ride on an AMap map: the first and last track points get origin and destination
 * markers, all points are joined by a polyline, and the camera is fitted to their bounds. The base
 * HaveTrailActivity requests the track and calls handlerLatLng with its points. The map handle
 * aMap is taken in processLogic, and the bounds builder is filled in handlerLatLng; moveCamera
 * reuses both when a share starts. The TextureMapView gets each activity lifecycle event forwarded
 * to it.
 */
package com.selleno.aventon.modules.record.details;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.utils.SizeUtils;
import com.selleno.aventon.network.parameter.bean.BikeTrackDetails;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class GaodeHaveTrailActivity extends HaveTrailActivity implements HaveTrailView {


    @BindView(R.id.map)
    TextureMapView mapView;

    private AMap aMap;

    /**
     * Holds the bounds of every point of the last drawn track; it stays null until handlerLatLng
     * runs, which moveCamera checks.
     */
    private LatLngBounds.Builder builder;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The map view receives the saved state here, after super.initView has set up the shared
        // views.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void setListener() {
        super.setListener();
    }

    @Override
    protected void processLogic(@Nullable Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
        // The map handle is taken only once; addMarker, addPolyline and moveCamera all use it.
        if (aMap == null) {
            aMap = mapView.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
        }
    }

    @Override
    protected void onShareClick() {
        // Refits the camera to the whole track so the screenshot covers all of it.
        moveCamera();
        compose(Flowable.create(emitter -> {
            loadingDialog.show();
            // The screenshot arrives through a callback; only the two-argument form passes the
            // bitmap to the emitter, and compose in the base class then shows and shares it.
            aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                @Override
                public void onMapScreenShot(Bitmap bitmap) {

                }

                @Override
                public void onMapScreenShot(Bitmap bitmap, int i) {
                    emitter.onNext(bitmap);
                }
            });
        }, BackpressureStrategy.MISSING));
    }

    @Override
    protected void handlerLatLng(List<BikeTrackDetails.PointList> pointLists) {
        // The base class calls this only with a non-empty list, so index 0 and size - 1 exist; for
        // a one-point track, front and end are the same point.
        LatLng front = new LatLng(pointLists.get(0).getLatitude(), pointLists.get(0).getLongitude());
        LatLng end = new LatLng(pointLists.get(pointLists.size() - 1).getLatitude(), pointLists.get(pointLists.size() - 1).getLongitude());
        addMarker(front, R.mipmap.pic_origin);
        addMarker(end, R.mipmap.pic_destination);
        List<LatLng> latLngs = new ArrayList<>();
        builder = LatLngBounds.builder();
        // Each point both widens the bounds and is appended to the polyline, in track order.
        for (int i = 0; i < pointLists.size(); i++) {
            LatLng target = new LatLng(pointLists.get(i).getLatitude(), pointLists.get(i).getLongitude());
            builder.include(target);
            latLngs.add(target);
        }
        // A single point is doubled, so a one-point track [P] becomes [P, P] and still forms a
        // two-point polyline.
        if (latLngs.size() == 1) {
            latLngs.add(end);
        }
        addPolyline(latLngs);
    }

    private void addPolyline(List<LatLng> latLngs) {
        // The line is 6 dp wide in main_color_DCD932, and the camera is fitted right after it is
        // drawn.
        PolylineOptions options = new PolylineOptions().addAll(latLngs)
                .width(SizeUtils.dp2px(6))
                .color(ContextCompat.getColor(this, R.color.main_color_DCD932));
        aMap.addPolyline(options);
        moveCamera();
    }

    private void moveCamera() {
        if (builder != null && builder.build() != null) {
            // The 30 dp padding keeps the line and markers away from the map's edges.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), SizeUtils.dp2px(30));
            aMap.moveCamera(cameraUpdate);
        }
    }

    private void addMarker(LatLng target, int resid) {
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(resid);
        MarkerOptions options = new MarkerOptions();
        // Anchor (0.5, 1.0) puts the bottom center of the icon on the coordinate, so the tip of a
        // pin marks the point; the z-index is set to 2.0.
        options.anchor(0.5f, 1.0f)
                .zIndex(2.0f)
                .position(target)
                .icon(descriptor);
        aMap.addMarker(options);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle event is passed on to the map view after the base activity has handled
        // it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public BaseActivity<HaveTrailView> getBaseActivity() {
        // compose in the base class uses this for the content resolver and to start the share
        // chooser.
        return this;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_have_trail_gaode;
    }
}
