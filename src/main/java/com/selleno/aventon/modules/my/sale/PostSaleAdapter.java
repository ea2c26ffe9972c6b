/*
 * Renders each store row with a cover image, name, address and distance, plus a phone button that
 * opens the dialer. It can also refresh distances in place from a later store response. The rows
 * live in the list held by the adapter base class, and the no-argument constructor starts that
 * list empty.
 */
package com.selleno.aventon.modules.my.sale;

import android.text.TextUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.adapter.BaseImgQuickAdapter;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.IntentUtils;
import com.selleno.aventon.base.common.utils.SizeUtils;
import com.selleno.aventon.network.parameter.bean.StoreBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class PostSaleAdapter extends BaseImgQuickAdapter<StoreBean.Store, BaseViewHolder> {

    public PostSaleAdapter(List<StoreBean.Store> data) {
        super(R.layout.item_post_sale_activity, data);
    }

    public PostSaleAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreBean.Store item) {
        RoundedImageView cover = helper.getView(R.id.img);
        // Measures the image view so the cover URL can be requested at the view's width and
        // height. When the URL is empty, no image load is started.
        int size[] = SizeUtils.measureView(cover);
        if (!TextUtils.isEmpty(item.getCoverImg(size[0], size[1]))) {
            Glide.with(getContext()).load(item.getCoverImg(size[0], size[1])).placeholder(R.mipmap.default_graph).into(cover);
        }
        helper.setText(R.id.name, item.name);
        helper.setText(R.id.address, item.address);
        TextView distanceTv = helper.getView(R.id.distance);
        distanceTv.setText(item.getDistanceStr(getContext()));

        // The click handler captures this row's item, so each bound row dials its own store's
        // contactPhone.
        setOnClick(helper.getView(R.id.phone), v->{
            ActivityUtils.startActivity(IntentUtils.getDialIntent(item.contactPhone));
        });
    }

    public void notifyData(StoreBean storeBean) {
        // For each store in the response, the first row with an equal id takes that store's
        // distance, and the search for that store stops there. Unmatched stores are ignored, and
        // no rows are added or removed. For example, response ids A and C against rows A, B and C
        // update only rows A and C.
        if (storeBean != null && storeBean.list != null && storeBean.list.size() != 0) {
            for (int i = 0; i < storeBean.list.size(); i++) {
                for (int j = 0; j < getData().size(); j++) {
                    if (storeBean.list.get(i).getId().equals(getData().get(j).getId())) {
                        getData().get(j).distance = storeBean.list.get(i).distance;
                        break;
                    }
                }
            }
        }
        // Redraws every row even when the response was null, empty or matched nothing.
        notifyDataSetChanged();
    }
}
