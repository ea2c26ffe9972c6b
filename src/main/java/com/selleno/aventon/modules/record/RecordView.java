/*
 * Contract between RecordPresenter and the record screen: result and failure callbacks, plus the
 * year, month, mode and unit the presenter reads when it builds its queries.
 */
package com.selleno.aventon.modules.record;

import com.selleno.aventon.base.common.BaseFragment;
import com.selleno.aventon.base.common.BaseView;
import com.selleno.aventon.network.parameter.bean.BikeRecordBean;
import com.selleno.aventon.network.parameter.bean.BikeTrackBean;
import com.selleno.aventon.network.parameter.bean.BikeTrackNotBean;

import java.util.List;

public interface RecordView extends BaseView {

    void bike_record_fail();

    /**
     * Gives the presenter the lifecycle binding, activity and views for its requests and dialogs.
     */
    BaseFragment<RecordView> getBaseFragment();

    void bike_record(BikeRecordBean bean);

    /**
     * Totals arrive already summed, with mileage in the current unit rounded per entry.
     */
    void bike_track_not_success(List<BikeTrackNotBean> listData, double allMileage, float allCalorie, int allRidingTime);

    void bike_track_success(List<BikeTrackBean> listData, double allMileage, float allCalorie, int allRidingTime);

    void bike_track_not_fail();

    void bike_track_fail();

    void del_success();

    int getMonth();

    int getYear();

    boolean isNoTrack();

    boolean isKm();

    void request();
}
