/*
 * Shows the rider's point total and the list of ways to earn points. setListener attaches the
 * adapter and the details click, then asks IntegralPresenter for the rule list. The presenter
 * hands the list back through getTAccPointRuleSuccess, which recomputes the total and fills the
 * adapter. Until that answer arrives, the screen shows 0.
 */
package com.selleno.aventon.modules.my.integral;

import android.os.Bundle;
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
import com.selleno.aventon.modules.my.integral.details.IntegralDetailsActivity;
import com.selleno.aventon.network.parameter.bean.TAccPointRuleBean;

import java.util.List;

import javax.inject.Inject;

/**
 * 我的积分
 * The rider's points and the rules for earning them. The details row opens IntegralDetailsActivity
 * with the points under "points".
 */
public class IntegralActivity extends BaseActivity<IntegralView> implements IntegralView {

    @BindView(R.id.integral_points)
    TextView mIntegralPoints;

    @BindView(R.id.integral_recycler_view)
    RecyclerView mIntegralRecyclerView;

    @Inject
    IntegralPresenter mPresenter;

    private IntegralAdapter integralAdapter;

    /**
     * Total of the last rule list received; stays 0 if no answer ever arrives.
     */
    private int points = 0;

    @Override
    protected BasePresenter<IntegralView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.integral_my));
        mTitleBar.setDividerViewVisibility(View.VISIBLE);
        // Shows the initial 0; the real total replaces it in getTAccPointRuleSuccess.
        mIntegralPoints.setText(String.valueOf(points));
    }

    @Override
    protected void setListener() {
        mIntegralRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before the request below, because the success callback calls
        // setList on it.
        integralAdapter = new IntegralAdapter();
        mIntegralRecyclerView.setAdapter(integralAdapter);

        // points is read when the row is tapped, so the details screen gets the total computed at
        // that moment.
        setOnClick(R.id.integral_details, v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("points", points);
            ActivityUtils.startActivity(bundle, IntegralDetailsActivity.class);
        });
        // Sent last, once the adapter and the click are in place.
        mPresenter.acc_point_rule_list();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_integral;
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
    public BaseActivity<IntegralView> getBaseActivity() {
        return this;
    }

    @Override
    public void getTAccPointRuleSuccess(List<TAccPointRuleBean> beans) {
        // The points are what the earned rules give: have (times earned) x value, summed.
        points = 0;
        // Example: rules with have 2, value 5 and have 0, value 10 give 2×5 + 0×10 = 10.
        for (TAccPointRuleBean bean : beans) {
            points += bean.have * bean.value;
        }
        mIntegralPoints.setText(String.valueOf(points));
        // setList replaces the rows, so a repeated answer does not append duplicates.
        integralAdapter.setList(beans);
    }
}
