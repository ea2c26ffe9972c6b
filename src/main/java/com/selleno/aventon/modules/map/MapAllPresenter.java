/*
 * Runs ride tracking for the map screen. start() resumes saved totals or zeroes them, BLE
 * notifications add distance and calories, and location updates push altitude to the view.
 * Finishing uploads an image, then posts the recorded track. Totals and track points live in
 * fields and also in Hawk under GO_BIKE_DATA and GO_BIKE_DATA_LATLNGS. Both keys are cleared when
 * the track request succeeds or returns an app error code. onDestroy releases location updates,
 * the Cactus registration and the BLE listeners.
 */
package com.selleno.aventon.modules.map;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.lifecycle.LifecycleOwner;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.DataUtils;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.base.common.utils.ThreadUtils;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.base.common.utils.Utils;
import com.selleno.aventon.ble.BleAnalyseBean;
import com.selleno.aventon.ble.BleApiClient;
import com.selleno.aventon.ble.BleStateChangeListener;
import com.selleno.aventon.ble.BleWriteNotifyListener;
import com.selleno.aventon.ble.CmdUtils;
import com.selleno.aventon.ble.Commands;
import com.selleno.aventon.modules.car.CarBleBean;
import com.selleno.aventon.modules.dialog.ErrorHintDailog;
import com.selleno.aventon.modules.dialog.LoadingFragmentDialog2;
import com.selleno.aventon.network.AppApiManager;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.GoBikeDataBean;
import com.selleno.aventon.network.parameter.req.BikeTrackBody;
import com.selleno.aventon.send.BikeTrackEvent;
import com.selleno.aventon.service.cactus.Cactus;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class MapAllPresenter<VIEW extends MapAllView>
        extends BasePresenter<VIEW> implements
        BleStateChangeListener ,
        BleWriteNotifyListener,
        LocationListener {

    @Inject
    AppApiManager mApi;

    /**
     * Restored from saved ride data in start() or reset to zero, and passed to the view by
     * setData.
     */
    protected int startTime;

    /**
     * Running distance that onCharacteristicChanged adds to on every parsed CMD_BLE_61 packet.
     */
    protected float mileage;
    protected int uwCalories;
    /**
     * Wall-clock milliseconds. start() sets it to now, but a saved ride overrides it, and it is
     * sent as the track's startTime string.
     */
    protected long cyclingStartTime;

    /**
     * Created lazily on the first notification and then reused, so each packet is parsed into the
     * same object.
     */
    protected BleAnalyseBean bleAnalyseBean;

    /**
     * Track points in the order they were added. The whole list is written back to Hawk on every
     * addition so that start() can reload it.
     */
    protected List<MyLatLng> latLngs = new ArrayList<>();

    /**
     * Speed from the latest CMD_BLE_61 packet after DataUtils.getMileage conversion; reset to zero
     * in start().
     */
    protected float realTimeSpeed;

    /**
     * Assigned only by location(); it stays null until then, which is why onDestroy checks it
     * before removing updates.
     */
    private LocationManager lm;

    protected ThreadUtils.SimpleTask simpleTask;

    /**
     * Chooses which unit strings getBikeTrackDetails uses for its first three entries.
     */
    private boolean isKm;

    public void setKm(boolean km) {
        isKm = km;
    }

    /**
     * The timestamp is the time the point is stored, not the fix time. The whole list is saved
     * each time, so the cost grows with the length of the track.
     */
    protected void exportLatLng(MyLatLng myLatLng) {
        myLatLng.timestamp = System.currentTimeMillis();
        latLngs.add(myLatLng);
        Hawk.put("GO_BIKE_DATA_LATLNGS", latLngs);
    }

    /**
     * Clears latLngs before reloading the saved points, so resuming does not duplicate them.
     * Without saved data the start time stays at now and the totals go to zero. With saved data
     * every value comes from storage. Speed always starts at zero.
     */
    public void start() {
        cyclingStartTime = System.currentTimeMillis();
        latLngs.clear();
        if (Hawk.get("GO_BIKE_DATA") != null) {
            GoBikeDataBean bikeDataBean = Hawk.get("GO_BIKE_DATA");
            startTime = bikeDataBean.getStartTime();
            mileage = bikeDataBean.getMileage();
            uwCalories = bikeDataBean.getUwCalories();
            cyclingStartTime = bikeDataBean.getCyclingStartTime();
            if (Hawk.get("GO_BIKE_DATA_LATLNGS") != null) {
                latLngs.addAll(Hawk.get("GO_BIKE_DATA_LATLNGS"));
            }
        } else {
            startTime = 0;
            mileage = 0;
            uwCalories = 0;
        }
        realTimeSpeed = 0;
    }

    protected void startCactus() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        (intent).setComponent(new ComponentName(Utils.getApp().getPackageName(), Utils.getApp().getPackageName() + "." + get().getBaseActivity().getLocalClassName()));
        (intent).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent pendingIntent;
        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // used there and no flags below it.
        pendingIntent =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent
                        .getActivity(get().getBaseActivity(), 0,
                                intent, PendingIntent.FLAG_IMMUTABLE) : PendingIntent
                        .getActivity(get().getBaseActivity(), 0,
                                intent, 0);
        // Registers the foreground notification that opens this activity when tapped. The callback
        // runs startLocation, which is empty in this class.
        Cactus.getInstance().setChannelId(Utils.getApp().getPackageName() + "_Aventon")
                .setTitle(get().getBaseActivity().getString(R.string.app_name))
                .setContent(get().getBaseActivity().getString(R.string.go_hint))
                .setPendingIntent(pendingIntent)
                .hideNotification(false).hideNotificationAfterO(false).addCallback(this::startLocation).setSmallIcon(R.mipmap.ic_launcher).register(Utils.getApp());
    }

    protected void startLocation() {

    }

    /**
     * Posts the finished track. Both success and an app error code dismiss the dialog, call
     * bike_track_success on the view and erase the saved ride. Only success also broadcasts
     * BikeTrackEvent and shows a toast.
     */
    protected void bike_track(LoadingFragmentDialog2 dialog, BikeTrackBody bikeTrackBody) {
        mApi.getReq().bike_track(bikeTrackBody)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String o) {
                        RxBus.send(new BikeTrackEvent());
                        dialog.dismiss();
                        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                        ToastUtils.showLong(Utils.getApp().getString(R.string.bike_track_success));
                        ToastUtils.setGravity(-1, -1, -1);
                        // The view may be detached by the time the response arrives, so it is
                        // checked before each use.
                        if (get() != null) {
                            get().bike_track_success();
                        }
                        Hawk.put("GO_BIKE_DATA", null);
                        Hawk.put("GO_BIKE_DATA_LATLNGS", null);
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMessage) {
                        // Only error code 50032 gets an explanatory dialog; other codes fall
                        // through to the same cleanup as success.
                        if (errorCode == 50032 && get() != null) {
                            ErrorHintDailog errorHintDailog = new ErrorHintDailog(get().getBaseActivity());
                            errorHintDailog.setErrorTitle(get().getBaseActivity().getResources().getString(R.string.error_50032_title));
                            errorHintDailog.setErrorContent(get().getBaseActivity().getResources().getString(R.string.error_50032_content));
                            errorHintDailog.show();
                        }
                        dialog.dismiss();
                        if (get() != null) {
                            get().bike_track_success();
                        }
                        Hawk.put("GO_BIKE_DATA", null);
                        Hawk.put("GO_BIKE_DATA_LATLNGS", null);
                    }
                });
    }

    /**
     * Uploads the file as the multipart "file" part. On the io scheduler it fills the track body
     * from the upload result, then calls bike_track on the main thread. If the upload fails, the
     * dialog closes but the saved ride stays.
     */
    protected void oss_upload(LoadingFragmentDialog2 dialog, File file, BikeTrackBody bikeTrackBody) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        MultipartBody requestBody = builder.build();
        mApi.getReq().oss_upload(requestBody)
                .observeOn(Schedulers.io())
                .map(ossFileBean -> {
                    List<MyLatLng> list = latLngs;
                    // pointList is rebuilt from scratch, so reusing a body does not duplicate
                    // points. Each value becomes a decimal string, e.g. latitude 31.2 becomes
                    // "31.2".
                    bikeTrackBody.pointList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        BikeTrackBody.PointList pointBean = new BikeTrackBody.PointList();
                        pointBean.latitude = String.valueOf(list.get(i).latitude);
                        pointBean.longitude = String.valueOf(list.get(i).longitude);
                        pointBean.timestamp = String.valueOf(list.get(i).timestamp);
                        bikeTrackBody.pointList.add(pointBean);
                    }
                    bikeTrackBody.bikeId = get().getBikeId();
                    // The uploaded image's url from the upload response becomes the track's
                    // pointImg.
                    bikeTrackBody.pointImg = ossFileBean.url;
                    bikeTrackBody.startTime = String.valueOf(cyclingStartTime);
                    return bikeTrackBody;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<BikeTrackBody>() {
                    @Override
                    public void onNext(BikeTrackBody bodyBean) {
                        bike_track(dialog, bodyBean);
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMessage) {
                        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                        ToastUtils.showLong(get().getBaseActivity().getString(R.string.error_25));
                        ToastUtils.setGravity(-1, -1, -1);
                        dialog.dismiss();
                    }
                });
    }

    public void finish(BikeTrackBody bikeTrackBody) {

    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice) {
        if (get() != null) {
            get().onBleDisConnected(true);
        }
    }

    @Override
    public void onConnectFail(boolean haveConnectedDevice, BleDevice bleDevice) {

    }

    @Override
    public void onStartConnect(boolean boo) {

    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice) {
        if (get() != null) {
            get().onBleDisConnected(false);
        }
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        // The packet is parsed into bleAnalyseBean itself. A failed parse returns early and leaves
        // all totals untouched.
        if (bleAnalyseBean == null) {
            bleAnalyseBean = new BleAnalyseBean();
        }
        if (!bleAnalyseBean.resolvingBleData(data, bleAnalyseBean))
            return;
        // The command is read from the second byte, after parsing succeeded; only CMD_BLE_61
        // packets change the totals.
        if (data[1] == Commands.CMD_BLE_61) {
            double allTime = DataUtils.getAllTime(1.0f);
            realTimeSpeed = (float) DataUtils.getMileage(bleAnalyseBean.ble61.realTimeSpeed);
            // Distance grows by DataUtils.getAllTime(1.0f) times the converted speed; if those
            // were 0.5 and 20, mileage would rise by 10.
            mileage = (float) (mileage + (allTime * realTimeSpeed));
            // Calories are added only when the packet reports a work-assist ratio; otherwise this
            // packet adds none.
            if (bleAnalyseBean.ble61.isHaveWorkAssistRatio) {
                uwCalories += DataUtils.getCalorie(bleAnalyseBean.ble61.calorie,
                        bleAnalyseBean.ble61.workAssistRatio,
                        bleAnalyseBean.ble61.realTimePower,
                        bleAnalyseBean.ble61.realTimeSpeed,
                        bleAnalyseBean.ble61.torque,
                        1000);
            }
        }
    }

    /**
     * Pushes the current totals to the view; it is not called on each packet, so the view only
     * changes when this runs.
     */
    protected void setData() {
        if (get() != null) {
            get().setData(startTime, mileage, realTimeSpeed);
        }
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {

    }

    @Override
    public void onWriteFailure(BleException exception, int total) {

    }

    protected void send_CMD_BLE_60() {
        //发送 0x60 指令
        byte[] bytes = CmdUtils.cmdSum(Commands.CMD_BLE_60, null);
        // The framed command goes through the shared BLE client; write results reach
        // onWriteSuccess and onWriteFailure, which are empty here.
        BleApiClient.getInstance().write(bytes);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // The task is cancelled before the base teardown. Location updates are removed only if
        // location() created the manager.
        ThreadUtils.cancel(simpleTask);
        super.onDestroy(owner);
        if (lm != null) {
            lm.removeUpdates(this);
        }
        Cactus.getInstance().unregister(Utils.getApp());
        // Removing both listeners stops BLE callbacks from reaching this presenter after
        // destruction.
        BleApiClient.getInstance().removeBleWriteNotifyListener(this);
        BleApiClient.getInstance().removeBleStateChangeListener(this);
    }


    /**
     * Returns nine entries in a fixed order: time, mile, speed, altitude, sumTime, sumMile, cl,
     * hb, rl. Each starts at zero, with sumTime formatted by stringForTime. updateData replaces
     * rows by position, so reordering this list changes which row each value updates.
     */
    public List<CarBleBean> getBikeTrackDetails() {
        List<CarBleBean> list = new ArrayList<>();
        CarBleBean time = new CarBleBean("0", get().getBaseActivity().getString(!isKm ? R.string.ble_unit_type_13 : R.string.ble_unit_type_o4), get().getBaseActivity().getString(R.string.ble_num_type_o4));
        CarBleBean mile = new CarBleBean("0", get().getBaseActivity().getString(!isKm ? R.string.ble_unit_type_13 : R.string.ble_unit_type_o4), get().getBaseActivity().getString(R.string.ble_num_type_o5));
        CarBleBean speed = new CarBleBean("0", get().getBaseActivity().getString(!isKm ? R.string.ble_unit_type_12 : R.string.ble_unit_type_o2), get().getBaseActivity().getString(R.string.ble_num_type_o9));
        CarBleBean altitude = new CarBleBean("0", get().getBaseActivity().getString(R.string.ble_unit_type_o5), get().getBaseActivity().getString(R.string.ble_num_type_11));
        CarBleBean sumTime = new CarBleBean(DataUtils.stringForTime(0), "", get().getBaseActivity().getString(R.string.ble_num_type_10));
        CarBleBean sumMile = new CarBleBean("0", get().getBaseActivity().getString(R.string.ble_unit_type_o3), get().getBaseActivity().getString(R.string.ble_num_type_12));
        CarBleBean cl = new CarBleBean("0", get().getBaseActivity().getString(R.string.ble_unit_type_17), get().getBaseActivity().getString(R.string.ble_num_type_13));
        CarBleBean hb = new CarBleBean("0", get().getBaseActivity().getString(R.string.ble_unit_type_17), get().getBaseActivity().getString(R.string.ble_num_type_14));
        CarBleBean rl = new CarBleBean("0", get().getBaseActivity().getString(R.string.ble_unit_type_o7), get().getBaseActivity().getString(R.string.ble_num_type_15));

        list.add(time);
        list.add(mile);
        list.add(speed);
        list.add(altitude);
        list.add(sumTime);
        list.add(sumMile);
        list.add(cl);
        list.add(hb);
        list.add(rl);
        return list;
    }

    /**
     * Picks the best enabled provider for fine accuracy with altitude, no cost and low power. It
     * sends the last known altitude at once if there is one. Then it asks for updates every 1000
     * ms or 0.001 m of movement. With no enabled provider, nothing is registered. The caller needs
     * location permission, or the platform throws SecurityException.
     */
    public void location() {
        lm = (LocationManager) get().getBaseActivity().getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(true);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW); // 低功耗
        if (lm != null) {
            String bestProvider = lm.getBestProvider(criteria, true);
            if (!TextUtils.isEmpty(bestProvider)) {
                Location location = lm.getLastKnownLocation(bestProvider);
                if (location != null) {
                    get().setAltitude(location.getAltitude());
                }
                // Registering without a Looper argument delivers updates on the calling thread's
                // Looper, so the caller needs one, such as the main thread.
                lm.requestLocationUpdates(bestProvider, 1000, 0.001f, this);
            }
        }
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    @Override
    public void onLocationChanged(Location location) {
        if (get() != null) {
            get().setAltitude(location.getAltitude());
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    public abstract void addOverlay();

}
