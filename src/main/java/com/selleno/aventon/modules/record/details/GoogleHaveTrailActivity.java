/*
 * Shows a recorded ride on a Google Map: origin and destination markers at the first and last
 * track points, a polyline through all points, and a camera fitted to their bounds. The map
 * arrives later through onMapReady. A track that comes back from the base class's request before
 * then is kept in pendingPoints and drawn once the map exists. builder keeps the bounds of the
 * drawn track so moveCamera can refit them before a snapshot is shared.
 */
package com.selleno.aventon.modules.record.details;

import android.Manifest;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.JMPermissions;
import com.selleno.aventon.base.common.utils.SizeUtils;
import com.selleno.aventon.network.parameter.bean.BikeTrackDetails;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class GoogleHaveTrailActivity extends HaveTrailActivity implements OnMapReadyCallback {


    /**
     * Null until onMapReady; handlerLatLng checks it, and the other map calls assume it is set.
     */
    private GoogleMap mMap;

    private LatLngBounds.Builder builder;

    /**
     * Track waiting for the map; it is set only while mMap is null and cleared when onMapReady
     * replays it.
     */
    private List<BikeTrackDetails.PointList> pendingPoints;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The fragment comes from the layout's R.id.map; getMapAsync later calls onMapReady on
        // this activity.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    protected void setListener() {
        super.setListener();
    }

    @Override
    protected void processLogic(@Nullable Bundle savedInstanceState) {
        super.processLogic(savedInstanceState);
    }

    @Override
    protected void handlerLatLng(List<BikeTrackDetails.PointList> pointLists) {
        // The map is not ready yet; the track is drawn once onMapReady runs.
        if (mMap == null) {
            pendingPoints = pointLists;
            return;
        }
        // Reached only with a non-empty list, so index 0 and size - 1 exist; for one point, front
        // and end coincide.
        LatLng front = new LatLng(pointLists.get(0).getLatitude(), pointLists.get(0).getLongitude());
        LatLng end = new LatLng(pointLists.get(pointLists.size() - 1).getLatitude(), pointLists.get(pointLists.size() - 1).getLongitude());
        addMarker(front, R.mipmap.pic_origin);
        addMarker(end, R.mipmap.pic_destination);
        List<LatLng> latLngs = new ArrayList<>();
        builder = new LatLngBounds.Builder();
        for (int i = 0; i < pointLists.size(); i++) {
            LatLng target = new LatLng(pointLists.get(i).getLatitude(), pointLists.get(i).getLongitude());
            builder.include(target);
            latLngs.add(target);
        }
        // A single point is doubled, so [P] becomes [P, P] and the polyline still has two
        // vertices.
        if (latLngs.size() == 1) {
            latLngs.add(end);
        }
        addPolyline(latLngs);
    }

    private void addPolyline(List<LatLng> latLngs) {
        PolylineOptions options = new PolylineOptions().addAll(latLngs)
                .width(SizeUtils.dp2px(6))
                .color(ContextCompat.getColor(this, R.color.main_color_DCD932));
        mMap.addPolyline(options);
        moveCamera();
    }

    private void moveCamera() {
        // No track points loaded yet
        if (builder == null) {
            return;
        }
        // The 30 dp padding keeps the track and markers off the map's edges.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), SizeUtils.dp2px(30));
        mMap.moveCamera(cameraUpdate);
    }

    @Override
    protected void onShareClick() {
        // Refits the camera to the whole track before the snapshot is taken.
        moveCamera();
        compose(Flowable.create(emitter -> {
            loadingDialog.show();
            // snapshot hands the rendered map bitmap to the callback, which passes it straight to
            // the emitter for compose.
            mMap.snapshot(emitter::onNext);
        }, BackpressureStrategy.MISSING));
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_have_trail_google;
    }

    private void addMarker(LatLng target, int resid) {
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(resid);
        MarkerOptions options = new MarkerOptions();
        // Anchor (0.5, 1.0) puts the icon's bottom center on the coordinate, so a pin's tip marks
        // the point; the z-index is set to 2.0.
        options.anchor(0.5f, 1.0f)
                .zIndex(2.0f)
                .position(target)
                .icon(descriptor);
        mMap.addMarker(options);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The my-location layer needs location permission, so it is enabled only when the check
        // passes; its button is hidden, leaving just the location dot.
        if (JMPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(false);
        }
        if (pendingPoints != null) {
            // The field is cleared before the replay so the track is drawn only once; mMap is now
            // set, so handlerLatLng draws instead of storing the points again.
            List<BikeTrackDetails.PointList> points = pendingPoints;
            pendingPoints = null;
            handlerLatLng(points);
        }
    }
}
