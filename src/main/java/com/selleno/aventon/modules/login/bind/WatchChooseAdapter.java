/*
 * Renders each watch model as an image row and sends a tap on its select button to the matching
 * binding screen. convert loads the picture with a placeholder and then attaches a throttled click
 * stream. A click navigates only when the user is logged in, and the item's bind type picks the QR
 * code screen or the Bluetooth search screen.
 */
package com.selleno.aventon.modules.login.bind;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.modules.login.ble.BleSearchActivity;
import com.selleno.aventon.modules.login.qr.QrCodeActivity;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.network.parameter.bean.WatchBean;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WatchChooseAdapter extends BaseQuickAdapter<WatchBean, BaseViewHolder> {

    public WatchChooseAdapter(List<WatchBean> data) {
        super(R.layout.item_watch_choose_activity, data);
    }

    /**
     * Starts from an empty list, and rows are added later through the base adapter.
     */
    public WatchChooseAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, WatchBean item) {
        ImageView imgHeadA = helper.getView(R.id.watch_img_a);
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.default_graph).into(imgHeadA);

        // 选择型号
        setOnClick(helper.getView(R.id.watch_img_select), o -> {
            // When the user is not logged in, the tap does nothing at all.
            if (Global.isLogin()) {
                // Only the value 1 leads to the QR screen; any other value, including 0, opens the
                // Bluetooth search screen.
                if (item.getBindType() == 1) {
                    // 二维码绑定
                    ActivityUtils.startActivity(QrCodeActivity.class);
                } else {
                    // 蓝牙绑定
                    ActivityUtils.startActivity(BleSearchActivity.class);
                }

            }
        });

    }

    protected void setOnClick(View v, Consumer<Object> consumer) {
        // throttleFirst lets the first click through and drops further clicks for the next 500 ms,
        // so a double tap 200 ms apart starts only one screen.
        RxView.clicks(v).throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }
}
