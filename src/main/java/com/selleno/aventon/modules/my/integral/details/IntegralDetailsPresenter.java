/*
 * Fetches the user's point action list through AppApiManager and passes the result or an error to
 * the attached view.
 */
package com.selleno.aventon.modules.my.integral.details;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.network.AppApiManager;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.TAccPointActionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class IntegralDetailsPresenter extends BasePresenter<IntegralDetailsView> {

    /**
     * Filled by field injection after the empty constructor runs, so it is null inside the
     * constructor.
     */
    @Inject
    AppApiManager mApi;

    @Inject
    public IntegralDetailsPresenter() {
    }

    /**
     * 积分明细
     */
    public void acc_point_active_list() {
        // The chain is tied to the activity through bindToLifecycle, so it ends with the activity.
        // It then switches to the main thread before the callbacks, which update views.
        mApi.getReq()
                .acc_point_active_list()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<TAccPointActionBean>>() {
                    // Hands the whole list to the view, which replaces the adapter rows.
                    @Override
                    public void onNext(List<TAccPointActionBean> bean) {
                        get().getTAccPointActionSuccess(bean);
                    }

                    // Server error codes are reported through setFail, not getTAccPointActionFail.
                    @Override
                    protected void onAppErrorCode(int errorCode, String error) {
                        get().setFail();
                    }
                });

    }
}
