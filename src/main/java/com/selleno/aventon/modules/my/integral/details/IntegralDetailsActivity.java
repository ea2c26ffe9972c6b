/*
 * Shows the user's points history: a header with the approved points count from the launching
 * intent, a note whose "Learn more" ending is tinted and opens a web page, and a list of point
 * actions. Dagger fills the presenter and ButterKnife fills the views. setListener attaches an
 * empty adapter before asking the presenter for data, because the success callback writes the
 * returned list into that adapter.
 */
package com.selleno.aventon.modules.my.integral.details;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.modules.h5.H5Activity;
import com.selleno.aventon.network.parameter.bean.AllResBean;
import com.selleno.aventon.network.parameter.bean.TAccPointActionBean;

import java.util.List;

import javax.inject.Inject;

/**
 * 积分明细
 */
public class IntegralDetailsActivity extends BaseActivity<IntegralDetailsView> implements IntegralDetailsView {

    @BindView(R.id.integral_details_recyclerview)
    RecyclerView mIntegralDetailsRecyclerview;

    @Inject
    IntegralDetailsPresenter mPresenter;

    @BindView(R.id.learnMoreTv)
    TextView learnMoreTv;

    private IntegralDetailsAdapter integralDetailsAdapter;

    @BindView(R.id.points_title)
    TextView points_title;

    /**
     * Hands the injected field to the base class, so it is null unless injection has run before
     * the base class asks for it.
     */
    @Override
    protected BasePresenter<IntegralDetailsView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.integral_title));
        // A missing "points" extra falls back to 0, so the header then reads "0 points approved".
        int points = getIntent().getIntExtra("points", 0);
        points_title.setText(points + " points approved");
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        setRedText(learnMoreTv);
    }

    @Override
    protected void setListener() {
        mIntegralDetailsRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, so the screen shows no rows until
        // getTAccPointActionSuccess delivers data.
        integralDetailsAdapter = new IntegralDetailsAdapter();
        mIntegralDetailsRecyclerview.setAdapter(integralDetailsAdapter);

        setOnClick(learnMoreTv, v -> {
            // H5Activity receives the page type code and the URL through the bundle.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 7);
            bundle.putString("url", "https://www.bikeshop.example");
            ActivityUtils.startActivity(bundle, H5Activity.class);
        });
        // The request goes out only after the adapter is set, so the success callback never finds
        // integralDetailsAdapter null.
        mPresenter.acc_point_active_list();
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_integral_details;
    }

    /**
     * Nothing runs here; loading starts from setListener.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    /**
     * 将末尾的 "Learn more" 标为主题色
     */
    private void setRedText(TextView textView) {
        // "Learn more" is exactly 10 characters, so the span from length - 10 to length covers
        // just those words. If this text changes, that offset must change with it or the wrong
        // characters are tinted.
        String str = "Points earned from purchases will be available 60 days\nlater.  Learn more";
        SpannableStringBuilder builderOne = new SpannableStringBuilder(str);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span from taking the
        // colour.
        builderOne.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color_8b3d4a)),
                builderOne.length() - 10, builderOne.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(builderOne);
    }

    @Override
    public void setSuccess(AllResBean allResBean) {

    }

    /**
     * The presenter calls this when the server returns an error code; it does nothing, so the list
     * keeps whatever it showed before.
     */
    @Override
    public void setFail() {

    }

    /**
     * Replaces the adapter's rows with the list the server returned.
     */
    @Override
    public void getTAccPointActionSuccess(List<TAccPointActionBean> bean) {
        // 设置数据
        integralDetailsAdapter.setList(bean);
    }

    @Override
    public void getTAccPointActionFail() {

    }
}
