/*
 * Lists each recognised bike as its model name and MAC address. A throttled tap on a row's bind
 * button opens the nickname screen with a bind request built from that row. The request and a
 * fixed type flag travel in the Bundle passed to NicknameActivity.
 */
package com.selleno.aventon.modules.login.ble;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.modules.login.nickname.NicknameActivity;
import com.selleno.aventon.network.parameter.req.BikeBroadBindBody;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BleSearchAdapter extends BaseQuickAdapter<BleSearchBean, BaseViewHolder> {

    public BleSearchAdapter(List<BleSearchBean> data) {
        super(R.layout.item_ble_search_activity, data);
    }

    public BleSearchAdapter() {
        this(new ArrayList<>());
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, BleSearchBean item) {
        // For example, a model named X at address AA:BB shows as "X - AA:BB".
        helper.setText(R.id.name, item.modelName + " - " + item.address);
        // 绑定
        setOnClick(helper.getView(R.id.binding), o -> {
            // The arguments run in a different order from the bean's fields: address, type, an
            // empty third argument, and then code.
            BikeBroadBindBody bikeBroadBindBody = new BikeBroadBindBody(item.address, item.type, "", item.code);
            Bundle bundle = new Bundle();
            // The extras go under the keys type and body, so the receiving screen must read these
            // same keys.
            bundle.putInt("type", 2);
            bundle.putParcelable("body", bikeBroadBindBody);
            ActivityUtils.startActivity(bundle, NicknameActivity.class);
        });
    }

    protected void setOnClick(View v, Consumer<Object> consumer) {
        // Only the first tap in each 500 ms window gets through, so a quick double tap opens a
        // single nickname screen.
        RxView.clicks(v).throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }
}
