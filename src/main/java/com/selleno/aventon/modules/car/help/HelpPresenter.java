/*
 * Fetches one page of help documents and reports the outcome to the attached HelpView. The request
 * is bound to the activity's lifecycle through bindToLifecycle, and its results are observed on
 * the main thread. A successful body goes to setSuccess, and an application error code goes to
 * setFail.
 */
package com.selleno.aventon.modules.car.help;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.DocHelpBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class HelpPresenter extends BasePresenter<HelpView> {

    @Inject
    public HelpPresenter() {
    }

    public void doc_help_list(int pageNum, int pageSize,String customerId) {
        Global.getUserData();
        // The page number and page size are sent as strings.
        mApi.getReq().doc_help_list(String.valueOf(pageNum), String.valueOf(pageSize), customerId)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<DocHelpBean>() {

                    @Override
                    protected void onAppErrorCode(int code, String msg) {
                        // The code and message are dropped; the view is only told that the load
                        // failed.
                        if (HelpPresenter.this.get() != null) {
                            HelpPresenter.this.get().setFail();
                        }
                    }

                    @Override
                    public void onNext(DocHelpBean bean) {
                        if (HelpPresenter.this.get() != null) {
                            HelpPresenter.this.get().setSuccess(bean);
                        }
                    }
                });
    }
}
