/*
 * Renders each system message as a row of the item_system_news_activity layout, showing its title,
 * time, text and an unread dot. The no-argument constructor starts with an empty, mutable list
 * that the activity later fills through setList or addData.
 */
package com.selleno.aventon.modules.my.news;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.network.parameter.bean.SystemNewsBean;

import java.util.ArrayList;
import java.util.List;

public class SystemNewsAdapter extends BaseQuickAdapter<SystemNewsBean.Message, BaseViewHolder> {


    public SystemNewsAdapter(List<SystemNewsBean.Message> messages) {
        super(R.layout.item_system_news_activity, messages);
    }

    public SystemNewsAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemNewsBean.Message item) {
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.createTime, item.getCreateTime());
        helper.setText(R.id.desc, item.msg);
        View view = helper.getView(R.id.readStatus);
        // The dot shows only for unread messages; INVISIBLE rather than GONE keeps the row the
        // same size either way.
        view.setVisibility(item.getReadStatus() ? View.INVISIBLE : View.VISIBLE);
    }
}
