/*
 * Fetches the FAQ category list through AppApiManager and reports the result to the attached
 * FAQView.
 */
package com.selleno.aventon.modules.my.faq;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.network.AppApiManager;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.CategoriesBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class FAQPresenter extends BasePresenter<FAQView> {
    @Inject
    public FAQPresenter() {
    }

    @Inject
    AppApiManager mApi;

    /**
     * Binds the request to the activity lifecycle through get().getBaseActivity(), so a view must
     * be attached before this is called. Results arrive on the main thread: a success hands the
     * bean to getFaqSuccess, and an app error code calls setFail.
     */
    public void fqa_list(){
        mApi.getReq()
                .faq_list()
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<CategoriesBean>() {

                    @Override
                    public void onNext(CategoriesBean basePaginationBean) {
                        get().getFaqSuccess(basePaginationBean);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String message) {
                        get().setFail();

                    }
                });
    }
}
