/*
 * Holds the data behind one chart with two lines, voltage and current. initStateChart configures
 * the axes and keeps the chart. Each addEntry variant fills three parallel lists (time label,
 * voltage point, current point) that share one index. refresh then rebuilds both data sets from
 * copies and redraws. A point's x value is its index in these lists, and the x-axis formatter
 * turns it back into the stored time label.
 */
package com.selleno.aventon.base.common.utils;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.greendao.ElectricityData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 电压、电流折线图（DataActivity 实时数据，RecordActivity 查询结果）。x 为点的序号，x 轴标签为该点的时间。
 */
public class ChartUtils {

    /**
     * Null until initStateChart is called. Before then, points still build up in the lists but
     * refresh draws nothing.
     */
    private LineChart chart;
    private final List<String> timeLabels = new ArrayList<>();
    private final List<Entry> voltEntries = new ArrayList<>();
    private final List<Entry> ampEntries = new ArrayList<>();

    public void initStateChart(LineChart chart) {
        this.chart = chart;
        Description description = new Description();
        description.setText("");
        chart.setDescription(description);
        chart.setScaleEnabled(false);
        chart.getLegend().setEnabled(true);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps axis labels on whole indices, so each label maps to exactly one
        // stored time.
        xAxis.setGranularity(1);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                // The cast truncates, so 2.7 shows the label of point 2. Indices outside the list,
                // such as -1 or the list size, get an empty label.
                return index >= 0 && index < timeLabels.size() ? timeLabels.get(index) : "";
            }
        });
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setDrawGridLines(true);
    }

    /**
     * 追加一个实时点。
     */
    public void addEntry(String time, float volts, float amps) {
        add(time, volts, amps);
        refresh();
    }

    /**
     * 用查询结果替换图中的全部点。
     */
    public void addEntry(List<ElectricityData> list) {
        // Clearing first makes this a full replacement. Three records become x values 0, 1 and 2,
        // whatever was shown before.
        timeLabels.clear();
        voltEntries.clear();
        ampEntries.clear();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        for (ElectricityData data : list) {
            // Each record's time is formatted as hours, minutes and seconds in the default time
            // zone, for use as its axis label.
            add(format.format(new Date(data.getDate())), data.getVValue(), data.getAValue());
        }
        refresh();
    }

    private void add(String time, float volts, float amps) {
        // x is the list size before the add, so points get 0, 1, 2 in order and stay in step with
        // timeLabels.
        float x = timeLabels.size();
        timeLabels.add(time);
        voltEntries.add(new Entry(x, volts));
        ampEntries.add(new Entry(x, amps));
    }

    private void refresh() {
        if (chart == null) {
            return;
        }
        // The data sets get copies, so later adds change only these lists until the next refresh.
        LineDataSet voltSet = new LineDataSet(new ArrayList<>(voltEntries),
                chart.getContext().getString(R.string.self_checking_01) + "(V)");
        voltSet.setColor(ContextCompat.getColor(chart.getContext(), R.color.main_color_DCD932));
        voltSet.setDrawValues(false);
        LineDataSet ampSet = new LineDataSet(new ArrayList<>(ampEntries),
                chart.getContext().getString(R.string.electricity) + "(A)");
        ampSet.setColor(ContextCompat.getColor(chart.getContext(), R.color.main_color_222222));
        ampSet.setDrawValues(false);
        chart.setData(new LineData(voltSet, ampSet));
        chart.invalidate();
    }
}
