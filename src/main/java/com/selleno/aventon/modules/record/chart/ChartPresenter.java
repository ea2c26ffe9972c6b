/*
 * Loads one day's riding figures grouped by hour, shows them as a bar chart with one bar per hour,
 * and turns one hour's figures into six statistic cells for the view. bike_track_not_detail sends
 * the request, builds 24 entries and selects the first hour that has data. It then calls
 * initBarChart to set up the axes, and setBarData to attach the data and the tap listener. Tapping
 * a bar sends that hour's bean back through bike_track_not_detail_success with isSuccess false.
 * The isKm flag set by the activity chooses the units throughout.
 */
package com.selleno.aventon.modules.record.chart;

import androidx.core.content.ContextCompat;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.DataUtils;
import com.selleno.aventon.base.common.utils.TimeUtils;
import com.selleno.aventon.modules.car.CarBleBean;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.BikeTrackNotDetailBean;
import com.selleno.aventon.network.parameter.bean.UserData;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChartPresenter extends BasePresenter<ChartView> {
    @Inject
    public ChartPresenter() {
    }

    /**
     * False until setKm is called. The formatters read it each time they draw, so labels drawn
     * later follow the current value.
     */
    private boolean isKm;

    public void setKm(boolean km) {
        this.isKm = km;
    }

    /**
     * When there is no user data it returns without calling the view, so the view keeps the layout
     * it is showing.
     */
    public void bike_track_not_detail(BarChart mChart, String date) {
        UserData userData = Global.getUserData();
        if (userData == null) {
            return;
        }
        int diff = TimeUtils.getTimeZoneDiffe();
        // The user id, the date and the time zone difference from TimeUtils are sent together. The
        // result is bound to the activity's lifecycle and delivered on the main thread.
        mApi.getReq().bike_track_not_detail(userData.id, date, diff)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<BikeTrackNotDetailBean>>() {
                    @Override
                    public void onNext(List<BikeTrackNotDetailBean> o) {
                        // Ends up with exactly 24 entries, where the list index and the x value
                        // both equal the hour.
                        ArrayList<BarEntry> values = new ArrayList<>();
                        // -1 means no hour with data has been found yet.
                        int selectedPosition = -1;
                        for (int i = 0; i < 24; i++) {
                            BikeTrackNotDetailBean entity = null;
                            // Searches for the bean whose period equals the hour; the first match
                            // wins and duplicates are ignored. Example: if beans arrive for
                            // periods 8 and 17, those hours get them, hour 8 is selected and sent
                            // to the view, and the other 22 hours get empty beans.
                            for (int i1 = 0; i1 < o.size(); i1++) {
                                if (o.get(i1).getTimePeriodInt() == i) {
                                    entity = o.get(i1);
                                    // Only the earliest hour with data fills the statistics and
                                    // triggers the switch to content.
                                    if (selectedPosition == -1) {
                                        bike_track_not_detail_success(entity, true);
                                        selectedPosition = i;
                                    }
                                    break;
                                }
                            }

                            // An empty bean keeps a bar for every hour, with values taken from the
                            // bean's defaults.
                            if(entity ==null)
                                entity=new BikeTrackNotDetailBean();

                            // Overwritten for found beans too, so the x-axis labels, which come
                            // from getTimePeriod, read the hour number.
                            entity.timePeriod = String.valueOf(i);
                            // The bar height uses the chosen unit. The bean is stored as entry
                            // data for the axis labels and the tap handler.
                            values.add(new BarEntry(i,
                                    entity.getMileage(isKm),
                                    entity));

                        }

                        // With no data at all, hour 0 is selected and fills the stats grid.
                        if (selectedPosition == -1) {
                            bike_track_not_detail_success((BikeTrackNotDetailBean) values.get(0).getData(), true);
                        }
                        // Axes are configured first; then the data is set, highlighted and
                        // scrolled to. When no hour has data, position 0 is used.
                        initBarChart(values, mChart, selectedPosition == -1 ? 0 : selectedPosition);
                        setBarData(values, mChart, selectedPosition == -1 ? 0 : selectedPosition);
                    }

                    // Application error codes switch the activity to its error layout.
                    @Override
                    protected void onAppErrorCode(int errorCode, String errorMsg) {
                        get().fail();
                    }

                });

    }

    /**
     * Builds six cells in a fixed order: max speed, average speed, economy, carbon emission, ride
     * time and calorie. It passes them to the view together with the formatted mileage and the
     * bean's period. isSuccess is passed through unchanged.
     */
    public void bike_track_not_detail_success(BikeTrackNotDetailBean bikeTrackNotDetailBean, boolean isSuccess) {
        List<CarBleBean> carBleBeans=new ArrayList<>();
        CarBleBean maxSpeedCbb=new CarBleBean(get().getBaseActivity().getString(
                R.string.ble_unit_type_11,bikeTrackNotDetailBean.getMaxSpeed(isKm)),
                get().getBaseActivity().getString(isKm?R.string.ble_unit_type_o4:R.string.ble_unit_type_13),
                get().getBaseActivity().getString(R.string.ble_num_type_o4));

        // Average speed comes from the unit-dependent mileage and the riding time, through
        // DataUtils.
        CarBleBean avgSpeedCbb=new CarBleBean(get().getBaseActivity().getString(
                R.string.ble_unit_type_11,DataUtils.getAvgSpeed(bikeTrackNotDetailBean.getMileage(isKm),bikeTrackNotDetailBean.getRidingTime())),
                get().getBaseActivity().getString(isKm?R.string.ble_unit_type_o4:R.string.ble_unit_type_13),
                get().getBaseActivity().getString(R.string.ble_num_type_o5));

        // Economy and carbon emission use getMileage() without the unit flag, so their values do
        // not depend on isKm.
        CarBleBean economyCbb=new CarBleBean(get().getBaseActivity().getString(
                R.string.ble_unit_type_11,DataUtils.getEconomyTree(bikeTrackNotDetailBean.getMileage())),
                get().getBaseActivity().getString(R.string.ble_unit_type_o7),
                get().getBaseActivity().getString(R.string.ble_num_type_15));

        CarBleBean carbonEmissionCbb=new CarBleBean(get().getBaseActivity().getString(
                R.string.ble_unit_type_11,DataUtils.getCarbonEmission(bikeTrackNotDetailBean.getMileage())),
                get().getBaseActivity().getString(R.string.ble_unit_type_o5),
                get().getBaseActivity().getString(R.string.ble_num_type_11));

        // The formatted time string stands on its own, so this cell's unit is empty.
        CarBleBean rideTimeCbb=new CarBleBean(DataUtils.stringForTime(bikeTrackNotDetailBean.getRidingTimeDouble()),
                "",
                get().getBaseActivity().getString(R.string.ble_num_type_10));

        CarBleBean calorieCbb=new CarBleBean(bikeTrackNotDetailBean.getCalorie(),
                get().getBaseActivity().getString(R.string.ble_unit_type_o3),
                get().getBaseActivity().getString(R.string.ble_num_type_12));


        carBleBeans.add(maxSpeedCbb);
        carBleBeans.add(avgSpeedCbb);
        carBleBeans.add(economyCbb);
        carBleBeans.add(carbonEmissionCbb);
        carBleBeans.add(rideTimeCbb);
        carBleBeans.add(calorieCbb);
        get().bike_track_not_detail_success(
                carBleBeans
                ,get().getBaseActivity().getString(R.string.ble_unit_type_11, bikeTrackNotDetailBean.getMileage(isKm))
                ,bikeTrackNotDetailBean.getTimePeriod(),isSuccess);
    }

    /**
     * Wraps all entries in one data set with a single colour, and draws a value label above each
     * bar using the ble_unit_type_11 format.
     */
    public void setBarData(ArrayList<BarEntry> barEntries, BarChart mChart, int selectedPosition) {
        BarDataSet set; // 图表的数据集合
        set = new BarDataSet(barEntries, "");
        set.setColors(new int[]{ContextCompat.getColor(get().getBaseActivity(), R.color.main_color_E5E8EB)});
        set.setDrawValues(true);
        set.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return get().getBaseActivity().getString(R.string.ble_unit_type_11, value);
            }
        });
        set.setValueTextSize(9);
        BarData data = new BarData(set);
        // Bars take 0.4 of the 1.0 spacing between hours.
        data.setBarWidth(0.4f);
        mChart.setData(data);
        // Fixes the visible width at 5.5 hours, so about five bars show and the chart scrolls
        // sideways.
        mChart.setVisibleXRange(5.5f, 5.5f);
        mChart.highlightValue(selectedPosition, 0);
        // Puts the left edge half an hour before the selected bar. For example, with hour 8
        // selected the view starts at 7.5, so bar 8 is the first one on the left.
        mChart.moveViewToX(selectedPosition - 0.5f);
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Every entry built in this class carries a bean. Taps pass false, so the layout
                // is not switched again.
                if (e.getData() instanceof BikeTrackNotDetailBean)
                    bike_track_not_detail_success((BikeTrackNotDetailBean) e.getData(), false);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    public void initBarChart(final List<BarEntry> barEntryList, BarChart mChart, int selectedPosition) {
        /***图表设置***/
        Description description = new Description();
        description.setText("");
        mChart.setDescription(description);//设置图标描述,相当于注释
        mChart.setScaleEnabled(false);//设置是否可以缩放
        mChart.getLegend().setEnabled(false);//不显示图例
        mChart.setExtraBottomOffset(5);
        //x轴设置
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴的位置
        xAxis.setDrawGridLines(false);//x轴不显示格网
        xAxis.setTextSize(9);//轴线文本大小
        xAxis.setTextColor(ContextCompat.getColor(get().getBaseActivity(), R.color.login_color_B4BCC6));//轴线文本颜色
        xAxis.setSelTextColor(ContextCompat.getColor(get().getBaseActivity(), R.color.main_color_222222));
        // Receives the same selected position that setBarData highlights, alongside the selected
        // text colour set above.
        xAxis.setSelPosition(selectedPosition);
        xAxis.setAxisLineColor(ContextCompat.getColor(get().getBaseActivity(), R.color.login_color_B4BCC6));
        xAxis.setGridColor(ContextCompat.getColor(get().getBaseActivity(), R.color.login_color_B4BCC6));
        xAxis.setAxisLineWidth(0);//轴线的宽度

        // A step of 1 gives one label per whole hour and no fractional labels.
        xAxis.setGranularity(1);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Example: value 8.0 gives index 8 and the bean's period "8". Indexes below 0 or
                // from 24 up give "".
                int index = (int) value;
                if (index >= 0 && index < barEntryList.size()) {//这里不支持小于0及超过总索引数
                    if (barEntryList.get(index).getData() instanceof BikeTrackNotDetailBean)
                        return ((BikeTrackNotDetailBean) barEntryList.get(index).getData()).getTimePeriod();//取出对应的时段
                } else {
                    return "";
                }
                return "";
            }
        });

        /***右侧Y轴***/
        YAxis rightYAxis = mChart.getAxisRight();//获取右侧Y轴
        rightYAxis.setEnabled(false);//这里我们不显示右侧Y轴

        /**左侧Y轴**/
        YAxis leftYAxis = mChart.getAxisLeft();
        leftYAxis.setTextColor(ContextCompat.getColor(get().getBaseActivity(), R.color.main_color_222222));
        leftYAxis.setDrawAxisLine(false);
        leftYAxis.setDrawGridLines(true);
        leftYAxis.setTextSize(9);
        leftYAxis.setAxisLineColor(ContextCompat.getColor(get().getBaseActivity(), R.color.login_color_B4BCC6));
        leftYAxis.setZeroLineColor(ContextCompat.getColor(get().getBaseActivity(), R.color.login_color_B4BCC6));
        leftYAxis.setGridColor(ContextCompat.getColor(get().getBaseActivity(), R.color.login_color_B4BCC6));
        // Bars start at 0, and the space above the highest bar is 35 percent of the axis range.
        leftYAxis.setAxisMinimum(0);//设置Y轴的最小值
        leftYAxis.setSpaceTop(35);
        leftYAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Each label is the formatted value followed by the distance unit that matches
                // isKm.
                return get().getBaseActivity().getString(R.string.ble_unit_type_11, value) + get().getBaseActivity().getString(isKm ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12);
            }
        });
    }
}
