/*
 * Fragment counterpart of the paged list screen. Refresh sets pageNum to 1, load more adds 1, and
 * both call request(). Results arrive at setSuccess or setFail, which end the layout's animation
 * and set the LoadSir state.
 */
package com.selleno.aventon.base.common;

import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.callback.EmptyCallback;
import com.selleno.aventon.base.common.callback.ErrorCallback;
import com.selleno.aventon.network.parameter.bean.AllResBean;

/**
 * 分页列表 Fragment，与 BaseListActivity 对应。刷新监听在 initView 里设置。
 */
public abstract class BaseListFragment<V extends BaseListView> extends BaseFragment<V>
        implements BaseListView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout mRefresh;

    protected int pageNum = 1;
    protected int pageSize = 10;
    /** 服务器返回的总页数 */
    protected int pages;
    protected int total;

    /** 请求第 pageNum 页 */
    protected abstract void request();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mRefresh is already bound here because BaseFragment runs ButterKnife before initView;
        // subclasses that override initView must call super, or pulling the layout does nothing.
        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void setSuccess(AllResBean bean) {
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        pages = bean.getPages();
        total = bean.getTotal();
        showSuccess();
        // Example: page 1 with total 0 shows the empty layout, while an empty later page does not.
        if (pageNum == 1 && total == 0) {
            setEmptyLayout();
        }
    }

    @Override
    public void setFail() {
        mRefresh.finishRefresh();
        mRefresh.finishLoadMore();
        // A failed later page keeps the rows already shown.
        if (pageNum > 1) {
            return;
        }
        // Only a failed first page, such as one from onRefresh, replaces the content with the
        // error layout.
        showErrorLayout();
    }

    protected void showErrorLayout() {
        showLayout(ErrorCallback.class);
    }

    protected void setEmptyLayout() {
        showLayout(EmptyCallback.class);
    }

    public void addPageNum() {
        pageNum++;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        request();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        addPageNum();
        // pageNum has already risen here, for example from 1 to 2, when request() reads it.
        request();
    }
}
