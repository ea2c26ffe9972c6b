/*
 * Renders one TAccPointRuleBean per row. Glide loads the icon with pic_moren as placeholder, the
 * value gets a leading plus sign, and the state label appears only for earned rules.
 * IntegralActivity fills the rows through setList; until then the list is empty.
 */
package com.selleno.aventon.modules.my.integral;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.network.parameter.bean.TAccPointRuleBean;

import java.util.ArrayList;

/**
 * One row per way of earning points: icon, title, the points it gives and whether it is earned.
 */
public class IntegralAdapter extends BaseQuickAdapter<TAccPointRuleBean, BaseViewHolder> {

    public IntegralAdapter() {
        super(R.layout.item_integral_activity, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, TAccPointRuleBean item) {
        ImageView icon = helper.getView(R.id.icon);
        Glide.with(getContext()).load(item.icon).placeholder(R.mipmap.pic_moren).into(icon);
        helper.setText(R.id.title, item.title);
        // Example: value 5 shows "+5".
        helper.setText(R.id.value, "+" + item.value);
        // When have is 0 or less, the text is set to empty, so a recycled row cannot keep an
        // earlier "earned" label.
        helper.setText(R.id.state, item.have > 0 ? getContext().getString(R.string.integral_have) : "");
    }
}
