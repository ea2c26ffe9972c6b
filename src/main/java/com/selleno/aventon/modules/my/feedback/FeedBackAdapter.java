/*
 * The adapter starts from an empty ArrayList, so setList and addData always have a list to work
 * on.
 */
package com.selleno.aventon.modules.my.feedback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.network.parameter.bean.FeedBackBean;

import java.util.ArrayList;

/**
 * One row per feedback: its type, text and time, using item_feed_back_activity.
 */
public class FeedBackAdapter extends BaseQuickAdapter<FeedBackBean.FeedBack, BaseViewHolder> {

    public FeedBackAdapter() {
        super(R.layout.item_feed_back_activity, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackBean.FeedBack item) {
        // The type label is built with the adapter's Context. The time text comes from
        // getCreateTime, not from a raw field.
        helper.setText(R.id.type, item.getType(getContext()));
        helper.setText(R.id.desc, item.desc);
        helper.setText(R.id.createTime, item.getCreateTime());
    }
}
