/*
 * Loads the store list for the screen and supplies the device position used with it. location()
 * starts a continuous high-accuracy location client, and its listener keeps only the latest fix
 * without an error. getMyLatLng converts that fix, or returns 0,0 when none has arrived, and
 * request sends the result along with the page, sort and keyword. The first store_list call waits
 * 500 ms on the UI thread; later calls send at once. onDestroy stops and drops the location
 * client.
 */
package com.selleno.aventon.modules.my.sale;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.NavigationUtils;
import com.selleno.aventon.base.common.utils.ThreadUtils;
import com.selleno.aventon.base.common.utils.Utils;
import com.selleno.aventon.modules.map.MyLatLng;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.StoreBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PostSalePresenter extends BasePresenter<PostSaleView> {

    /**
     * Stays true until the first store_list call, so only that call is delayed.
     */
    private boolean isFirst = true;

    /**
     * Latest fix with error code 0. It stays null until one arrives and is kept when later fixes
     * fail.
     */
    private AMapLocation aMapLocation;

    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    @Inject
    public PostSalePresenter() {

    }

    public void location()
    {
        locationClient = new AMapLocationClient(Utils.getApp());
        //设置定位参数
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation1) {
                Log.e("MainActivity2", "定位怎么样233");
                if (aMapLocation1 != null) {
                    // Error code 0 marks a usable fix. Failed fixes are ignored, so the last good
                    // position remains in use.
                    if (aMapLocation1.getErrorCode() == 0) {
                        Log.e("MainActivity2", "定位怎么样");
                        aMapLocation = aMapLocation1;
                    }
                }
            }
        });
        startLocation();
    }


    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        // Not single-shot: the client keeps reporting, so later getMyLatLng calls can see newer
        // positions.
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    /**
     * 销毁定位
     */
    private void destroyLocation(){
        // After the first call the client is null, so a repeated destroy does nothing.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        destroyLocation();
        super.onDestroy(owner);
    }

    public void  store_list(String pageNum, String pageSize, String sort, String key) {
        if (isFirst) {
            isFirst = false;
            // 首次请求稍作延迟，以便先拿到定位
            int delayedMillis = 500;
            // The parameters are captured at call time, so a sort or keyword change during the 500
            // ms wait does not alter this request.
            ThreadUtils.runOnUiThreadDelayed( ()->{
                request(pageNum, pageSize, sort, key);
            } , delayedMillis);

        } else {
            request(pageNum, pageSize, sort, key);
        }
    }

    public MyLatLng getMyLatLng() {
        if (aMapLocation == null) {
            return new MyLatLng(0, 0);
        }
        // The fix's coordinates pass through NavigationUtils.convertGps, and both the list request
        // and the map screen use the converted values.
        LatLng latLng = NavigationUtils.convertGps(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        return new MyLatLng(latLng.latitude, latLng.longitude);
    }

    private void request(String pageNum, String pageSize, String sort, String key) {
        MyLatLng latLng = getMyLatLng();
        String dLongitude = String.valueOf(latLng.longitude);
        String dLatitude = String.valueOf(latLng.latitude);
        // When no view is attached, no request is sent.
        if (get() != null) {
            // The call is bound to the activity's lifecycle, and results reach the view on the
            // main thread. Data goes to setSuccess, and an app error code goes to setFail.
            mApi.getReq().store_list(String.valueOf(pageNum), String.valueOf(pageSize), dLongitude, dLatitude, "", sort, key)
                    .observeOn(Schedulers.io())
                    .compose(get().getBaseActivity().bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AppRemoteSubscriber<StoreBean>() {
                        @Override
                        public void onNext(StoreBean storeBean) {
                            get().setSuccess(storeBean);
                        }

                        @Override
                        protected void onAppErrorCode(int code, String msg) {
                            get().setFail();
                        }
                    });
        }
    }
}
