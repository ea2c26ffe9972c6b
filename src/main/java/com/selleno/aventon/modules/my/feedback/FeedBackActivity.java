/*
 * Paged list screen built on BaseListActivity. processLogic sets up the RecyclerView and
 * FeedBackAdapter, shows the loading layout and calls request, which asks FeedBackPresenter for
 * page pageNum of size pageSize. The presenter reports back through setSuccess or the base failure
 * path. setSuccess either replaces or extends the adapter's data. pageNum, pageSize, mRefresh and
 * onRefresh all come from the base class.
 */
package com.selleno.aventon.modules.my.feedback;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseListActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.callback.LoadingCallback;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.modules.my.feedback.details.FeedBackDetailsActivity;
import com.selleno.aventon.modules.my.feedback.have.HaveFeedBackActivity;
import com.selleno.aventon.network.parameter.bean.AllResBean;
import com.selleno.aventon.network.parameter.bean.FeedBackBean;
import com.selleno.aventon.send.FeedBackEvent;

import javax.inject.Inject;

/**
 * 我的反馈
 * Paged list of the rider's feedback. The right title text opens HaveFeedBackActivity to write
 * one, whose FeedBackEvent reloads the list; a row opens FeedBackDetailsActivity with its "id".
 */
public class FeedBackActivity extends BaseListActivity<FeedBackView> implements FeedBackView {

    @BindView(R.id.feed_back_recycler_view)
    RecyclerView mFeedBackRecyclerView;

    /**
     * Created in processLogic, so it is null until then; both setSuccess and the row click
     * listener depend on it.
     */
    private FeedBackAdapter feedBackAdapter;

    @Inject
    FeedBackPresenter mPresenter;

    @Override
    protected BasePresenter<FeedBackView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.feed_back_title));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        mTitleBar.setRightText(getString(R.string.have_feedback));
        mTitleBar.getRightCtv().setTextColor(ContextCompat.getColor(this, R.color.main_color_000000));
    }

    @Override
    protected void setListener() {
        // Keeps the listeners the base list activity registers, then adds the event subscription.
        super.setListener();
        // 发送反馈成功，刷新列表
        RxBus.toObservableAndBindToLifecycle(FeedBackEvent.class, this)
                .subscribe(feedBackEvent -> {
                    // Jumps back to the top first, so the refreshed first page is seen from its
                    // start.
                    mFeedBackRecyclerView.scrollToPosition(0);
                    onRefresh(mRefresh);
                });
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mFeedBackRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        feedBackAdapter = new FeedBackAdapter();
        mFeedBackRecyclerView.setAdapter(feedBackAdapter);
        // position comes from this adapter, so it indexes its current data, which includes rows
        // appended from later pages.
        feedBackAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // FeedBackDetailsActivity reads this back with getStringExtra("id"), so the two keys
            // must match.
            bundle.putString("id", feedBackAdapter.getData().get(position).id);
            ActivityUtils.startActivity(bundle, FeedBackDetailsActivity.class);
        });
        showLayout(LoadingCallback.class);
        request();
    }

    @Override
    public void onClickRightCtv() {
        ActivityUtils.startActivity(HaveFeedBackActivity.class);
    }

    @Override
    public BaseListActivity<FeedBackView> getBaseActivity() {
        return this;
    }

    @Override
    public void setSuccess(AllResBean result) {
        super.setSuccess(result);
        // The cast holds because the only request sent from here is feedback_list, whose
        // subscriber passes a FeedBackBean.
        FeedBackBean feedBackBean = (FeedBackBean) result;
        // Page 1 replaces the list; later pages are appended.
        if (pageNum == 1) {
            // For example, if pageSize were 10, page 1 would put exactly its 10 rows in place of
            // everything shown, and page 2 would add its rows after them to make 20.
            feedBackAdapter.setList(feedBackBean.list);
        } else {
            feedBackAdapter.addData(feedBackBean.list);
        }
    }

    @Override
    protected void request() {
        // Both paging values are read at call time, so they must be set before request runs; the
        // presenter turns them into strings for the API call.
        mPresenter.feedback_list(pageNum, pageSize);
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }
}
