/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves; the line series of a LineChart.
 */
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
