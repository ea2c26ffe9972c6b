/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves. A bar chart: one bar per entry, bar width from BarData, the
 * selected bar drawn darker, and each bar's value above it when the data set draws values.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xSpace() {
        return mData.getBarWidth() / 2;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            paint.setTextSize(dp(set.getValueTextSize()));
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                boolean selected = highlight != null && highlight.getDataSetIndex() == s && highlight.getX() == e.getX();
                int color = set.getColor(i);
                // Darkened to three quarters here; MPAndroidChart instead draws the selected bar
                // again in the data set's highlight colour and alpha.
                paint.setColor(selected ? Color.rgb(Color.red(color) * 3 / 4, Color.green(color) * 3 / 4, Color.blue(color) * 3 / 4) : color);
                float top = py(Math.max(e.getY(), 0));
                canvas.drawRect(px(e.getX() - half), top, px(e.getX() + half), py(Math.min(e.getY(), 0)), paint);
                if (set.isDrawValuesEnabled()) {
                    String label = set.getValueFormatter().getFormattedValue(e.getY());
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(label, px(e.getX()) - paint.measureText(label) / 2, top - dp(2), paint);
                }
            }
        }
    }
}
