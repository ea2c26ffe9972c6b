/*
 * Draws each CarBleBean as one grid cell from item_chart_activity, writing its name, hint and unit
 * into three text views. The no-argument constructor starts with an empty list that the activity
 * later fills through setList.
 */
package com.selleno.aventon.modules.record.chart;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.modules.car.CarBleBean;

import java.util.ArrayList;
import java.util.List;

public class ChartAdapter extends BaseQuickAdapter<CarBleBean, BaseViewHolder> {

    public ChartAdapter(List<CarBleBean> data) {
        super(R.layout.item_chart_activity, data);
    }

    public ChartAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBleBean item) {
        helper.setText(R.id.name, item.name);
        helper.setText(R.id.hint, item.hint);
        helper.setText(R.id.unit, item.unit);
    }
}
