package com.selleno.aventon.modules.my.feedback.details;

import android.text.TextUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.CalendarUtil;
import com.selleno.aventon.modules.adapter.CurrencyInfoAdapter;
import com.selleno.aventon.network.parameter.bean.FeedBackDetails;

import java.util.ArrayList;

/**
 * 反馈回复列表 适配器
 * One row per message of the thread. senderType "2" is customer service, any other value the
 * rider. The feedback's own images go through notifyGridView.
 */
public class FeedBackMsgAdapter extends CurrencyInfoAdapter<FeedBackDetails.MsgList, BaseViewHolder> {

    public FeedBackMsgAdapter() {
        super(R.layout.item_feed_back_details_activity, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedBackDetails.MsgList item) {
        helper.setText(R.id.name, getContext().getString("2".equals(item.senderType) ? R.string.feed_back_service : R.string.feed_back_me));
        helper.setText(R.id.msg, item.msg);
        helper.setText(R.id.createTime, TextUtils.isEmpty(item.createTime) ? "" : CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(item.createTime)));
    }
}
