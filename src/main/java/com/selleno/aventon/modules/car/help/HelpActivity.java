/*
 * Shows a paged list of help documents for one customer and opens a web page for the item the user
 * taps. The screen reads the "customerId" extra, sets up the RecyclerView with a HelpAdapter,
 * shows the loading layout and calls request(). request() asks the injected HelpPresenter for page
 * pageNum of size pageSize. The presenter answers through setSuccess with a DocHelpBean. Page 1
 * replaces the adapter's list, and any later page is appended to it.
 */
package com.selleno.aventon.modules.car.help;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseListActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.callback.LoadingCallback;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.modules.h5.H5Activity;
import com.selleno.aventon.network.parameter.bean.AllResBean;
import com.selleno.aventon.network.parameter.bean.DocHelpBean;

import javax.inject.Inject;

public class HelpActivity extends BaseListActivity<HelpView> implements HelpView {

    /**
     * Filled by HelpActivity_MembersInjector, and createPresenter hands this field to the base
     * class, so it returns null if injection has not run yet.
     */
    @Inject
    HelpPresenter mPresenter;

    /**
     * Bound by HelpActivity_ViewBinding from R.id.recycler_view and set back to null when the
     * binding is released.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private HelpAdapter helpAdapter;

    /**
     * Taken from the launching intent and passed unchanged to every list request; it is null when
     * the intent carries no "customerId" extra.
     */
    private String customerId;

    @Override
    protected BasePresenter<HelpView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.guide));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        customerId=getIntent().getStringExtra("customerId");
    }

    @Override
    protected void setListener() {
        super.setListener();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        helpAdapter = new HelpAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(helpAdapter);
        // The loading state is put up before the first page is fetched.
        showLayout(LoadingCallback.class);
        request();
    }

    @Override
    public void setSuccess(AllResBean object) {
        // The base class handles the result first. The cast then relies on HelpPresenter only ever
        // delivering a DocHelpBean to this screen.
        super.setSuccess(object);
        DocHelpBean bean = (DocHelpBean) object;
        // Page 1 replaces everything, as on a refresh, while page 3, for example, adds its items
        // after those of pages 1 and 2.
        if (pageNum == 1) {
            helpAdapter.setList(bean.list);
        } else {
            helpAdapter.addData(bean.list);
        }
        // Re-set on every successful load. It looks up the tapped item in the adapter's current
        // data and opens H5Activity with type 2 and that document's id.
        helpAdapter.setOnItemClickListener((adapter, view, position) -> {
            DocHelpBean.DocHelp item = helpAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putString("id", item.id);
            ActivityUtils.startActivity(bundle, H5Activity.class);
        });
    }

    @Override
    protected void request() {
        // pageNum and pageSize are inherited from BaseListActivity.
        mPresenter.doc_help_list(pageNum, pageSize,customerId);
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public BaseListActivity<HelpView> getBaseActivity() {
        return this;
    }
}
