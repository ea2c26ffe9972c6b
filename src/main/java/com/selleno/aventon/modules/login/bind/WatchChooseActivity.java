/*
 * Shows the watch models returned by the server as rows in a vertical RecyclerView. initView sets
 * up the title bar and sends the request. processLogic attaches an adapter built on the shared
 * list field. Each reply is appended to that list, and then the adapter is told to redraw. The
 * presenter and API manager are injected into fields, and the recycler view is bound from the
 * layout by its id.
 */
package com.selleno.aventon.modules.login.bind;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.SizeUtils;
import com.selleno.aventon.base.common.widget.MarginDecoration;
import com.selleno.aventon.network.AppApiManager;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.WatchBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WatchChooseActivity extends BaseActivity<WatchChooseView> {

    @Inject
    WatchChoosePresenter mPresenter;

    @Inject
    AppApiManager mApi;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * processLogic hands this list to the adapter, and onNext appends to it and then calls
     * notifyDataSetChanged, so new rows appear only because the adapter reads this same list.
     */
    private List<WatchBean> list = new ArrayList<>();

    private WatchChooseAdapter watchChooseAdapter;

    @Override
    protected BasePresenter<WatchChooseView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_watch_choose;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title text is cleared, and the right-hand text view is shown in the main colour;
        // setListener below attaches no click handler to it.
        setTitle("");
        mTitleBar.showRightCtv(true);
        mTitleBar.getRightCtv().setTextColor(ContextCompat.getColor(this, R.color.main_color_000000));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);

        reqWatchList();
    }

    private void reqWatchList() {
        // bindToLifecycle ties the subscription to the activity lifecycle, and the last observeOn
        // delivers onNext on the main thread, where the adapter may be touched. Error codes are
        // ignored, so on failure the list stays empty.
        mApi.getReq().watchList()
                .observeOn(Schedulers.io())
                .compose(getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<WatchBean>>() {
                    @Override
                    protected void onAppErrorCode(int appCode, String showMsg) {
                    }

                    @Override
                    public void onNext(List<WatchBean> watchBeans) {
                        // Items are appended, not replaced, so each call adds its whole reply
                        // again. watchChooseAdapter must already have been assigned in
                        // processLogic when this runs.
                        list.addAll(watchBeans);
                        watchChooseAdapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        watchChooseAdapter = new WatchChooseAdapter(list);
        mRecyclerView.setAdapter(watchChooseAdapter);
        // SizeUtils turns 7 dp into pixels for the first MarginDecoration argument.
        mRecyclerView.addItemDecoration(new MarginDecoration(SizeUtils.dp2px(7), 0));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }
}
