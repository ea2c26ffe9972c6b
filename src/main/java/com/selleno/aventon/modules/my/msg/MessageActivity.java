/*
 * Shows the user's notices as a paged list that loads further pages on scroll or load-more, and
 * clears all notices after confirmation. request() asks the presenter for page pageNum of pageSize
 * items; these counters and pages come from the base list activity. setSuccess replaces the list
 * on page 1 and appends otherwise, while addPageNum advances pageNum only while pages is at least
 * pageNum. The title bar's right text opens a PromptDialog whose confirm clears everything, after
 * which the list reloads through onRefresh. Tapping an item passes its postedId to the presenter.
 */
package com.selleno.aventon.modules.my.msg;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseListActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.callback.LoadingCallback;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.modules.dialog.PromptDialog;
import com.selleno.aventon.network.parameter.bean.AllResBean;
import com.selleno.aventon.network.parameter.bean.MessageBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import javax.inject.Inject;

public class MessageActivity extends BaseListActivity<MessageView> implements MessageView, PromptDialog.OnPromptClickListener {
    @BindView(R.id.msg_recycler_view)
    RecyclerView mMsgRecyclerView;
    @Inject
    MessagePresenter mPresenter;
    private MessageAdapter messageAdapter;
    private PromptDialog promptDialog;

    @Override
    protected BasePresenter<MessageView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.message));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        mTitleBar.setRightText(getString(R.string.clear_up));
        mTitleBar.getRightCtv().setTextColor(ContextCompat.getColor(this, R.color.main_color_000000));

    }

    @Override
    protected void setListener() {
        super.setListener();
        // The lambda reads promptDialog when clicked, so it uses the dialog that processLogic
        // creates.
        setOnClick(mTitleBar.getRightCtv(), o -> promptDialog.show());
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mMsgRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new MessageAdapter();
        mMsgRecyclerView.setAdapter(messageAdapter);
        // Asks for more as the last visible row nears the end: with 20 items, position 15 meets 15
        // >= 20 - 5 and requests the next page if pages is at least pageNum.
        mMsgRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The cast holds because a LinearLayoutManager was set on this list above.
                LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;

                // 判断滑到最后一个item时
                int totalItemCount = linearManager.getItemCount();
                int lastVisibleItem = linearManager.findLastVisibleItemPosition();
                Log.i("lastPosition --> ", lastVisibleItem + "");
                Log.i("itemCount  --> ", totalItemCount + " ");

                if (lastVisibleItem >= totalItemCount - 5) {
                    // 需要进行刷新

                    if (pages >= pageNum)
                        request();
                }

            }
        });
        // This activity is the listener, so confirm and cancel arrive in onPromptConfirm and
        // onPromptCancel.
        promptDialog = new PromptDialog(this).setMsg(getString(R.string
                .clear_up_hint)).setOnPromptClickListener(this);

        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data, so it matches the row that was
            // tapped.
            MessageBean.Message message = messageAdapter.getData().get(position);
            mPresenter.posted(message.postedId);
        });
        request();
    }

    @Override
    public void setSuccess(AllResBean allResBean) {
        // The base class handles the result first, then the list is filled.
        super.setSuccess(allResBean);
        MessageBean messageBean = (MessageBean) allResBean;
        if (pageNum == 1) {
            // Page 1 replaces the list, as after a refresh or a clear; any later page is appended.
            messageAdapter.setList(messageBean.list);
        } else
            messageAdapter.addData(messageBean.list);
    }

    @Override
    public void addPageNum() {
        // Example: with pages 3, pageNum 3 becomes 4, and later calls leave it at 4 because 3 >= 4
        // fails.
        if (pages >= pageNum)
            pageNum += 1;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more uses the same request, so it fetches whatever page pageNum holds.
        request();
    }

    @Override
    protected void request() {
        mPresenter.posted_notice_list(pageNum, pageSize);
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_message;
    }

    @Override
    public BaseListActivity<MessageView> getBaseActivity() {
        return this;
    }

    @Override
    public void onPromptConfirm() {
        mPresenter.posted_notice_clear();
    }

    /**
     * Cancel takes no action here.
     */
    @Override
    public void onPromptCancel() {

    }

    /**
     * After clearing, shows the loading layout and reloads from page 1.
     */
    @Override
    public void posted_notice_clear_success() {
        showLayout(LoadingCallback.class);
        onRefresh(mRefresh);
    }
}
