package com.selleno.aventon.modules.car.prompt;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.network.parameter.bean.BikerExceptionBean;

import java.util.ArrayList;

/**
 * One row per fault message of the bike, using item_prompt_activity.
 */
public class PromptAdapter extends BaseQuickAdapter<BikerExceptionBean.BikerException, BaseViewHolder> {

    public PromptAdapter() {
        super(R.layout.item_prompt_activity, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, BikerExceptionBean.BikerException item) {
        helper.setText(R.id.title, item.carName);
        helper.setText(R.id.code, getContext().getString(R.string.error_ble_01, item.code));
        helper.setText(R.id.createTime, item.getCreateTime());
        // read "0" (getRead() true) is a message not yet read: it keeps the dot.
        helper.getView(R.id.readStatus).setVisibility(item.getRead() ? View.VISIBLE : View.INVISIBLE);
    }
}
