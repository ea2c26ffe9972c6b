/*
 * Shows the paged list of system messages and lets the user open one, delete one or mark all as
 * read. processLogic wires the list and adapter, shows the loading layout, then request() asks
 * SystemNewsPresenter for the current page. setSuccess replaces the rows on page 1 and appends on
 * later pages. Tapping a row marks it read and opens it in H5Activity, a long press asks for
 * confirmation before deleting, and the title bar's right text marks all read. After a delete or a
 * mark-all, the presenter calls back msg_clear, which scrolls to the top and starts a refresh.
 */
package com.selleno.aventon.modules.my.news;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseListActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.callback.LoadingCallback;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.modules.dialog.DelShareDialog;
import com.selleno.aventon.modules.h5.H5Activity;
import com.selleno.aventon.network.parameter.bean.AllResBean;
import com.selleno.aventon.network.parameter.bean.SystemNewsBean;

import javax.inject.Inject;

public class SystemNewsActivity extends BaseListActivity<SystemNewsView>implements SystemNewsView {

    @BindView(R.id.news_recycler_view)
    RecyclerView mNewsRecyclerView;

    private SystemNewsAdapter systemNewsAdapter;

    /**
     * Filled by SystemNewsActivity_MembersInjector; createPresenter hands this same instance to
     * the base class.
     */
    @Inject
    SystemNewsPresenter mPresenter;

    @Override
    protected BasePresenter<SystemNewsView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.system_news));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        // The right-hand title text is the mark-all-read button handled in onClickRightCtv.
        mTitleBar.setRightText(getString(R.string.all_read));
        mTitleBar.getRightCtv().setTextColor(ContextCompat.getColor(this,R.color.main_color_000000));
    }

    @Override
    protected void setListener() {
        super.setListener();
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mNewsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        systemNewsAdapter = new SystemNewsAdapter();
        mNewsRecyclerView.setAdapter(systemNewsAdapter);
        systemNewsAdapter.setOnItemClickListener((adapter, view, position) -> {
            SystemNewsBean.Message message = systemNewsAdapter.getData().get(position);
            // The row's dot view is passed along so the presenter can hide it once the server
            // confirms, without rebinding the row.
            View readStatus = view.findViewById(R.id.readStatus);
            // The read request and the navigation start together; the page opens without waiting
            // for the server's reply.
            mPresenter.msg_hot_clear(message,readStatus);
            Bundle bundle = new Bundle();
            bundle.putInt("type",4);
            bundle.putString("id",message.id);
            ActivityUtils.startActivity(bundle,H5Activity.class);
        });
        systemNewsAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                SystemNewsBean.Message message = systemNewsAdapter.getData().get(position);
                del(message.id);
                // Returning true marks the long press as handled.
                return true;
            }
        });
        // The loading layout is shown before the first request goes out.
        showLayout(LoadingCallback.class);
        request();
    }

    @Override
    public BaseListActivity<SystemNewsView> getBaseActivity() {
        return this;
    }

    private void del(String id) {
        DelShareDialog delShareDialog = new DelShareDialog(this);
        delShareDialog.setConsumer(o -> {
            delShareDialog.dismiss();
            mPresenter.del(id);
        });
        delShareDialog.show();
    }

    @Override
    public void onClickRightCtv() {
        mPresenter.msg_clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setSuccess(AllResBean result) {
        super.setSuccess(result);
        SystemNewsBean systemNewsBean = (SystemNewsBean) result;

        // Page 1 replaces all rows so stale ones are dropped; any later page appends, e.g. with
        // pageSize 10, page 2 adds rows 11 to 20 below the first ten.
        if (pageNum == 1){
            systemNewsAdapter.setList(systemNewsBean.list);
        }else
            systemNewsAdapter.addData(systemNewsBean.list);
    }

    @Override
    protected void request() {
        // pageNum and pageSize are kept by BaseListActivity.
        mPresenter.msg_list(pageNum,pageSize);
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_system_news;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public void msg_clear() {
        // Scrolling to the top before autoRefresh keeps the reloaded first page in view.
        mNewsRecyclerView.scrollToPosition(0);
        mRefresh.autoRefresh();
    }
}
