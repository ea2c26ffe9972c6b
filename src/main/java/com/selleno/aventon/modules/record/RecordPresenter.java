/*
 * Loads ride statistics for the record screen and passes the results to a RecordView. Each request
 * first checks for a stored login user and cached user data, builds a query from the view's year,
 * month and the time-zone offset, and delivers on the main thread while bound to the fragment's
 * lifecycle. Bluetooth callbacks and the connection state trigger reloads: the overall summary,
 * then either the untracked or the tracked ride list depending on the view's mode. onDestroy
 * unregisters the listeners and closes the hint dialog.
 */
package com.selleno.aventon.modules.record;

import android.text.TextUtils;
import android.view.Gravity;

import androidx.lifecycle.LifecycleOwner;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.DataUtils;
import com.selleno.aventon.base.common.utils.TimeUtils;
import com.selleno.aventon.ble.BleAnalyseBean;
import com.selleno.aventon.ble.BleApiClient;
import com.selleno.aventon.ble.BleStateChangeListener;
import com.selleno.aventon.ble.BleWriteNotifyListener;
import com.selleno.aventon.ble.Commands;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.modules.dialog.RecordHintDialog;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.BikeRecordBean;
import com.selleno.aventon.network.parameter.bean.BikeTrackBean;
import com.selleno.aventon.network.parameter.bean.BikeTrackNotBean;
import com.selleno.aventon.network.parameter.bean.UserBean;
import com.selleno.aventon.network.parameter.bean.UserData;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecordPresenter extends BasePresenter<RecordView> implements BleWriteNotifyListener, BleStateChangeListener {
    /**
     * At most one hint dialog is kept; the newest replaces any earlier one and is dismissed on
     * destroy.
     */
    private RecordHintDialog recordHintDialog;
    /**
     * Created on first use and reused for every later Bluetooth frame.
     */
    private BleAnalyseBean bleAnalyseBean;

    @Inject
    public RecordPresenter() {
    }

    /**
     * Returns the user id, or an empty string when the stored login user, its token or the global
     * user data is missing; callers treat empty as logged out.
     */
    private String isLogin() {
        UserBean user = Hawk.get("ACTION_KEY_LOGIN_USER");
        UserData userData = Global.getUserData();
        if (user == null || TextUtils.isEmpty(user.token) || userData == null) {
            return "";
        }
        return userData.id;
    }

    /**
     * When logged out the view gets bike_record_fail() at once and no request is sent.
     */
    public void bike_record() {
        String uid = isLogin();
        if (TextUtils.isEmpty(uid)) {
            get().bike_record_fail();
            return;
        }
        int diff = TimeUtils.getTimeZoneDiffe();
        // Results switch to the main thread only after the lifecycle binding, so view callbacks
        // run on the UI thread and stop once the fragment is destroyed.
        mApi.getReq().bike_record(uid, diff)
                .observeOn(Schedulers.io())
                .compose(get().getBaseFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<BikeRecordBean>() {
                    @Override
                    public void onNext(BikeRecordBean record) {
                        get().bike_record(record);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        get().bike_record_fail();
                    }
                });
    }

    /**
     * When logged out the view gets an empty list with zero totals, so the screen clears instead
     * of showing an error.
     */
    public void bike_track_not() {
        String uid = isLogin();
        if (TextUtils.isEmpty(uid)) {
            get().bike_track_not_success(new ArrayList<>(), 0, 0, 0);
            return;
        }
        String month = String.valueOf(get().getMonth());
        // Pads a one-digit month, so month 3 becomes "03" and the query key becomes the year
        // followed by "-03".
        if (month.length() == 1) {
            month = "0" + month;
        }
        String date = get().getYear() + "-" + month;
        int diff = TimeUtils.getTimeZoneDiffe();
        mApi.getReq().bike_track_not(uid, date, diff)
                .observeOn(Schedulers.io())
                .compose(get().getBaseFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<BikeTrackNotBean>>() {
                    @Override
                    public void onNext(List<BikeTrackNotBean> data) {
                        // The unit setting is read once, so every entry in this response is
                        // converted the same way.
                        boolean isKm = Global.isKm();
                        double allMileage = 0;
                        float allCalorie = 0;
                        int allRidingTime = 0;
                        for (int index = 0, len = data.size(); index < len; index++) {
                            // Each entry is rounded to one decimal half-up before summing, so the
                            // total equals the sum of the shown values: 1.24 and 2.25 give 1.2 +
                            // 2.3 = 3.5 rather than 3.49 rounded.
                            allMileage += BigDecimal.valueOf(DataUtils.getMileage(data.get(index).getMileage(), isKm)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                            allCalorie += data.get(index).calorie;
                            allRidingTime += data.get(index).ridingTime;
                        }
                        get().bike_track_not_success(data, allMileage, allCalorie, allRidingTime);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        get().bike_track_not_fail();
                    }
                });
    }

    public void bike_track() {
        String uid = isLogin();
        if (TextUtils.isEmpty(uid)) {
            get().bike_track_success(new ArrayList<>(), 0, 0, 0);
            return;
        }
        // Same year and zero-padded month key as the untracked request.
        String month = String.valueOf(get().getMonth());
        if (month.length() == 1) {
            month = "0" + month;
        }
        String date = get().getYear() + "-" + month;
        int diff = TimeUtils.getTimeZoneDiffe();
        mApi.getReq().bike_track(uid, date, diff)
                .observeOn(Schedulers.io())
                .compose(get().getBaseFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<BikeTrackBean>>() {
                    @Override
                    public void onNext(List<BikeTrackBean> data) {
                        boolean isKm = Global.isKm();
                        double allMileage = 0;
                        float allCalorie = 0;
                        int allRidingTime = 0;
                        for (int index = 0, len = data.size(); index < len; index++) {
                            // Kilometres are used as stored; otherwise DataUtils.getMph converts
                            // the value before the same one-decimal rounding.
                            double mileage = isKm ? data.get(index).getMileage() : DataUtils.getMph((float) data.get(index).getMileage());
                            allMileage += BigDecimal.valueOf(mileage).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                            allCalorie += data.get(index).calorie;
                            // Riding time is summed from getIntRidingTime() here rather than from
                            // a field read directly.
                            allRidingTime += data.get(index).getIntRidingTime();
                        }
                        get().bike_track_success(data, allMileage, allCalorie, allRidingTime);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        get().bike_track_fail();
                    }
                });
    }


    /**
     * The flag picks which delete endpoint receives the id; the subscriber shows a loading dialog,
     * and only a success reaches the view, through del_success().
     */
    public void del(boolean isNoTrack, String id) {
        final Flowable<String> mObservable;
        if (isNoTrack) {
            mObservable = mApi.getReq().del_bike_track_not(id);
        } else {
            mObservable = mApi.getReq().del_bike_track_id(id);
        }
        mObservable.observeOn(Schedulers.io())
                .compose(get().getBaseFragment().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseFragment().getActivity())) {
                    @Override
                    public void onNext(String data) {
                        get().del_success();
                    }

                    // App error codes are ignored, so a failed delete leaves the view unchanged.
                    @Override
                    protected void onAppErrorCode(int code, String message) {
                    }
                });

    }


    /**
     * Dismisses any open hint before creating a new one, so two hints never stack.
     */
    public void showRecordHintDialog(int hintClass) {
        if (recordHintDialog != null && recordHintDialog.isShowing()) {
            recordHintDialog.dismiss();
        }
        recordHintDialog = new RecordHintDialog(get().getBaseFragment().getActivity());
        recordHintDialog.setHintClass(hintClass);
        // Anchored at the bottom centre of the activity's R.id.main view, which must be present in
        // the host activity's layout.
        recordHintDialog.showAtLocation((android.view.View) get().getBaseFragment().getActivity().findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @Override
    public void onCharacteristicChanged(byte[] data) {
        if (bleAnalyseBean == null) {
            bleAnalyseBean = new BleAnalyseBean();
        }
        // A frame is acted on only when the parser reports success; the command byte at index 1 is
        // read as unsigned.
        boolean tag = bleAnalyseBean.resolvingBleData(data, bleAnalyseBean);
        if (tag) {
            int cmd = data[1] & 0xff;
            // A 0x33 command whose fourth byte is 0x04 reloads the summary and the list for the
            // current mode.
            if (cmd == Commands.CMD_BLE_33 && data[3] == 0x04) {
                bike_record();
                if (get().isNoTrack()) {
                    bike_track_not();
                } else {
                    bike_track();
                }

            } else if (cmd == Commands.CMD_BLE_31) {

                // reload only when the device's unit differs from the one shown
                if (bleAnalyseBean.ble31.isKm() != get().isKm()) {
                    // Same reload order as the 0x33 case: summary first, then one list chosen by
                    // isNoTrack().
                    bike_record();
                    if (get().isNoTrack()) {
                        bike_track_not();
                    } else {
                        bike_track();
                    }
                }
            }
        }
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {

    }

    @Override
    public void onWriteFailure(BleException exception, int current) {

    }

    /**
     * Reloads only when the global unit setting differs from the unit the view reports, so the
     * totals are recomputed in the new unit.
     */
    @Override
    public void onStartConnect(boolean state) {
        if (Global.isKm() != get().isKm()) {
            bike_record();
            if (get().isNoTrack()) {
                bike_track_not();
            } else {
                bike_track();
            }
        }

    }

    @Override
    public void onConnectFail(boolean state, BleDevice bleDevice) {

    }

    /**
     * After a connection the summary is refetched and the view is asked to issue its own request.
     */
    @Override
    public void onConnectSuccess(BleDevice bleDevice) {
        bike_record();
        get().request();
    }

    @Override
    public void onDisConnected(boolean state, BleDevice bleDevice) {

    }

    /**
     * Listeners are removed and the hint dismissed before the base class tears down, so no
     * Bluetooth callback reaches a destroyed view.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        BleApiClient.getInstance().removeBleWriteNotifyListener(this);
        BleApiClient.getInstance().removeBleStateChangeListener(this);
        if (recordHintDialog != null && recordHintDialog.isShowing()) {
            recordHintDialog.dismiss();
        }
        super.onDestroy(owner);
    }
}
