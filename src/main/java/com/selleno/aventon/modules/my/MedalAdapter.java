/*
 * Binds medal items into grid cells. Each cell's image is resized to a square a quarter of the
 * usable screen width wide, loaded from the item's icon URL with a default placeholder, and
 * labelled with the Chinese or English name depending on LanguageUtils.isZhText().
 */
package com.selleno.aventon.modules.my;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.LanguageUtils;
import com.selleno.aventon.base.common.utils.ScreenUtils;
import com.selleno.aventon.base.common.utils.SizeUtils;
import com.selleno.aventon.network.parameter.bean.MedalBean;

import java.util.ArrayList;
import java.util.List;

public class MedalAdapter extends BaseQuickAdapter<MedalBean, BaseViewHolder> {

    /**
     * Screen width minus a 15dp margin on each side and three 21dp gaps, split over four columns.
     * For example, a 1080px screen at 3x density gives (1080 - 90 - 189) / 4 = 200px per cell,
     * using integer division.
     */
    private int width = (ScreenUtils.getScreenWidth() -
            SizeUtils.dp2px(15f) * 2 -
            SizeUtils.dp2px(21f) * 3) / 4;

    public MedalAdapter(List<MedalBean> data) {
        super(R.layout.item_medal_fragment, data);
    }

    public MedalAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalBean item) {
        ImageView v = helper.getView(R.id.medal_img);
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) v.getLayoutParams();
        param.width = width;
        // Height copies the width, so every medal image is square.
        param.height = param.width;
        v.setLayoutParams(param);

        Glide.with(getContext())
                .load(item.icon)
                .placeholder(R.mipmap.pic_moren)
                .into(v);
        helper.setText(R.id.name, LanguageUtils.isZhText() ? item.name : item.enName);
    }
}
