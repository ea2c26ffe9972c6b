/*
 * Builds deep-link Intents limited to one map app and starts them through ActivityUtils, and
 * converts coordinates via GpsToBaidu.wgs2gcj for the apps whose URIs take GCJ-02. Callers must
 * pass coordinates already in the system each method names: Google takes the input as is, AMap and
 * Tencent take converted points, and Baidu takes BD-09.
 */
package com.selleno.aventon.base.common.utils;

import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;
import com.selleno.aventon.modules.map.MyLatLng;

/**
 * 调起第三方地图导航到给定地点：Google 地图、高德、腾讯、百度。
 */
public final class NavigationUtils {

    private NavigationUtils() {
    }

    /**
     * GPS 坐标转高德（GCJ-02）坐标。
     */
    public static LatLng convertGps(double latitude, double longitude) {
        MyLatLng gcj = GpsToBaidu.wgs2gcj(latitude, longitude);
        // Wraps the converted point in the AMap SDK LatLng type.
        return new LatLng(gcj.latitude, gcj.longitude);
    }

    /**
     * GPS 坐标转 GCJ-02 坐标，供高德、腾讯导航使用。
     */
    public static MyLatLng convertGps(MyLatLng wgs) {
        return GpsToBaidu.wgs2gcj(wgs.latitude, wgs.longitude);
    }

    /**
     * Google 地图导航（WGS-84）。
     */
    public static void startGoogleNavi(MyLatLng latLng) {
        // Coordinates are joined with Java's default double formatting, so 39.9 and 116.4 give
        // q=39.9,116.4.
        start(Uri.parse("google.navigation:q=" + latLng.latitude + "," + latLng.longitude), "com.google.android.apps.maps");
    }

    /**
     * 高德地图路线规划（GCJ-02）。
     */
    public static void toGaodeNavi(MyLatLng gcj, String name) {
        // The destination name is URL-encoded, and a null name becomes empty; dev=0 and t=0 are
        // passed unchanged in the AMap route URI.
        start(Uri.parse("amapuri://route/plan/?sourceApplication=" + Utils.getApp().getPackageName()
                + "&dlat=" + gcj.latitude + "&dlon=" + gcj.longitude + "&dname=" + Uri.encode(nonNull(name))
                + "&dev=0&t=0"), "com.autonavi.minimap");
    }

    /**
     * 腾讯地图驾车路线（GCJ-02）。
     */
    public static void toTencentNavi(MyLatLng gcj, String name) {
        // The start is given as the literal CurrentLocation with an empty from value, and the
        // destination name is URL-encoded.
        start(Uri.parse("qqmap://map/routeplan?type=drive&from=&fromcoord=CurrentLocation&to=" + Uri.encode(nonNull(name))
                + "&tocoord=" + gcj.latitude + "," + gcj.longitude
                + "&referer=" + Utils.getApp().getPackageName()), "com.tencent.map");
    }

    /**
     * 百度地图驾车导航（BD-09）。
     */
    public static void toBaiduNavi(MyLatLng bd) {
        // coord_type=bd09ll declares the destination as BD-09, so the caller must convert
        // beforehand.
        start(Uri.parse("baidumap://map/direction?destination=" + bd.latitude + "," + bd.longitude
                + "&coord_type=bd09ll&mode=driving&src=" + Utils.getApp().getPackageName()), "com.baidu.BaiduMap");
    }

    private static void start(Uri uri, String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // setPackage limits resolution to that one app, so no chooser appears and no other map app
        // handles the Intent.
        intent.setPackage(pkg);
        ActivityUtils.startActivity(intent);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
