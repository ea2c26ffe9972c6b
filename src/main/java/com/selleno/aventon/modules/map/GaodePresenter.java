/*
 * Records a ride on an AMap map: a continuous AMap location client supplies positions, a
 * fixed-rate background task redraws the track as one polyline, and a one-second RxJava interval
 * drives timing and data sends. GaodeMapActivity calls setMap and then init. start clears the map,
 * runs location(), addOverlay and intervalBle on its first call only, and resets the bounds
 * builder that onLocationChanged widens with each accepted fix. finish stops locating, fits the
 * camera to those bounds, screenshots the map and passes the saved image to oss_upload with the
 * ride body. The check on get().isStop() gates the interval work, the track copy and fix
 * recording.
 */
package com.selleno.aventon.modules.map;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.FileUtils;
import com.selleno.aventon.base.common.utils.ImageUtils;
import com.selleno.aventon.base.common.utils.LogUtils;
import com.selleno.aventon.base.common.utils.SizeUtils;
import com.selleno.aventon.base.common.utils.ThreadUtils;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.base.common.utils.Utils;
import com.selleno.aventon.modules.dialog.LoadingFragmentDialog2;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.req.BikeTrackBody;
import com.selleno.aventon.service.cactus.Cactus;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class GaodePresenter extends MapAllPresenter<MapAllView> implements AMapLocationListener {

    @Inject
    public GaodePresenter() {

    }

    /**
     * Created by init and nulled by destroyLocation; startLocation rebuilds it when it is null.
     */
    private AMapLocationClient locationClient = null;

    private AMapLocationClientOption locationOption = null;

    /**
     * Set by setMap; addOverlay, start, moveCamera and finish all dereference it, so setMap must
     * come before them.
     */
    private AMap aMap;

    /**
     * Guards start so location(), addOverlay and intervalBle run once per presenter, however often
     * start is called.
     */
    private boolean isFirst;

    /**
     * The drawn track line; null means the next onSuccess adds a new line instead of updating one.
     */
    private Polyline polyline;

    /**
     * Collects accepted fixes for moveCamera; it is replaced on every start, so only fixes since
     * the latest start count.
     */
    private LatLngBounds.Builder builder;//边界处理
    /**
     * Disposes the running interval, if any, and always clears the reference; with nothing running
     * it only nulls the field.
     */
    public void stopBleDisposable() {
        if (bleDisposable != null && !bleDisposable.isDisposed()) {
            bleDisposable.dispose();
        }
        bleDisposable = null;
    }
    private Disposable bleDisposable;

    /**
     * Restarts the one-second tick, disposing the previous subscription first so two intervals
     * never run together. Ticks are delivered on the main thread, and any that arrive under
     * backpressure are dropped. On each tick where get().isStop() is true, startTime rises by one,
     * so 90 such ticks leave it 90 higher.
     */
    public void intervalBle() {
        stopBleDisposable();
        bleDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .doOnNext(aLong -> {
                    // While isStop() is false a tick does nothing, not even advance startTime.
                    if (!get().isStop()) return;
                    startTime++;
                    send_CMD_BLE_60();
                    setData();
                })
                .subscribe();
    }
    /**
     * 初始化定位
     */
    public void init() {
        //初始化client
        locationClient = new AMapLocationClient(Utils.getApp());
        //设置定位参数
        locationOption = getDefaultOption();
        // Each call builds a new client with the default options and registers this presenter as
        // its listener; fixes only start flowing after startLocation.
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(this);
    }


    public void setMap(AMap aMap) {
        this.aMap = aMap;
    }

    @Override
    public void addOverlay() {

        simpleTask = new ThreadUtils.SimpleTask<ArrayList<LatLng>>() {
            @Override
            public ArrayList<LatLng> doInBackground() throws Throwable {
                ArrayList<LatLng> latLngList = new ArrayList<>();
                // An empty list makes onSuccess skip drawing, so the line stays frozen while this
                // gate is closed.
                if (!get().isStop()) return latLngList;

                for (int i = 0; i < latLngs.size(); i++) {
                    latLngList.add(new LatLng(latLngs.get(i).latitude, latLngs.get(i).longitude));
                }
                return latLngList;
            }

            @Override
            public void onSuccess(ArrayList<LatLng> latLngList) {
                if (latLngList.size() > 1) {
                    if (polyline == null) {
                        PolylineOptions leftOptions = new PolylineOptions();
                        leftOptions//左
                                .width(6f)
                                .color(ContextCompat.getColor(get().getBaseActivity(), R.color.main_color_DCD932))
                                .addAll(latLngList)
                                .zIndex(1f);

                        polyline = aMap.addPolyline(leftOptions);
                    } else {
                        // Replaces the whole point list, so every tick redraws the full track
                        // rather than appending to it.
                        polyline.setPoints(latLngList);
                    }
                }
            }
        };
//放到子线程里
        ThreadUtils.executeBySingleAtFixRate(simpleTask, 1, TimeUnit.SECONDS);
    }

    @Override
    public void start() {
        super.start();
        // clear removes the drawn line from the map, so the old reference is dropped and the next
        // overlay tick adds a fresh line.
        aMap.clear();
        polyline = null;

        if (!isFirst) {
            isFirst = true;

            location();
            addOverlay();
            intervalBle();
        }
        // Unlike the guarded block above, startCactus runs on every start.
        startCactus();
        // A fresh builder, so finish fits the camera to the fixes collected since this start.
        builder = LatLngBounds.builder();
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only fixes with error code 0 count, and only while isStop() is true. Each one widens the
        // finish bounds and is passed to exportLatLng as a MyLatLng.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            if (!get().isStop()) return;

            builder.include(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
            exportLatLng(new MyLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
        }
    }

    private void moveCamera() {
        // Fits every fix collected in builder into the view with 30 dp of padding, converted to
        // pixels by SizeUtils.dp2px.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SizeUtils.dp2px(30)));
    }


    @Override
    public void finish(BikeTrackBody body) {
        // Locating stops before the capture, so no new fixes change the bounds or the track while
        // the screenshot is taken.
        stopLocation();

        LoadingFragmentDialog2 dialog = new LoadingFragmentDialog2(get().getBaseActivity());
        // On subscription, the dialog shows, the camera fits the ride bounds and the map is
        // captured. Exactly one path is emitted per capture and the stream never completes, so
        // MISSING needs no buffering.
        Flowable.create((FlowableOnSubscribe<String>) emitter -> {
            dialog.show();

            moveCamera();
            // The capture runs 800 ms after moveCamera, giving the camera move that long before
            // the snapshot.
            ThreadUtils.runOnUiThreadDelayed(() -> {
                aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                    // This one-argument callback does nothing; results arrive only through the
                    // two-argument form below.
                    @Override
                    public void onMapScreenShot(Bitmap bitmap) {

                    }

                    @Override
                    public void onMapScreenShot(Bitmap bitmap, int status) {
                        if (bitmap != null) {
                            String appMapScreenShotPath = FileUtils.getTempPhotoPath();
                            if (!TextUtils.isEmpty(appMapScreenShotPath))
                                ImageUtils.save(bitmap, appMapScreenShotPath, Bitmap.CompressFormat.JPEG);
                            // If no temp path is available the image is not saved, but the empty
                            // path is still emitted and onNext treats it as a failure.
                            emitter.onNext(appMapScreenShotPath);
                        } else {
                            // A null bitmap emits an empty string, which onNext turns into the
                            // error_25 toast.
                            emitter.onNext("");
                        }
                    }
                });
            }, 800);
        }, BackpressureStrategy.MISSING)
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(Schedulers.io())
                .subscribe(new AppRemoteSubscriber<String>() {
                    // Runs on an io thread because of observeOn. An empty path shows the centered
                    // error toast and dismisses the dialog; otherwise the still-open dialog, the
                    // saved file and body go to oss_upload.
                    @Override
                    public void onNext(String path) {
                        if (TextUtils.isEmpty(path)) {
                            //提交日记失败
                            ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                            ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_25));
                            ToastUtils.setGravity(-1, -1, -1);
                            dialog.dismiss();
                        } else {
                            oss_upload(dialog, new File(path), body);
                        }
                    }

                    // The error path matches the empty-path case: the dialog is dismissed,
                    // error_25 is shown and the failure is logged.
                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        dialog.dismiss();

                        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                        ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_25));
                        ToastUtils.setGravity(-1, -1, -1);
                        LogUtils.e("create onAppErrorCode");
                    }
                });
    }


    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // A new option object is built on each call; init and startLocation both use it.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        // Together with setOnceLocation(false), this gives a continuous fix roughly every 3000 ms.
        mOption.setInterval(3000);//可选，设置定位间隔。默认为2秒
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(false);//可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        // This is a static call, so it sets the protocol for the whole client class rather than
        // only for mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(false);//设置高精度定位是否需要手机传感器借助，默认不借助
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位，默认为true
        return mOption;
    }

    /**
     * 开始定位
     */
    @Override
    public void startLocation() {
        // Rebuilds a destroyed client through init, which also assigns new options, so
        // startLocation still works after destroyLocation.
        if (locationClient == null) {
            LogUtils.e("MainActivity", "locationClient为空了");
            init();
        }
        if (locationOption == null) {
            LogUtils.e("MainActivity", "locationOption为空了");
            locationOption = getDefaultOption();
        }
        /**
         * 设置定位参数
         */
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        // Releases the location client and the one-second interval when the lifecycle owner is
        // destroyed.
        super.onDestroy(lifecycleOwner);
        destroyLocation();
        stopBleDisposable();
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            // Nulling both fields lets startLocation rebuild them instead of reusing a destroyed
            // client.
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // Cactus is unregistered even when locationClient is null.
        Cactus.getInstance().unregister(Utils.getApp());

        // 停止定位
        if (locationClient != null) {
            // Stops updates but keeps the client, so a later startLocation resumes with the same
            // instance.
            locationClient.stopLocation();
        }
    }

}
