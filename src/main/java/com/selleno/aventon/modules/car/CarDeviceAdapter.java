/*
 * Renders a CarDeviceBean list in which the first row stands for the current device and shows an
 * arrow chosen by its isSelector flag. Any later row with the same id as the first row gets a dot
 * icon. Every other row is greyed out and its icon hidden.
 */
package com.selleno.aventon.modules.car;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.network.parameter.bean.CarDeviceBean;

import java.util.List;

public class CarDeviceAdapter extends BaseQuickAdapter<CarDeviceBean, BaseViewHolder> {
    public CarDeviceAdapter() {
        // Passing null leaves the choice of backing list to BaseQuickAdapter.
        this(null);
    }

    public CarDeviceAdapter(List<CarDeviceBean> data) {
        super(R.layout.item_car_device_fragment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarDeviceBean item) {
        TextView view = (TextView) helper.getView(R.id.name);
        view.setText(item.carName);
        view.setSelected(true);
        ImageView status = helper.getView(R.id.status);
        // Position 0 is the header row. Example with ids [A, B, A]: row 0 shows the up or under
        // arrow according to isSelector, row 2 matches A and gets the dot, and row 1 is greyed
        // with its icon INVISIBLE, so row height and alignment stay the same.
        if (helper.getAdapterPosition() == 0) {
            status.setImageResource(item.isSelector ? R.mipmap.btn_login_up_n : R.mipmap.btn_login_under_n);
            view.setTextColor(ContextCompat.getColor(getContext(), R.color.login_color_000000));
            status.setVisibility(View.VISIBLE);
        } else {
            // Rows are compared by id value against the first item, not by reference, so a
            // repeated entry for the current device is still recognised.
            if (getData().get(0).id.equals(item.id)) {
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.login_color_000000));
                status.setVisibility(View.VISIBLE);
                status.setImageResource(R.drawable.btn_login_under_dot_bg);
            } else {
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.login_color_B4BCC6));
                status.setVisibility(View.INVISIBLE);
            }
        }
    }
}
