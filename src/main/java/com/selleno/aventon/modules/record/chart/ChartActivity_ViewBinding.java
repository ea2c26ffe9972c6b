/*
 * Looks up the five views of ChartActivity by id and assigns them to its fields. The one-argument
 * constructor searches the window's decor view. Each lookup throws, naming the field, if the view
 * is missing or has another type. unbind sets every field back to null and may be called only
 * once.
 */
package com.selleno.aventon.modules.record.chart;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selleno.aventon.R;
import com.github.mikephil.charting.charts.BarChart;

public class ChartActivity_ViewBinding implements Unbinder {
  private ChartActivity target;

  public ChartActivity_ViewBinding(ChartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChartActivity_ViewBinding(ChartActivity target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", BarChart.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mMileage = Utils.findRequiredViewAsType(source, R.id.mileage, "field 'mMileage'", TextView.class);
    target.mUnit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mUnit'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ChartActivity target = this.target;
    // A second call fails here, because the first call cleared target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.mRecyclerView = null;
    target.mMileage = null;
    target.mUnit = null;
    target.mDate = null;
  }
}
