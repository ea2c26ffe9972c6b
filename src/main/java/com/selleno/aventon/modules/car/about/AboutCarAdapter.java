/*
 * Displays AboutBikeBean rows in a RecyclerView using BaseQuickAdapter, one item_about_car layout
 * per entry, with title and hint bound to two text views.
 */
package com.selleno.aventon.modules.car.about;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.network.parameter.bean.AboutBikeBean;

import java.util.ArrayList;
import java.util.List;

public class AboutCarAdapter extends BaseQuickAdapter<AboutBikeBean, BaseViewHolder> {
    public AboutCarAdapter(@Nullable List<AboutBikeBean> data) {
        super(R.layout.item_about_car, data);
    }

    public AboutCarAdapter() {
        // Starts with an empty mutable list, so rows can be supplied later, e.g. by setList.
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, AboutBikeBean item) {
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.hint, item.hint);
    }
}
