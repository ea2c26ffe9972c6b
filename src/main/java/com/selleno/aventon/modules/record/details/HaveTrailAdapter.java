/*
 * Renders each CarBleBean as one grid cell from item_have_trail_activity, writing its name, hint
 * and unit into three text views.
 */
package com.selleno.aventon.modules.record.details;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.modules.car.CarBleBean;

import java.util.ArrayList;
import java.util.List;

public class HaveTrailAdapter extends BaseQuickAdapter<CarBleBean, BaseViewHolder> {

    public HaveTrailAdapter(List<CarBleBean> data) {
        super(R.layout.item_have_trail_activity, data);
    }

    public HaveTrailAdapter() {
        // Starts with an empty list, which setList later replaces.
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBleBean item) {
        helper.setText(R.id.name, item.name);
        helper.setText(R.id.hint, item.hint);
        helper.setText(R.id.unit, item.unit);
    }
}
