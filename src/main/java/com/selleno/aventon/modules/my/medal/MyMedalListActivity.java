/*
 * Shows the user's medals in a four-column grid and lets the user share a screenshot of the
 * screen. processLogic builds the grid, shows the loading layout and calls request(), which asks
 * the injected presenter for the list. The presenter answers through setSuccess or setFail; both
 * end any running pull-to-refresh and switch to the content, empty or error layout.
 * Pull-to-refresh and the reload from the error layout go through request() again. The title bar's
 * right button starts the share chain in onClickRightCtv.
 */
package com.selleno.aventon.modules.my.medal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.callback.EmptyCallback;
import com.selleno.aventon.base.common.callback.ErrorCallback;
import com.selleno.aventon.base.common.callback.LoadingCallback;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.utils.FileUtils;
import com.selleno.aventon.base.common.utils.ScreenUtils;
import com.selleno.aventon.base.common.utils.SizeUtils;
import com.selleno.aventon.base.common.widget.MarginDecoration;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.modules.my.MedalAdapter;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.MedalBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * 我的勋章
 */
public class MyMedalListActivity extends BaseActivity<MyMedalListView> implements MyMedalListView, OnRefreshListener {
    @BindView(R.id.medal_recycler_view)
    RecyclerView mMedalRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefresh;
    /**
     * createPresenter hands this field to the base class, so it is null until injection has filled
     * it; isOpenDagger returning true goes with this.
     */
    @Inject
    MyMedalListPresenter mPresenter;
    private MedalAdapter medalAdapter;
    /**
     * Created in processLogic and shown and dismissed only by the share chain in onClickRightCtv.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected BasePresenter<MyMedalListView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.my_medal));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        mTitleBar.setRightDrawable(R.drawable.btn_ranking_share_selector);

    }

    @Override
    protected void setListener() {
        mRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        medalAdapter = new MedalAdapter();
        // Four medals per row, so for example 10 medals fill rows of 4, 4 and 2.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mMedalRecyclerView.setLayoutManager(manager);
        mMedalRecyclerView.setAdapter(medalAdapter);

        // Both spacings are given in dp and converted to pixels so the gaps keep the same physical
        // size on any screen density.
        mMedalRecyclerView.addItemDecoration(new MarginDecoration(SizeUtils.dp2px(28), SizeUtils.dp2px(21)));

        // The loading layout stays until setSuccess or setFail replaces it.
        showLayout(LoadingCallback.class);
        loadingDialog = new LoadingDialog(this);
        request();

    }


    @Override
    protected boolean isShowSuccess() {
        // Returns false to the base class; setSuccess calls showSuccess itself once a non-empty
        // list arrives.
        return false;
    }

    /**
     * The emitter shows the loading dialog and emits a single empty string. The value is then
     * handed to the io scheduler, where the screen is captured, stored through MediaStore and
     * offered in a share chooser. Dismissal of the dialog happens in that step, in doOnError, and
     * again in onNext.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onClickRightCtv() {
        Flowable.create((FlowableOnSubscribe<String>) emitter -> {
            loadingDialog.show();
            emitter.onNext("");
        }, BackpressureStrategy.MISSING)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .map(s -> true)
                .observeOn(Schedulers.io())
                .map(s -> {
                    Bitmap bitmap = ScreenUtils.screenShot(getBaseActivity(), false);
                    // The path is only tested for emptiness here; the image itself is stored
                    // through MediaStore, not written to this path.
                    String path = FileUtils.getTempPhotoPath();
                    if (!TextUtils.isEmpty(path)) {
                        loadingDialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        // insertImage stores the bitmap and returns its content URI as a string,
                        // which becomes the stream extra; any exception thrown in this step
                        // reaches doOnError below, which dismisses the dialog.
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getBaseActivity().getContentResolver(), bitmap, null, null)));
                        getBaseActivity().startActivity(Intent.createChooser(intent, "title"));
                        return path;
                    } else {
                        // An empty path skips sharing, and onNext then dismisses the dialog.
                        return "";
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> loadingDialog.dismiss())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Shared by the first load, pull-to-refresh and the error-layout reload.
     */
    private void request() {
        mPresenter.medal_list();
    }

    @Override
    protected void onNetReload(View view) {
        // Shows the loading layout again before asking so the error layout does not stay up while
        // the request runs.
        showLayout(LoadingCallback.class);
        request();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        request();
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
    public void setSuccess(List<MedalBean> medalBeanList) {
        // Refresh is ended before any branch so the refresh header closes whatever the result.
        mRefresh.finishRefresh();
        if (medalBeanList.size() == 0) {
            // An empty list shows the empty layout and leaves the adapter's previous items in
            // place.
            showLayout(EmptyCallback.class);

        } else {
            medalAdapter.setList(medalBeanList);
            showSuccess();
        }


    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_my_medal_list;
    }

    @Override
    public void setFail() {
        // Ends the refresh and shows the error layout, whose reload goes through onNetReload.
        mRefresh.finishRefresh();
        showLayout(ErrorCallback.class);
    }

    @Override
    public BaseActivity<MyMedalListView> getBaseActivity() {
        return this;
    }
}
