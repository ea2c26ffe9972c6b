/*
 * Shows the FAQ categories as a vertical list with sticky group headers. processLogic builds the
 * list and its header decoration, shows the loading layout, then calls request, which asks the
 * injected presenter to fetch. The presenter calls back getFaqSuccess, which ends the refresh and
 * replaces the adapter's data. The presenter field is filled by injection before createPresenter
 * hands it to the base class.
 */
package com.selleno.aventon.modules.my.faq;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseListActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.callback.LoadingCallback;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.utils.DensityUtil;
import com.selleno.aventon.network.parameter.bean.CategoriesBean;
import com.gavin.com.library.StickyDecoration;
import com.gavin.com.library.listener.GroupListener;

import javax.inject.Inject;

public class FAQActivity extends BaseListActivity<FAQView>
        implements FAQView {

    @BindView(R.id.faq_recycler_view)
    RecyclerView mFAQRecyclerView;
    private FAQAdapter faqAdapter;

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_f_a_q;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setTitle(getString(R.string.faq));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The load-more listener is cleared, so only pull-to-refresh stays active, and request
        // fetches the whole list with no page argument.
        mRefresh.setOnLoadMoreListener(null);

        }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);

        mFAQRecyclerView.setLayoutManager(linearLayoutManager);
        faqAdapter = new FAQAdapter();
        mFAQRecyclerView.setAdapter(faqAdapter);
        // getGroupName returns each item's category name. Adjacent positions with the same name
        // form one group, and a new header is drawn where the name changes.
        StickyDecoration decoration = StickyDecoration.Builder
                .init(new GroupListener() {
                    @Override
                    public String getGroupName(int position) {
                        //获取组名，用于判断是否是同一组
                        return faqAdapter.getData().get(position).name;
                    }
                })

                .setGroupBackground(getColor(R.color.main_color_F5F5F5))//背景色
                .setGroupTextColor(Color.BLACK)//字体颜色
                .setGroupHeight(DensityUtil.dip2px(this, 60))//高度
                .setGroupTextSize(DensityUtil.sp2px(this,16))//字体大小
                .setTextSideMargin(DensityUtil.dip2px(this, 20))//间距
                .build();


        mFAQRecyclerView.addItemDecoration(decoration);

        faqAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });


        // The loading layout is shown before the request so it stays up until getFaqSuccess or a
        // failure replaces it.
        showLayout(LoadingCallback.class);
        request();
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    /**
     * Package-private so FAQActivity_MembersInjector can assign it directly. It must be set before
     * createPresenter is called, or the base class receives null.
     */
    @Inject
    FAQPresenter mPresenter;

    @Override
    protected BasePresenter<FAQView> createPresenter() {
        return mPresenter;
    }


    @Override
    public void getFaqSuccess(CategoriesBean categoriesBean) {
        super.showSuccess();
        // Ends the pull-to-refresh spinner, both after a manual refresh and after the first load.
        mRefresh.finishRefresh();

        // setList replaces the adapter's data instead of appending, so a refresh never duplicates
        // categories.
        faqAdapter.setList(categoriesBean.data);

    }

    @Override
    protected boolean isShowSuccess() {
        return false;
    }

    @Override
    protected void request() {
        mPresenter.fqa_list();
    }
}
