/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves. The chart view: it keeps the data and settings it is given
 * and draws plain axes, labels and grid lines, with the data drawn by BarChart or LineChart. A
 * horizontal drag scrolls when only part of the x range is visible; a tap selects the nearest value
 * of the first data set. highlightValue selects a value and tells the OnChartValueSelectedListener.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class BarLineChartBase<T extends ChartData<?>> extends View {
    protected T mData;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private IMarker marker;
    private OnChartValueSelectedListener listener;
    protected Highlight highlight;
    private float extraBottomOffset;
    private float visibleXRange = Float.MAX_VALUE;
    private float viewMinX = -Float.MAX_VALUE;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Where the data is drawn, and the x/y values at its edges; set on each draw. */
    protected final RectF content = new RectF();
    protected float minX, maxX, minY, maxY;
    private float downX, lastX;
    private boolean dragging;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        highlight = null;
        invalidate();
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    /** There is no pinch zoom here to turn off. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** In dp. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    /** How much of the x range is visible at once (the larger of the two is used). */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        visibleXRange = Math.max(minXRange, maxXRange);
        invalidate();
    }

    /** Scrolls so that the visible part starts at xValue. */
    public void moveViewToX(float xValue) {
        viewMinX = xValue;
        invalidate();
    }

    /** Selects the value of the data set nearest to x and tells the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        // Picks the nearest x, so any x selects something when the set has values. MPAndroidChart
        // looks for an entry at exactly this x and, finding none, reports nothing selected.
        Entry found = null;
        DataSet<?> set = mData == null ? null : mData.getDataSetByIndex(dataSetIndex);
        if (set != null) {
            for (Entry e : set.getValues()) {
                if (found == null || Math.abs(e.getX() - x) < Math.abs(found.getX() - x)) {
                    found = e;
                }
            }
        }
        highlight = found == null ? null : new Highlight(found.getX(), found.getY(), dataSetIndex);
        invalidate();
        if (listener != null) {
            if (found == null) {
                listener.onNothingSelected();
            } else {
                listener.onValueSelected(found, highlight);
            }
        }
    }

    /** Half the room a value takes along x beyond its position (half a bar). */
    protected float xSpace() {
        return 0;
    }

    protected abstract void drawData(Canvas canvas);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected float px(float x) {
        return content.left + (x - minX) / (maxX - minX) * content.width();
    }

    protected float py(float y) {
        return content.bottom - (y - minY) / (maxY - minY) * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[] b = mData == null ? null : mData.getBounds();
        if (b == null) {
            return;
        }
        // x: the visible window of the full range; y: from the minimum (or 0) to the top with room.
        float fullMin = b[0] - xSpace();
        float fullMax = b[1] + xSpace();
        float range = Math.min(visibleXRange, fullMax - fullMin);
        minX = Math.max(fullMin, Math.min(viewMinX, fullMax - range));
        maxX = range > 0 ? minX + range : minX + 1;
        // Both y axes share the left axis's minimum and top space, and an automatic minimum always
        // reaches down to 0. In MPAndroidChart each YAxis has its own range, built from the data's
        // minimum with extra space below.
        minY = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : Math.min(0, b[2]);
        maxY = Math.max(b[3], minY + 1);
        maxY += (maxY - minY) * axisLeft.getSpaceTop() / 100f;

        paint.setTextSize(dp(axisLeft.getTextSize()));
        float yLabelWidth = paint.measureText(axisLeft.getValueFormatter().getFormattedValue(maxY));
        paint.setTextSize(dp(xAxis.getTextSize()));
        float xLabelHeight = xAxis.isEnabled() ? paint.getFontSpacing() + dp(4) : 0;
        content.set(getPaddingLeft() + dp(8) + (axisLeft.isEnabled() ? yLabelWidth + dp(4) : 0),
                getPaddingTop() + dp(8) + (xAxis.getPosition() == XAxis.XAxisPosition.TOP ? xLabelHeight : 0),
                getWidth() - getPaddingRight() - dp(8) - (axisRight.isEnabled() ? yLabelWidth + dp(4) : 0),
                getHeight() - getPaddingBottom() - dp(8 + extraBottomOffset)
                        - (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? xLabelHeight : 0));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas);
        canvas.save();
        canvas.clipRect(content.left, getPaddingTop(), content.right, getHeight());
        drawData(canvas);
        canvas.restore();
        drawLegendAndDescription(canvas);
        if (marker != null && highlight != null && highlight.getX() >= minX && highlight.getX() <= maxX) {
            DataSet<?> set = mData.getDataSetByIndex(highlight.getDataSetIndex());
            for (Entry e : set.getValues()) {
                if (e.getX() == highlight.getX()) {
                    marker.refreshContent(e, highlight);
                    marker.draw(canvas, px(e.getX()), py(e.getY()));
                    break;
                }
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setStrokeWidth(1);
        // Always six labels evenly spread from minY to maxY, not rounded. MPAndroidChart rounds
        // the interval to a readable step for its label count.
        for (int i = 0; i <= 5; i++) {
            float value = minY + (maxY - minY) * i / 5;
            float y = py(value);
            if (axis.isDrawGridLinesEnabled() && i > 0) {
                paint.setColor(axis.getGridColor());
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            String label = axis.getValueFormatter().getFormattedValue(value);
            paint.setColor(axis.getTextColor());
            canvas.drawText(label, left ? content.left - dp(4) - paint.measureText(label) : content.right + dp(4),
                    y - (paint.ascent() + paint.descent()) / 2, paint);
        }
        if (minY <= 0 && maxY >= 0) {
            paint.setColor(axis.getZeroLineColor());
            canvas.drawLine(content.left, py(0), content.right, py(0), paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            drawAxisLine(canvas, axis, left ? content.left : content.right, content.top, left ? content.left : content.right, content.bottom);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = bottom ? content.bottom : content.top;
        if (xAxis.isDrawAxisLineEnabled()) {
            drawAxisLine(canvas, xAxis, content.left, lineY, content.right, lineY);
        }
        float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1;
        // Doubling keeps the visible range to at most eight steps; MPAndroidChart derives the step
        // from the axis label count instead.
        while ((maxX - minX) / step > 8) {
            step *= 2;
        }
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setStrokeWidth(1);
        for (float x = (float) Math.ceil(minX / step) * step; x <= maxX; x += step) {
            float px = px(x);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
            String label = xAxis.getValueFormatter().getFormattedValue(x);
            boolean selected = x == xAxis.getSelPosition() && xAxis.getSelTextColor() != 0;
            paint.setColor(selected ? xAxis.getSelTextColor() : xAxis.getTextColor());
            canvas.drawText(label, px - paint.measureText(label) / 2,
                    bottom ? lineY + dp(2) - paint.ascent() : lineY - dp(2) - paint.descent(), paint);
        }
    }

    private void drawAxisLine(Canvas canvas, AxisBase axis, float x0, float y0, float x1, float y1) {
        paint.setColor(axis.getAxisLineColor());
        paint.setStrokeWidth(Math.max(1, dp(axis.getAxisLineWidth())));
        canvas.drawLine(x0, y0, x1, y1, paint);
        paint.setStrokeWidth(1);
    }

    private void drawLegendAndDescription(Canvas canvas) {
        // Labels are written in a row at the top of the data area in each set's first colour, with
        // no form symbols. MPAndroidChart's default legend sits below the chart with a square
        // before each label.
        if (legend.isEnabled()) {
            paint.setTextSize(dp(legend.getTextSize()));
            float x = content.left;
            for (int i = 0; i < mData.getDataSetCount(); i++) {
                DataSet<?> set = mData.getDataSetByIndex(i);
                if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                    paint.setColor(set.getColor(0));
                    canvas.drawText(set.getLabel(), x, content.top - paint.ascent(), paint);
                    x += paint.measureText(set.getLabel()) + dp(12);
                }
            }
        }
        String text = description.getText();
        if (description.isEnabled() && text != null && !text.isEmpty()) {
            paint.setTextSize(dp(description.getTextSize()));
            paint.setColor(description.getTextColor());
            canvas.drawText(text, content.right - paint.measureText(text), content.bottom - paint.descent(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || maxX <= minX) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    moveViewToX(minX - (event.getX() - lastX) / content.width() * (maxX - minX));
                    lastX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    // A tap always searches data set 0 and selects again even when the value is
                    // already selected. MPAndroidChart's tap checks all sets and clears a
                    // selection tapped a second time.
                    highlightValue(minX + (event.getX() - content.left) / content.width() * (maxX - minX), 0);
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
