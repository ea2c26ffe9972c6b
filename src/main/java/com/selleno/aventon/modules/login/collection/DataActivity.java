/*
 * Shows live voltage and current readings on a line chart and stores each reading in the local
 * database. The first tap on the control button starts one background CmdThread, and each tap
 * toggles the volatile isSendCMD flag. While the flag is set, the thread asks the presenter to
 * send the F0 command about once a second. The presenter decodes each F1 reply and calls
 * cmdF1Value, which adds a time-labelled chart point and inserts an ElectricityData row through
 * the DAO helper set in processLogic. onDestroy raises isDestroy so the thread loop ends.
 */
package com.selleno.aventon.modules.login.collection;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.greendao.CommonDaoUtils;
import com.selleno.aventon.base.common.greendao.DaoUtilsStore;
import com.selleno.aventon.base.common.greendao.ElectricityData;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.ChartUtils;
import com.selleno.aventon.modules.login.collection.record.RecordActivity;
import com.github.mikephil.charting.charts.LineChart;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class DataActivity extends BaseActivity<DataView> implements DataView {
    @Inject
    DataPresenter presenter;
    /**
     * Keeps the chart state that addEntry appends to, so it must be initialised by initStateChart
     * in initLine first.
     */
    ChartUtils chartUtils = new ChartUtils();
    @BindView(R.id.controlBt)
    TextView controlBt;
    /**
     * Written by the UI click handler and read by CmdThread; volatile makes each toggle visible to
     * the thread on its next loop pass.
     */
    volatile boolean isSendCMD = false;


    /**
     * Once true, CmdThread leaves its loop after finishing its current sleep.
     */
    volatile boolean isDestroy = false;

    @Override
    protected BasePresenter<DataView> createPresenter() {
        return presenter;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_data;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleBar.setRightText(getString(R.string.main_menu_02));
        mTitleBar.getRightCtv().setTextColor(ContextCompat.getColor(this, R.color.main_color_000000));
        initLine();
    }

    @Override
    public void onClickRightCtv() {
        super.onClickRightCtv();
        ActivityUtils.startActivity(RecordActivity.class);
    }

    @Override
    protected void setListener() {
    }

    /**
     * Stays null until processLogic runs, so cmdF1Value depends on processLogic having run first.
     */
    CommonDaoUtils<ElectricityData, Long> electricityDataLongCommonDaoUtils;

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        DaoUtilsStore daoUtilsStore = DaoUtilsStore.getInstance();
        electricityDataLongCommonDaoUtils = daoUtilsStore.getElectricityDataUtils();
    }

    private void initLine() {
        LineChart chart = findViewById(R.id.liner);
        chartUtils.initStateChart(chart);

        // 设置图表Marker
        ChartDetailsMarkerView mv = new ChartDetailsMarkerView(this);
        mv.setChartView(chart);  // For bounds control
        chart.setMarker(mv);

        // The thread is created lazily and only once. Later taps just flip the flag, so pausing
        // does not stop the thread.
        setOnClick(controlBt, o -> {
            if (cmdThread == null) {
                cmdThread = new CmdThread();
                cmdThread.start();
            }
            // The first tap both starts the thread and sets the flag to true, so sending begins at
            // once.
            isSendCMD = !isSendCMD;
            if (isSendCMD) {
                controlBt.setText(getString(R.string.stop));
            } else {
                controlBt.setText(getString(R.string.start_cycling));
            }
        });
    }

    @Override
    public void cmdF1Value(float vValue, float aValue) { //电压，电流
        // Pattern H:m:s has no zero padding; 9:05:03 is formatted as "9:5:3".
        SimpleDateFormat format = new SimpleDateFormat("H:m:s");
        String tm = format.format(new Date());
        chartUtils.addEntry(tm, vValue, aValue);

        ElectricityData data = new ElectricityData();
        data.setDate(System.currentTimeMillis());
        data.setVValue(vValue);
        data.setAValue(aValue);
        Log.e("TAG", "cmdF1Value: " + System.currentTimeMillis());
        electricityDataLongCommonDaoUtils.insert(data);
    }

    CmdThread cmdThread;

    /**
     * Polls every 200 ms while paused. While sending, it issues one F0 command and waits 1000 ms,
     * so a resume is noticed within about 200 ms.
     */
    class CmdThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (!isDestroy) {
                if (!isSendCMD) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }
                presenter.send_CMD_BLE_F0();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Setting isDestroy lets CmdThread end within one sleep period rather than keep sending
        // after the screen is gone.
        electricityDataLongCommonDaoUtils = null;
        isDestroy = true;
        controlBt = null;
        super.onDestroy();
    }
}
