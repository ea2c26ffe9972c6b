/*
 * Shows a paged ranking list plus the current user's own entry. Radio buttons pick the ranking
 * period, and a title bar button shares a screenshot. initView reads the rankClass extra and sets
 * defaults, then processLogic builds the adapter and starts the first request. RankingPresenter
 * answers through bike_rank_success for the user row, and through setSuccess or setFail for the
 * list. The fields sort and rankClass, together with the inherited paging state, decide what each
 * request asks for.
 */
package com.selleno.aventon.modules.record.ranking;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseListActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.callback.LoadingCallback;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.utils.DataUtils;
import com.selleno.aventon.base.common.utils.FileUtils;
import com.selleno.aventon.base.common.utils.ScreenUtils;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.AllResBean;
import com.selleno.aventon.network.parameter.bean.BikeRankBean;
import com.selleno.aventon.network.parameter.bean.UserData;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RankingActivity extends BaseListActivity<RankingView> implements RankingView, RadioGroup.OnCheckedChangeListener {

    @Inject
    RankingPresenter mPresenter;
    @BindView(R.id.ranking_group)
    RadioGroup mTrailGroup;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout)
    RelativeLayout mLayout;
    @BindView(R.id.icon)
    RoundedImageView mIcon;
    @BindView(R.id.nickName)
    TextView mNickName;
    @BindView(R.id.rank)
    TextView mRank;
    @BindView(R.id.mileage)
    TextView mMileage;
    @BindView(R.id.unit)
    TextView mUnit;
    @BindView(R.id.me_layout)
    LinearLayout mMeLayout;

    private RankingAdapter rankingAdapter;
    private RadioButton lastRb;
    private LoadingDialog loadingDialog;
    private boolean isKm;
    @Override
    protected BasePresenter<RankingView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // rankClass comes from the launching intent and defaults to 0. It picks the title here,
        // the endpoint in the presenter, and the mileage scaling in bike_rank_success and the
        // adapter, so it must be set before processLogic builds the adapter.
        rankClass = getIntent().getIntExtra("rankClass", 0);
        setTitle(getString(R.string.ranking));
        mTitleBar.setRightDrawable(R.mipmap.btn_ranking_share_n);
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        isKm = Global.isKm();
        // sort starts at 1, the value onCheckedChanged assigns for the day button, so the first
        // load matches the day period.
        sort = 1;
        if (rankClass == 1){
            setTitle(getString(R.string.my_ride_rank));
        }else {
            setTitle(getString(R.string.auto_record_rank));
        }
    }

    @Override
    public void onClickRightCtv() {
        // The emitter shows the loading dialog and emits once. The chain then moves to an io
        // thread to capture the screen, insert it through MediaStore and open a share chooser.
        Flowable.create((FlowableOnSubscribe<String>) emitter -> {
            loadingDialog.show();
            emitter.onNext("");
        }, BackpressureStrategy.MISSING)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .map(s -> true)
                .observeOn(Schedulers.io())
                .map(aBoolean -> {
                    Bitmap bitmap = ScreenUtils.screenShot(RankingActivity.this, false);
                    String photoPath = FileUtils.getTempPhotoPath();

                    // When FileUtils returns no temp path, nothing is shared and an empty string
                    // is passed on; the dialog is then closed in onNext.
                    if (!TextUtils.isEmpty(photoPath)) {

                        loadingDialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.
                                insertImage(getBaseActivity().getContentResolver(), bitmap, null, null)));
                        getBaseActivity().startActivity(Intent.createChooser(intent, "title"));
                        return photoPath;
                    } else {
                        return "";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> loadingDialog.dismiss())
                .subscribe(new AppRemoteSubscriber<String>() {
                               @Override
                               public void onNext(String path) {
                                   loadingDialog.dismiss();
                               }

                           }
                );
    }

    @Override
    protected void setListener() {
        super.setListener();
        mTrailGroup.setOnCheckedChangeListener(this);
    }

    int rankClass = 0;
    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // The adapter takes rankClass at construction, so later changes to the field would not
        // reach it.
        rankingAdapter = new RankingAdapter(rankClass);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(rankingAdapter);
        loadingDialog = new LoadingDialog(this);
        // Registers mLayout as the content area and shows the loading state before the first
        // request.
        onContentViewLoad(mLayout);
        showLayout(LoadingCallback.class);
        request();
    }

    @Override
    public void setSuccess(AllResBean data) {
        super.setSuccess(data);
        BikeRankBean.RankPage rankBean = (BikeRankBean.RankPage) data;
        // Page 1 replaces the adapter list and later pages are appended, so any load with pageNum
        // 1 clears the older rows.
        if (pageNum == 1) {
            rankingAdapter.setList(rankBean.list);
        } else {
            rankingAdapter.addData(rankBean.list);
        }
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_ranking;
    }


    private int sort;

    @Override
    protected void request() {
        mPresenter.bike_rank(pageNum, pageSize, sort,rankClass);
    }

    @Override
    protected boolean isAllViewLoadService() {
        return false;
    }


    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The newly checked button turns bold, and the previously checked one, remembered in
        // lastRb, returns to normal.
        RadioButton button = group.findViewById(checkedId);
        setTypeface(button, Typeface.BOLD);

        if (lastRb != null) {
            setTypeface(lastRb, Typeface.NORMAL);
        }
        lastRb = button;
        // Maps the buttons to sort codes: day 1, week 2, month 3, all 4. Any other id keeps the
        // current sort.
        if (checkedId == R.id.day_ranking) {
            sort = 1;
        } else if (checkedId == R.id.week_ranking) {
            sort = 2;
        } else if (checkedId == R.id.month_ranking) {
            sort = 3;
        } else if (checkedId == R.id.all_ranking) {
            sort = 4;

        }
        // Starts only the refresh animation, then calls onRefresh directly so the list reloads
        // with the new sort.
        mRefresh.autoRefreshAnimationOnly();
        onRefresh(mRefresh);
    }


    private void setTypeface(RadioButton button, int style) {
        button.setTypeface(Typeface.defaultFromStyle(style));
    }

    @Override
    public void bike_rank_success(BikeRankBean.Me me) {
        mMeLayout.setVisibility(View.VISIBLE);
        UserData userData = Global.getUserData();
        Glide.with(this).load(userData.headImg).placeholder(R.mipmap.pic_thedefault_120)
                .into(mIcon);
        mNickName.setText(userData.nickName);
        // A null own entry shows mileage 0 and the not-ranked text in place of a rank.
        if (me == null) {
            mMileage.setText("0");
            mRank.setText(getString(R.string.not_rank));
        } else {
            // For rankClass 1 the raw mileage is multiplied by 10 before DataUtils.getMileage
            // formats it, the same as in the adapter rows.
            if (rankClass == 1){
                mMileage.setText(getString(R.string.ble_unit_type_11, DataUtils.getMileage((float) me.getMileage() *10,isKm)));
            }else {
                mMileage.setText(getString(R.string.ble_unit_type_11, DataUtils.getMileage((float) me.getMileage(),isKm)));
            }
            mRank.setText(me.rank);
        }
        // The unit text follows the unit mode read in initView, even when me is null.
        mUnit.setText(isKm ? getString(R.string.ble_unit_type_o2) : getString(R.string.ble_unit_type_12));
    }

    @Override
    public void setFail() {
        super.setFail();
        // On failure the user's own row is hidden; the next bike_rank_success makes it visible
        // again.
        mMeLayout.setVisibility(View.GONE);
    }

    @Override
    public BaseListActivity<RankingView> getBaseActivity() {
        return this;
    }

}
