/*
 * Shows each CarBleBean as one row of the item_all_map_activity layout, copying its name, hint and
 * unit into the row's three text views.
 */
package com.selleno.aventon.modules.map;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.modules.car.CarBleBean;

import java.util.ArrayList;
import java.util.List;

public class MapAllAdapter extends BaseQuickAdapter<CarBleBean, BaseViewHolder> {

    public MapAllAdapter(List<CarBleBean> data) {
        super(R.layout.item_all_map_activity, data);
    }

    public MapAllAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBleBean item) {
        helper.setText(R.id.name, item.name);
        helper.setText(R.id.hint, item.hint);
        helper.setText(R.id.unit, item.unit);
    }

    /**
     * Replaces the item in the backing list only; this method calls no notify method, so the
     * caller must refresh the row. position must be inside the list or List.set throws.
     */
    public void updateData(int position, CarBleBean carBleBean) {
        getData().set(position, carBleBean);
    }

}
