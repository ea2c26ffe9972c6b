/*
 * Pages through the rider's bike fault messages on top of BaseListActivity, with PromptPresenter
 * doing the requests and PromptAdapter drawing the rows. processLogic wires the list and asks for
 * the first page, and request with setSuccess forms the paging loop. Clear and delete end in the
 * presenter calling back bike_exception_clear, which refreshes the whole list.
 */
package com.selleno.aventon.modules.car.prompt;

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
import com.selleno.aventon.modules.dialog.DelShareDialog;
import com.selleno.aventon.network.parameter.bean.AllResBean;
import com.selleno.aventon.network.parameter.bean.BikerExceptionBean;

import javax.inject.Inject;

/**
 * 车辆故障消息
 * Paged fault messages of the rider's bikes. A tap shows the fault, a long press offers deletion,
 * and the right title text clears them all.
 */
public class PromptActivity extends BaseListActivity<PromptView> implements PromptView {

    /**
     * Set by PromptActivity_ViewBinding, so it is only usable after the views are bound.
     */
    @BindView(R.id.prompt_recycler_view)
    RecyclerView mPromptRecyclerView;

    private PromptAdapter promptAdapter;

    /**
     * Filled by injection; isOpenDagger returning true is what asks the base class for it.
     */
    @Inject
    PromptPresenter mPresenter;

    /**
     * Returns the injected field, which is null until injection has run.
     */
    @Override
    protected BasePresenter<PromptView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The right text set here is the button handled by onClickRightCtv.
        setTitle(getString(R.string.prompt_title));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        mTitleBar.setRightText(getString(R.string.clear_up));
        mTitleBar.getRightCtv().setTextColor(ContextCompat.getColor(this, R.color.main_color_000000));
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mPromptRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Created here, not in a field initializer, so it exists before the first request whose
        // answer it receives.
        promptAdapter = new PromptAdapter();
        mPromptRecyclerView.setAdapter(promptAdapter);
        // A tap shows the fault's name, description and solution, and marks it read.
        promptAdapter.setOnItemClickListener((adapter, view, position) ->
                mPresenter.bike(promptAdapter.getData().get(position), view.findViewById(R.id.readStatus)));
        // Returning true consumes the long press, so it does not also fire as a tap.
        promptAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            BikerExceptionBean.BikerException bikerException = promptAdapter.getData().get(position);
            del(bikerException.id);
            return true;
        });
        // The loading layout stays until the first page's result arrives.
        showLayout(LoadingCallback.class);
        request();
    }

    /**
     * Nothing is deleted until the dialog's confirm runs the consumer; the row disappears only
     * after the presenter's success reloads the list.
     */
    private void del(String id) {
        DelShareDialog delShareDialog = new DelShareDialog(this);
        delShareDialog.setConsumer(o -> {
            delShareDialog.dismiss();
            mPresenter.del(id);
        });
        delShareDialog.show();
    }

    /**
     * Clears every message on the server at once, with no confirmation step.
     */
    @Override
    public void onClickRightCtv() {
        mPresenter.bike_exception_clear();
    }

    /**
     * The presenter uses this for lifecycle binding, dialogs and strings.
     */
    @Override
    public BaseListActivity<PromptView> getBaseActivity() {
        return this;
    }

    @Override
    public void setSuccess(AllResBean result) {
        super.setSuccess(result);
        // Only bike_list delivers here, always a BikerExceptionBean; any other type would throw
        // ClassCastException.
        BikerExceptionBean bikerExceptionBean = (BikerExceptionBean) result;
        // Page 1 replaces the list; later pages are appended.
        if (pageNum == 1) {
            promptAdapter.setList(bikerExceptionBean.list);
        } else {
            promptAdapter.addData(bikerExceptionBean.list);
        }
    }

    @Override
    protected void request() {
        // pageNum and pageSize belong to the base list class, which advances pageNum for later
        // pages.
        mPresenter.bike_list(pageNum, pageSize);
    }

    @Override
    public void bike_exception_clear() {
        // Reloads from the first page.
        mPromptRecyclerView.scrollToPosition(0);
        onRefresh(mRefresh);
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_prompt;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }
}
