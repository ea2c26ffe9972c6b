/*
 * Fetches the point rules for IntegralActivity. The request is bound to the activity's lifecycle,
 * and its result is delivered on the main thread to getTAccPointRuleSuccess. An error reported by
 * code goes to an empty handler, so the view keeps whatever list and total it already shows.
 */
package com.selleno.aventon.modules.my.integral;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.network.AppApiManager;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.TAccPointRuleBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class IntegralPresenter extends BasePresenter<IntegralView> {

    @Inject
    AppApiManager mApi;

    @Inject
    public IntegralPresenter() {
    }

    /**
     * 积分规则
     */
    public void acc_point_rule_list() {
        // get() is the attached view, so this must only be called while IntegralActivity is
        // attached, as setListener does.
        mApi.getReq()
                .acc_point_rule_list()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<TAccPointRuleBean>>() {
                    @Override
                    public void onNext(List<TAccPointRuleBean> beans) {
                        get().getTAccPointRuleSuccess(beans);
                    }

                    // Nothing reaches the view here, so it is not told of the failure.
                    @Override
                    protected void onAppErrorCode(int errorCode, String error) {
                    }
                });
    }
}
