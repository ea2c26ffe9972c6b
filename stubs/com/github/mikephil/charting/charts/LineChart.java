/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves. A line chart: each data set as a line through its entries in
 * their order, with circles on the points, and a vertical line at the selected value.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(dp(1.5f));
            paint.setTextSize(dp(set.getValueTextSize()));
            Entry previous = null;
            for (Entry e : set.getValues()) {
                if (previous != null) {
                    canvas.drawLine(px(previous.getX()), py(previous.getY()), px(e.getX()), py(e.getY()), paint);
                }
                canvas.drawCircle(px(e.getX()), py(e.getY()), dp(2.5f), paint);
                if (set.isDrawValuesEnabled()) {
                    String label = set.getValueFormatter().getFormattedValue(e.getY());
                    canvas.drawText(label, px(e.getX()) - paint.measureText(label) / 2, py(e.getY()) - dp(4), paint);
                }
                previous = e;
            }
        }
        paint.setStrokeWidth(1);
        if (highlight != null) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(px(highlight.getX()), content.top, px(highlight.getX()), content.bottom, paint);
        }
    }
}
