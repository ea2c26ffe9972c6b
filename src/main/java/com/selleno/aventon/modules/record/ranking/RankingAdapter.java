/*
 * Binds each ranking entry to an item_ranking_activity row: avatar, nickname, mileage with its
 * unit, and a 1-based place number whose colour marks the top three.
 */
package com.selleno.aventon.modules.record.ranking;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.DataUtils;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.network.parameter.bean.BikeRankBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class RankingAdapter extends BaseQuickAdapter<BikeRankBean.RankPageList, BaseViewHolder>{

    private boolean isKm;

    private int rankClass = 0;

    public RankingAdapter(List<BikeRankBean.RankPageList> list) {
        super(R.layout.item_ranking_activity, list);
        // The unit mode is read once here, so rows keep the mode that applied when the adapter was
        // made.
        isKm = Global.isKm();
    }

    /**
     * Starts with an empty ArrayList that setList and addData fill later.
     */
    public RankingAdapter(int rankClass){
        this(new ArrayList<>());
        this.rankClass = rankClass;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, BikeRankBean.RankPageList list) {
        RoundedImageView imageView = viewHolder.getView(R.id.headName);
        Glide.with(getContext()).load(list.headName).placeholder(R.mipmap.pic_thedefault_120)
                .into(imageView);
        viewHolder.setText(R.id.nickName, list.nickName);
        // rankClass 1 multiplies the mileage by 10 before formatting, the same as the user's own
        // row in RankingActivity.
        if (rankClass == 1){
            viewHolder.setText(R.id.mileage, getContext().getString(R.string.ble_unit_type_11,
                    DataUtils.getMileage((float)list.getMileage()*10,isKm)));
        }else {
            viewHolder.setText(R.id.mileage, getContext().getString(R.string.ble_unit_type_11,
                    DataUtils.getMileage((float)list.getMileage(),isKm)));
        }
        viewHolder.setText(R.id.unit, getContext().getString(isKm ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12));
        // The place number comes from the row position, not the server data, so position 0 shows
        // 1. Positions 0 to 2 get the highlight colour.
        viewHolder.setText(R.id.sort, String.valueOf(viewHolder.getAdapterPosition() + 1));
        if (viewHolder.getAdapterPosition() <= 2) {
            viewHolder.setTextColorRes(R.id.sort, R.color.main_color_DCD932);
        } else {
            viewHolder.setTextColorRes(R.id.sort, R.color.main_color_222222);
        }
    }
}
