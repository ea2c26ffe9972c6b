/*
 * Requests one page of the ride ranking and feeds it back to RankingView. The user's own entry
 * goes through bike_rank_success and the page through setSuccess, or setFail is called on a server
 * error code.
 */
package com.selleno.aventon.modules.record.ranking;

import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.TimeUtils;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.BikeRankBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RankingPresenter extends BasePresenter<RankingView> {

    @Inject
    public RankingPresenter() {
    }

    public void bike_rank(int pageNum, int pageSize, int sort, int rankClass) {
        // The local time zone offset from TimeUtils is sent with every request, alongside page,
        // size and sort as strings.
        int time_zoom = TimeUtils.getTimeZoneDiffe();
        // rankClass 0 uses bike_rank and every other value uses bike_rank_go; both branches handle
        // the response the same way.
        if (rankClass == 0) {
            mApi.getReq().bike_rank(String.valueOf(pageNum), String.valueOf(pageSize), String.valueOf(sort),time_zoom)
                    .observeOn(Schedulers.io())
                    .compose(get().getBaseActivity().bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AppRemoteSubscriber<BikeRankBean>() {
                        // The own entry is shown before the list is updated. data.me may be null,
                        // which the activity handles.
                        @Override
                        public void onNext(BikeRankBean data) {
                            get().bike_rank_success(data.me);
                            get().setSuccess(data.rankPage);
                        }

                        // An app error code calls setFail, which in the activity hides the user's
                        // own row.
                        @Override
                        protected void onAppErrorCode(int errorCode, String message) {
                            get().setFail();
                        }
                    });
        } else {
            mApi.getReq().bike_rank_go(String.valueOf(pageNum), String.valueOf(pageSize), String.valueOf(sort), time_zoom)
                    .observeOn(Schedulers.io())
                    .compose(get().getBaseActivity().bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AppRemoteSubscriber<BikeRankBean>() {
                        @Override
                        public void onNext(BikeRankBean data) {
                            get().bike_rank_success(data.me);
                            get().setSuccess(data.rankPage);
                        }

                        @Override
                        protected void onAppErrorCode(int errorCode, String message) {
                            get().setFail();
                        }
                    });
        }
    }
}
