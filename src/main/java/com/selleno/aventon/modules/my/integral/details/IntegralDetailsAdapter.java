/*
 * Renders each point action as one row of item_integral_details_activity, showing date, title,
 * value and state. The rows alternate background colours.
 */
package com.selleno.aventon.modules.my.integral.details;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.TimeUtils;
import com.selleno.aventon.network.parameter.bean.TAccPointActionBean;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailsAdapter extends BaseQuickAdapter<TAccPointActionBean, BaseViewHolder> {

    /**
     * An empty ArrayList gives setList a list to replace from the start.
     */
    public IntegralDetailsAdapter() {
        this(new ArrayList<>());
    }

    public IntegralDetailsAdapter(List<TAccPointActionBean> data) {
        super(R.layout.item_integral_details_activity, data);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Calling super first lets the base adapter bind the row content before the stripe colour
        // is applied.
        super.onBindViewHolder(holder, position);
        int color_1 = getContext().getResources().getColor(R.color.integral_detail_item_white_back);
        int color_2 = getContext().getResources().getColor(R.color.integral_detail_item_back);
        // Odd positions take integral_detail_item_back and even ones the white colour: position 0
        // is color_1, 1 is color_2, 2 is color_1 again.
        int color = position % 2 == 1 ? color_2 : color_1;
        holder.setBackgroundColor(R.id.details_integral_linear, color);
    }

    @Override
    protected void convert(BaseViewHolder helper, TAccPointActionBean item) {
        // createdAt is turned into a Long and handed to TimeUtils.millis2String with the pattern
        // MM/dd/yyyy.
        helper.setText(R.id.created_at, TimeUtils.millis2String(Long.valueOf(item.createdAt), "MM/dd/yyyy"));
        helper.setText(R.id.title, item.title);
        // Appending "" makes a String, so the CharSequence form of setText is used rather than any
        // int overload.
        helper.setText(R.id.value, item.value + "");
        helper.setText(R.id.state, item.state);
    }
}
