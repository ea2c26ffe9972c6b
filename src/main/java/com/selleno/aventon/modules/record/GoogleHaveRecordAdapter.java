/*
 * Shows each bike track in a list row as a Google map polyline, and each row's map is loaded
 * asynchronously. Each GoogleViewHolder starts its MapView and asks for the GoogleMap in its
 * constructor. Until onMapReady runs, convert only stores the item as the view's tag. After that,
 * the map is drawn by whichever runs second: convert draws directly once the map exists, and
 * otherwise onMapReady reads the tag and draws. The line is drawn only when the track has at least
 * two points.
 */
package com.selleno.aventon.modules.record;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.network.parameter.bean.BikeTrackBean;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleHaveRecordAdapter extends BaseQuickAdapter<BikeTrackBean, GoogleHaveRecordAdapter.GoogleViewHolder> {


    public GoogleHaveRecordAdapter(List<BikeTrackBean> data) {
        super(R.layout.item_google_have_record_fragment, data);
    }

    public GoogleHaveRecordAdapter() {
        this(new ArrayList<>());
    }


    @Override
    protected void convert(GoogleViewHolder helper, BikeTrackBean item) {
        MapView mapView = helper.getView(R.id.item_map);
        // The tag is set before the readiness check, so a rebind that happens before the map is
        // ready replaces the item that onMapReady will draw.
        mapView.setTag(item);
        if (helper.googleMap == null) {
            return;
        }
        GoogleMap googleMap = helper.googleMap;
        // Recycled holders keep their map, so the previous item's line is cleared before drawing.
        googleMap.clear();
        initPointList(googleMap, item);
    }

    private void initPointList(GoogleMap googleMap, BikeTrackBean item) {
        // The item is null when onMapReady fires before convert has tagged the view.
        if (item == null){
            return;
        }
        // With fewer than two points nothing is drawn and the camera keeps its position.
        if (item.pointList != null && item.pointList.size() > 1) {
            List<LatLng> latLngs = new ArrayList<>();
            LatLngBounds.Builder boundBuilder = LatLngBounds.builder();
            for (int i = 0; i < item.pointList.size(); i++) {
                LatLng latLng = new LatLng(item.pointList.get(i).getLatitude(), item.pointList.get(i).getLongitude());
                boundBuilder.include(latLng);
                latLngs.add(latLng);
            }
            addPolyline(googleMap, latLngs, boundBuilder);
        }
    }

    private void addPolyline(GoogleMap googleMap, List<LatLng> latLngList, LatLngBounds.Builder boundBuilder) {
        googleMap.addPolyline((new PolylineOptions())
                .addAll(latLngList)
                .width(6)
                .color(ContextCompat.getColor(getContext(), R.color.main_color_DCD932)));
        LatLngBounds bounds = boundBuilder
                .build();
        // Fits the whole track into view, with 10 of padding around the bounds.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }

    /**
     * Does nothing; this adapter keeps no list of its MapViews.
     */
    public void onDestroy() {

    }

    /**
     * It is an inner class so that it can call the adapter's initPointList and getContext.
     */
    public class GoogleViewHolder extends BaseViewHolder implements OnMapReadyCallback {

        private MapView mapView;
        /**
         * The map is null until onMapReady runs, and convert skips drawing while it is null.
         */
        private GoogleMap googleMap;

        public GoogleViewHolder(View view) {
            super(view);
            mapView = view.findViewById(R.id.item_map);
            mapView.onCreate(null);
            mapView.getMapAsync(this);

        }

        @Override
        public void onMapReady(GoogleMap map) {
            MapsInitializer.initialize(getContext());
            googleMap = map;
            googleMap.getUiSettings().setScrollGesturesEnabled(false);
            googleMap.getUiSettings().setZoomGesturesEnabled(false);
            // Reads the item that convert stored, if any, so a binding made before the map was
            // ready still gets drawn.
            BikeTrackBean item = (BikeTrackBean)mapView.getTag();
            initPointList(googleMap, item);
        }
    }
}
