/*
 * Renders each SupportList row into item_support_activity: the icon from iconId, the title text,
 * and a forward arrow at the right end of the title.
 */
package com.selleno.aventon.modules.my.support;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.modules.my.support.bean.SupportListBen;

import java.util.ArrayList;
import java.util.List;

public class SupportAdapter extends BaseQuickAdapter<SupportListBen.SupportList, BaseViewHolder> {

    /**
     * Starts with an empty list when no rows are given.
     */
    public SupportAdapter() {
        this(new ArrayList<>());
    }

    public SupportAdapter(List<SupportListBen.SupportList> data) {
        super(R.layout.item_support_activity, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, SupportListBen.SupportList item) {
        TextView titleView = helper.findView(R.id.title);
        ImageView iconView = helper.findView(R.id.icon);
        // Throws if iconId is not a valid drawable resource, for example the default 0 of a row
        // whose iconId was never set.
        Drawable icon = getContext().getDrawable(item.iconId);

        Drawable right = getContext().getDrawable(R.mipmap.icon_forward_40);
        // Passing null for left, top and bottom clears those sides, so the arrow is the only
        // compound drawable on the title.
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, right, null);
        iconView.setImageDrawable(icon);
        titleView.setText(item.title);
    }
}
