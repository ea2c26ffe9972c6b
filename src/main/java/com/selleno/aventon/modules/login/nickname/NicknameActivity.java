/*
 * Screen that takes a bike nickname and, depending on the integer "type" extra, either sends a
 * name update for an existing bike or finishes a bind. Type 1 loads the current name and bike id
 * and uses bike_info. Every other value uses bike_bind, and type 2 first hands the presenter a
 * BikeBroadBindBody. The presenter's text watcher enables the button through setBinding.
 */
package com.selleno.aventon.modules.login.nickname;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.network.parameter.req.BikeBindBody;
import com.selleno.aventon.network.parameter.req.BikeBroadBindBody;

import javax.inject.Inject;

public class NicknameActivity extends BaseActivity<NicknameView> implements NicknameView {
    @BindView(R.id.nickname)
    EditText mNickName;
    @BindView(R.id.binding)
    Button mBinding;
    @BindView(R.id.carNameHint)
    TextView mCarNameHint;
    @Inject
    NicknamePresenter mPresenter;
    /**
     * Read from the "type" extra, 0 when absent; only 1 and 2 take their own paths, so 0 is
     * handled like any other plain bind.
     */
    private int type;
    private String bikeId;
    private String carNickName;

    @Override
    protected BasePresenter<NicknameView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            carNickName = getIntent().getStringExtra("carNickName");
            bikeId = getIntent().getStringExtra("bikeId");
            mCarNameHint.setText(getString(R.string.car_nickName));
            mNickName.setText(carNickName);
            mBinding.setText(getString(R.string.save));

        } else if (type == 2) {
            // Only type 2 sets the broad body, and bike_bind writes the entered name into it only
            // when type is 2.
            BikeBroadBindBody body= getIntent().getParcelableExtra("body");
            mPresenter.setBikeBroadBindBody(body);
        }
    }

    @Override
    protected void setListener() {
        mPresenter.textChanges(mNickName);
        setOnClick(mBinding, view -> {
            // Types 0 and 2 both reach bike_bind; the presenter chooses the request by checking
            // for 2.
            if (type == 1) {
                mPresenter.bike_info(mNickName.getText().toString().trim(), bikeId);
            } else {
                mPresenter.bike_bind(type, mNickName.getText().toString().trim());
            }

        });
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Also runs for type 2, so that screen hands over both bodies, though bike_bind with type
        // 2 sends only the broad one.
        if (type != 1) {
            BikeBindBody bean = getIntent().getParcelableExtra("bikeBindBean");
            mPresenter.setBikeBindBean(bean);
        }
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
    public void setBinding(boolean binding) {
        mBinding.setEnabled(binding);
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }


    @Override

    protected int getRootLayoutResID() {
        return R.layout.activity_nickname;
    }
}
