/*
 * Runs the store search for the map screens and hands the result back to the view through
 * setSuccess.
 */
package com.selleno.aventon.modules.my.sale.map;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.StoreBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PostSaleMapPresenter extends BasePresenter<PostSaleMapView> {


    @Inject
    public PostSaleMapPresenter() {
    }

    public void store_list(double longitude, double latitude, String key) {
        // Sends "1" and "100" as the first two arguments and an empty string for a 0 coordinate,
        // so longitudes 0 and 113.5 become "" and "113.5". Results arrive on the main thread, the
        // stream is bound to the activity's lifecycle, and a LoadingDialog for the activity is
        // handed to the subscriber.
        mApi.getReq().store_list(String.valueOf(1), String.valueOf(100), longitude == 0 ? "" : String.valueOf(longitude), latitude == 0 ? "" : String.valueOf(latitude), "", "1", key)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<StoreBean>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                    }

                    @Override
                    public void onNext(StoreBean body) {
                        get().setSuccess(body);
                    }
                });
    }
}
