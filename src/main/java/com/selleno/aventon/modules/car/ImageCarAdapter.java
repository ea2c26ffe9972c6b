/*
 * Feeds bike images to a Banner carousel. onCreateHolder inflates item_car_img_fragment, and
 * onBindView loads each BikeImgsBean url into its ImageView through Glide with a default car
 * placeholder. updateData refills the list in place with default images at the front, and getData
 * returns that same backing list.
 */
package com.selleno.aventon.modules.car;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.network.parameter.bean.CarDeviceBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageCarAdapter extends BannerAdapter<CarDeviceBean.BikeImgsBean, BaseViewHolder> {

    /**
     * Context passed to Glide.with for every image load.
     */
    private Context mContext;
    private CarPresenter presenter;

    public void setPresenter(CarPresenter presenter) {
        this.presenter = presenter;
    }

    public List<CarDeviceBean.BikeImgsBean> getData() {
        return mDatas;
    }


    /**
     * 更新List，默认图片放在第一个
     */
    public List<CarDeviceBean.BikeImgsBean> updateData(List<CarDeviceBean.BikeImgsBean> datas) {
        // Clears the backing list itself rather than swapping in a new one, so a list obtained
        // from getData stays current. A null or empty input leaves the banner with no items.
        mDatas.clear();
        if (datas != null && datas.size() > 0) {
            for (CarDeviceBean.BikeImgsBean e : datas) {
                // Each default image is inserted at index 0, so when there are several defaults
                // the last one seen ends up first. Trace for [A, D1, B, D2] with D1 and D2
                // default: [A], then [D1, A], then [D1, A, B], then [D2, D1, A, B].
                if (e.isDefault) {
                    System.out.println("我放在了第一个:" + e.url);
                    mDatas.add(0, e);
                } else {
                    mDatas.add(e);
                }
            }
        }
        // One full refresh after the loop rather than a notification per item.
        notifyDataSetChanged();
        return mDatas;
    }

    public ImageCarAdapter(List<CarDeviceBean.BikeImgsBean> mDatas, Context context) {
        super(mDatas);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_img_fragment, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindView(BaseViewHolder holder, CarDeviceBean.BikeImgsBean data, int position, int size) {
        ImageView imageView = holder.getView(R.id.car_img);
        RequestBuilder<Drawable> builder = Glide.with(mContext).load(data.url).placeholder(R.drawable.default_car);
        builder.into(imageView);
    }

    public void notifyBattery(int pos, int battery, int speed) {
        CarDeviceBean.BikeImgsBean data = getData(pos);
        notifyItemChanged(pos);
    }
}
