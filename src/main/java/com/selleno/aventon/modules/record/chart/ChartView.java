/*
 * Callbacks the presenter uses to drive the chart screen: one delivers the statistic cells, the
 * mileage text, the period label and whether to show the content, and fail reports an error.
 */
package com.selleno.aventon.modules.record.chart;

import com.selleno.aventon.base.common.BaseView;
import com.selleno.aventon.modules.car.CarBleBean;

import java.util.List;

public interface ChartView extends BaseView {
    void bike_track_not_detail_success(List<CarBleBean> carBleBeans, String mileage, String date, boolean isSuccess);

    void fail();
}
