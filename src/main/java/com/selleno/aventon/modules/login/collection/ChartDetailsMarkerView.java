package com.selleno.aventon.modules.login.collection;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.selleno.aventon.R;

import java.util.Locale;

/**
 * 图表选中点详情
 * Marker of the voltage/current line chart: shows the value of the selected point.
 */
public class ChartDetailsMarkerView extends MarkerView {

    private final TextView mContent;

    public ChartDetailsMarkerView(Context context) {
        super(context, R.layout.chart_details_marker_view);
        mContent = findViewById(R.id.marker_content);
    }

    /**
     * Called each time the marker is redrawn, with the highlighted entry.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        mContent.setText(String.format(Locale.US, "%.2f", e.getY()));
        super.refreshContent(e, highlight);
    }

    /**
     * Centred above the selected point.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
