/*
 * Binds CarBleBean rows into a RecyclerView through BaseQuickAdapter. The library inflates
 * item_car_ble_fragment for each row and calls convert with that row's bean. convert fills the
 * name, hint and unit texts, and shows the second name/unit pair only when name2 has text.
 */
package com.selleno.aventon.modules.car;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;

import java.util.ArrayList;
import java.util.List;

public class CarBleAdapter extends BaseQuickAdapter<CarBleBean, BaseViewHolder> {
    /**
     * Starts with an empty mutable list, so items can be added later without replacing a null
     * list.
     */
    public CarBleAdapter() {
        this(new ArrayList<>());
    }

    public CarBleAdapter(List<CarBleBean> data) {
        super(R.layout.item_car_ble_fragment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarBleBean item) {
        helper.setText(R.id.name, item.name);
        helper.setText(R.id.hint, item.hint);
        helper.setText(R.id.unit, item.unit);
        TextView name = (TextView) helper.findView(R.id.name);
        TextView unit = (TextView) helper.findView(R.id.unit);

        TextView name2 = (TextView) helper.findView(R.id.name2);
        TextView unit2 = (TextView) helper.findView(R.id.unit2);
        // TextUtils.isEmpty treats both null and "" as empty, and either one hides the pair with
        // GONE, which also removes its space. Rows are recycled, so both branches must set
        // visibility; otherwise a row could keep the state of the item it showed before.
        if (!TextUtils.isEmpty(item.name2)) {
            helper.setText(R.id.name2, item.name2);
            helper.setText(R.id.unit2, item.unit2);
            name2.setVisibility(View.VISIBLE);
            unit2.setVisibility(View.VISIBLE);
        } else {
            name2.setVisibility(View.GONE);
            unit2.setVisibility(View.GONE);
        }
    }
}
