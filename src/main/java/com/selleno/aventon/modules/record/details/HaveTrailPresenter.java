/*
 * Loads one ride track's details from the server and turns them into display rows for the ride
 * detail screen. bike_track_detail sends the request and hands the decoded BikeTrackDetails to the
 * attached view through bike_track_detail_success. The view can then call getBikeTrackDetails to
 * get nine CarBleBean rows. Both methods reach the view and its activity through get(), so they
 * rely on a view being attached.
 */
package com.selleno.aventon.modules.record.details;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.DataUtils;
import com.selleno.aventon.modules.car.CarBleBean;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.BikeTrackDetails;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HaveTrailPresenter extends BasePresenter<HaveTrailView> {

    @Inject
    public HaveTrailPresenter() {
    }

    /**
     * Fetches a track by id and binds the response to the activity lifecycle. The result arrives
     * on the main thread, and the subscriber gets a LoadingDialog. The onAppErrorCode override is
     * empty, so a server error code gives the view no callback.
     */
    public void bike_track_detail(String trackId) {
        mApi.getReq().bike_track_detail(trackId)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<BikeTrackDetails>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    public void onNext(final BikeTrackDetails info) {
                        get().bike_track_detail_success(info);
                    }

                    @Override
                    protected void onAppErrorCode(int errorCode, String message) {
                    }
                });
    }

    /**
     * Builds the rows in a fixed order: max speed, average speed, mileage, carbon emission, riding
     * time, calorie, altitude height, altitude up and economy tree. The unit mode is read once
     * from Global, so every row uses the same mode.
     */
    public List<CarBleBean> getBikeTrackDetails(BikeTrackDetails info) {
        boolean isKm = Global.isKm();
        List<CarBleBean> list = new ArrayList<>();
        // The first three rows format their number through the ble_unit_type_11 format string.
        // Outside km mode the value is first converted with DataUtils.getMph, and the second
        // string switches from the km resource to the other one.
        CarBleBean carBleBean1 = new CarBleBean(
                get().getBaseActivity().getString(R.string.ble_unit_type_11,
                        isKm ? info.getMaxSpeed() : DataUtils.getMph(info.getMaxSpeed())),
                get().getBaseActivity().getString(
                        isKm ? R.string.ble_unit_type_o4 : R.string.ble_unit_type_13),
                get().getBaseActivity().getString(R.string.ble_num_type_o4));
        CarBleBean carBleBean2 = new CarBleBean(
                get().getBaseActivity().getString(R.string.ble_unit_type_11,
                        isKm ? info.getAvgSpeed() : DataUtils.getMph(info.getAvgSpeed())),
                get().getBaseActivity().getString(
                        isKm ? R.string.ble_unit_type_o4 : R.string.ble_unit_type_13),
                get().getBaseActivity().getString(R.string.ble_num_type_o5));

        CarBleBean carBleBean3 = new CarBleBean(
                get().getBaseActivity().getString(R.string.ble_unit_type_11,
                        isKm ? info.getMileage() : DataUtils.getMph((float) info.getMileage())),
                get().getBaseActivity().getString(
                        isKm ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12),
                get().getBaseActivity().getString(R.string.ble_num_type_o9));

        // These rows pass the response fields through unchanged, whatever the unit mode; the
        // riding time row has an empty second string.
        CarBleBean carBleBean4 = new CarBleBean(
                info.carbonEmission,
                get().getBaseActivity().getString( R.string.ble_unit_type_o5),
                get().getBaseActivity().getString(R.string.ble_num_type_11));
        CarBleBean carBleBean5 = new CarBleBean(
                info.ridingTime,
                "",
                get().getBaseActivity().getString(R.string.ble_num_type_10));
        CarBleBean carBleBean6 = new CarBleBean(
                info.calorie,
                get().getBaseActivity().getString( R.string.ble_unit_type_o3),
                get().getBaseActivity().getString(R.string.ble_num_type_12));
        // Altitude rows take both the number and the second string from getNum and getUnit. Both
        // are given the same value, so the number and its unit agree.
        CarBleBean carBleBean7 = new CarBleBean(
                get().getBaseActivity().getString(R.string.ble_unit_type_11,
                        getNum(isKm, info.getAltitudeHeight())),
                getUnit(isKm, info.getAltitudeHeight()),
                get().getBaseActivity().getString(R.string.ble_num_type_13));

        CarBleBean carBleBean8 = new CarBleBean(
                get().getBaseActivity().getString(R.string.ble_unit_type_11,
                        getNum(isKm, info.getAltitudeUp())),
                getUnit(isKm, info.getAltitudeUp()),
                get().getBaseActivity().getString(R.string.ble_num_type_14));

        CarBleBean carBleBean9 = new CarBleBean(
                info.economyTree,
                get().getBaseActivity().getString( R.string.ble_unit_type_o7) ,
                get().getBaseActivity().getString(R.string.ble_num_type_15));
        list.add(carBleBean1);

        list.add(carBleBean2);
        list.add(carBleBean3);
        list.add(carBleBean4);

        list.add(carBleBean5);
        list.add(carBleBean6);
        list.add(carBleBean7);

        list.add(carBleBean8);
        list.add(carBleBean9);
        return list;
    }

    /**
     * In km mode a value below 1000 is returned as is, and one of 1000 or more is divided by 1000,
     * so 850 stays 850 and 1500 becomes 1.5. In other modes the value goes through
     * DataUtils.getElevation.
     */
    private double getNum(boolean isKm, double num) {
        if (isKm) {
            if (num < 1000)
                return num;
            else {
                return  num / 1000;

            }
        }
        return DataUtils.getElevation(num);
    }

    /**
     * Uses the same 1000 threshold as getNum. In km mode, values below 1000 get ble_unit_type_10
     * and larger ones get ble_unit_type_o2, the same string used for km mileage. Other modes
     * always get ble_unit_type_17.
     */
    private String getUnit(boolean isKm, double num) {
        if (isKm) {
            if (num < 1000)
                return get().getBaseActivity().getString(R.string.ble_unit_type_10);
            else {
                return get().getBaseActivity().getString(R.string.ble_unit_type_o2);
            }
        }
        return get().getBaseActivity().getString(R.string.ble_unit_type_17);
    }
}
