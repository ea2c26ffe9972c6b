/*
 * Shows each bike track in a list row as an AMap polyline on a map that cannot be scrolled, with
 * the camera fitted to the track's bounds. onCreateViewHolder sets up the map once for each item
 * holder and records it. convert then redraws the map each time the holder is bound to an item.
 * Header, footer, empty and load-more holders get no map setup. The owner must call onDestroy so
 * that every recorded map view is released.
 */
package com.selleno.aventon.modules.record;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.PolylineOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.LogUtils;
import com.selleno.aventon.network.parameter.bean.BikeTrackBean;

import java.util.ArrayList;
import java.util.List;

public class GaoDeHaveRecordAdapter extends BaseQuickAdapter<BikeTrackBean, BaseViewHolder> {

    /**
     * Holds one entry for each item holder created, not for each item bound, so that onDestroy can
     * reach every map view this adapter set up.
     */
    private List<TextureMapView> mapViews = new ArrayList<>();

    public GaoDeHaveRecordAdapter(List<BikeTrackBean> data) {
        super(R.layout.item_gao_de_have_record_fragment, data);
    }

    public GaoDeHaveRecordAdapter() {
        this(new ArrayList<>());
    }


    @Override
    protected void convert(BaseViewHolder helper, BikeTrackBean item) {
        TextureMapView mapView = helper.getView(R.id.item_map);
        // Holders and their maps are recycled, so clearing first removes the line left by the
        // previously bound item.
        mapView.getMap().clear();
        // A line needs at least two points; with a null list, zero points or one point, the map
        // stays cleared and the camera does not move.
        if (item.pointList != null && item.pointList.size() > 1) {
            List<LatLng> latLngs = new ArrayList<>();
            LatLngBounds.Builder boundBuilder = LatLngBounds.builder();
            for (int i = 0; i < item.pointList.size(); i++) {
                LogUtils.e(item.pointList.get(i).getLongitude() + "," + item.pointList.get(i).getLatitude());
                // LatLng takes latitude first, while the log line above prints longitude first.
                LatLng latLng = new LatLng(item.pointList.get(i).getLatitude(), item.pointList.get(i).getLongitude());
                boundBuilder.include(latLng);
                latLngs.add(latLng);
            }
            addPolyline(mapView.getMap(), latLngs, boundBuilder);
        }
    }

    private void addPolyline(AMap map, List<LatLng> latLngList, LatLngBounds.Builder boundBuilder) {
        map.addPolyline((new PolylineOptions())
                .addAll(latLngList)
                .width(6)
                .color(ContextCompat.getColor(getContext(), R.color.main_color_DCD932)));
        LatLngBounds bounds = boundBuilder
                .build();

        // Fits every included point into view, with 10 of padding around the bounds.
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        switch (viewType) {
            case BaseQuickAdapter.LOAD_MORE_VIEW:
            case BaseQuickAdapter.HEADER_VIEW:
            case BaseQuickAdapter.EMPTY_VIEW:
            case BaseQuickAdapter.FOOTER_VIEW:
                break;
            default:
                TextureMapView mapView = holder.getView(R.id.item_map);
                mapView.getMap().getUiSettings().setZoomControlsEnabled(false);
                mapView.getMap().getUiSettings().setScrollGesturesEnabled(false);
                // Starts the map with no saved state; the view is then recorded so onDestroy can
                // later destroy it.
                mapView.onCreate(null);
                mapViews.add(mapView);
                break;
        }
        return holder;
    }

    /**
     * Meant to be called from the host's own destroy step; it destroys every map view recorded in
     * onCreateViewHolder.
     */
    public void onDestroy() {
        for (TextureMapView view : mapViews) {
            view.onDestroy();
        }
    }
}
