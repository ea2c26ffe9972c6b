/*
 * Screen for changing a Bluetooth-connected bike's settings: auto-off time, backlight, speed
 * limit, power gear, distance unit and nickname, plus unbinding the bike. It first shows the last
 * Ble31 settings cached in Hawk under the car id, and every later update from the presenter
 * arrives through reply_ble; both paths go through initBleView. User actions go to BleSetPresenter
 * methods. The speed limit is held in displaySpeedLimit in the unit on screen and passed through
 * UnitUtils.mph2kph before sending when that unit is not kph. Controls are enabled only while the
 * bike's MAC is among BleManager's connected devices, and the settings are written back to Hawk in
 * onDestroy.
 */
package com.selleno.aventon.modules.car.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.aventon.utils.UnitUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.greendao.CommonDaoUtils;
import com.selleno.aventon.base.common.greendao.DaoUtilsStore;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.LogUtils;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.base.common.widget.MyTextView;
import com.selleno.aventon.base.common.widget.seekbar.JMSeekBar;
import com.selleno.aventon.base.common.widget.seekbar.OnSeekBarChangedListener;
import com.selleno.aventon.ble.BleAnalyseBean;
import com.selleno.aventon.modules.dialog.PromptDialog;
import com.selleno.aventon.modules.login.nickname.NicknameActivity;
import com.selleno.aventon.network.parameter.bean.CarDeviceBean;
import com.selleno.aventon.send.BikeInfoEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * description ：Ble Set
 */
public class BleSetActivity extends BaseActivity<BleSetView> implements BleSetView, OnSeekBarChangedListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.auto_off_seekBar)
    JMSeekBar mAutoOffSeekBar;
    @BindView(R.id.light)
    JMSeekBar mLight;
    @BindView(R.id.rateLimiting)
    MyTextView mRateLimiting;
    @BindView(R.id.cut_speed)
    ImageView mCutSpeed;
    @BindView(R.id.add_speed)
    ImageView mAddSpeed;
    @BindView(R.id.unit_radio_group)
    RadioGroup mUnitRadioGroup;
    @BindView(R.id.miles)
    RadioButton mMiles;
    @BindView(R.id.km)
    RadioButton mKm;
    @BindView(R.id.cut_gear)
    ImageView mCutGear;
    @BindView(R.id.add_gear)
    ImageView mAddGear;
    @BindView(R.id.powerGear)
    MyTextView mPowerGear;
    @BindView(R.id.carNickName)
    TextView mCarNickName;

    /**
     * ble Bean
     */
    private BleAnalyseBean.Ble31 bleSetBean;
    private PromptDialog promptDialog;
    @Inject
    BleSetPresenter mPresenter;
    /**
     * Read from the intent extra in initView; it supplies the MAC, car id, name and the min/max
     * speed bounds that every speed check reads, so the listeners expect it to be non-null.
     */
    private CarDeviceBean carDeviceBean;
    /**
     * Stays empty when no carDeviceBean extra arrives, and isConnect then returns false.
     */
    private String mac = "";
    private String carId = "";

    /**
     * Falls back to true while no Ble31 is held yet, so speed values count as kph until
     * initBleView assigns bleSetBean.
     */
    private boolean isKph() {
        return bleSetBean != null ? bleSetBean.isKm() : true;
    }


    @Override
    protected BasePresenter<BleSetView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_ble_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.set));
        setTitleBarDividerViewVisibility(View.VISIBLE);
        carDeviceBean = getIntent().getParcelableExtra("carDeviceBean");
        if (carDeviceBean != null) {
            mac = carDeviceBean.getBleMac();
            System.out.println("收到的mac地址" + mac);
            carId = carDeviceBean.id;
            mCarNickName.setText(carDeviceBean.carName);
        }
        // Built once here; confirming asks the presenter to handle bike_bind_id with the current
        // carId, and cancelling does nothing.
        promptDialog = new PromptDialog(this)
                .setMsg(getString(R.string.unbund_car_hint))
                .setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
                    @Override
                    public void onPromptConfirm() {
                        mPresenter.bike_bind_id(carId);
                    }

                    @Override
                    public void onPromptCancel() {
                    }
                });
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void setListener() {
        mAutoOffSeekBar.setOnRangeChangedListener(this);
        mLight.setOnRangeChangedListener(this);
        setOnClick(R.id.unbund_car, o -> promptDialog.show());
        setOnClick(mCutSpeed, o -> {
            // Bounds are compared in the unit on screen: in mph the kph min is passed through
            // kph2mph first. For example, in kph with displaySpeedLimit 10 and a min of 10, 9
            // fails the check, so error_21 shows and nothing is sent.
            if (isKph() ? displaySpeedLimit - 1 >= carDeviceBean.getMinSpeedInt() : displaySpeedLimit - 1 >= UnitUtils.kph2mph(carDeviceBean.getMinSpeedInt())) {
                displaySpeedLimit = displaySpeedLimit - 1;
                mRateLimiting.setText(getString(isKph() ? R.string.ble_unit_type_o6 : R.string.ble_unit_type_mph, displaySpeedLimit));
                // A single tap sends every one-step change right away, unlike a long press, which
                // sends only once at the end.
                mPresenter.rateLimitingSend(isKph() ? displaySpeedLimit : UnitUtils.mph2kph(displaySpeedLimit));
            } else {
                ToastUtils.showLong(R.string.error_21);
            }
        });
        setOnClick(mAddSpeed, o -> {
            if (isKph() ? displaySpeedLimit + 1 <= carDeviceBean.getMaxSpeedInt() : displaySpeedLimit + 1 <= UnitUtils.kph2mph(carDeviceBean.getMaxSpeedInt())) {
                displaySpeedLimit = displaySpeedLimit + 1;
                mRateLimiting.setText(getString(isKph() ? R.string.ble_unit_type_o6 : R.string.ble_unit_type_mph, displaySpeedLimit));
                mPresenter.rateLimitingSend(isKph() ? displaySpeedLimit : UnitUtils.mph2kph(displaySpeedLimit));
            } else {
                ToastUtils.showLong(R.string.error_22);
            }
        });
        setOnClick(mCutGear, o -> mPresenter.powerGearClick(true));
        setOnClick(mAddGear, o -> mPresenter.powerGearClick(false));
        setOnClick(mCarNickName, o -> {
            Bundle bundle = new Bundle();
            bundle.putString("carNickName", carDeviceBean.carName);
            bundle.putString("bikeId", carDeviceBean.id);
            bundle.putInt("type", 1);
            ActivityUtils.startActivity(bundle, NicknameActivity.class);
        });
        // The subscription is bound to the activity lifecycle; a renamed bike from
        // NicknameActivity updates the held bean, saves it through the DAO and refreshes the
        // label.
        RxBus.toObservableAndBindToLifecycle(BikeInfoEvent.class, this).subscribe(bikeInfoEvent -> {
            CommonDaoUtils<CarDeviceBean, String> carDeviceBeanUtils = DaoUtilsStore.getInstance().getCarDeviceBeanUtils();
            carDeviceBean.carName = bikeInfoEvent.carName;
            carDeviceBeanUtils.update(carDeviceBean);
            mCarNickName.setText(bikeInfoEvent.carName);
        });
        // Returning true consumes the long press, so no click step is added on top when the finger
        // lifts.
        mAddSpeed.setOnLongClickListener(v -> {
            startDisposable(true);
            LogUtils.e("BleSetActivity", "长按了");
            return true;
        });
        mCutSpeed.setOnLongClickListener(v -> {
                    startDisposable(false);
                    LogUtils.e("BleSetActivity", "长按了");
                    return true;
                }
        );
    }

    /**
     * -1 only until initBleView runs from processLogic and replaces it with a clamped value.
     */
    private int displaySpeedLimit = -1;//显示的限速，单位跟随当前显示单位（kph或mph）

    /**
     * 长按开启轮询调整速度
     */
    private void startDisposable(final boolean isAdd) {
        // Any running ticker is stopped first, so only one repeat runs even if both buttons are
        // long-pressed.
        stopNumDisposable();
        // Steps once every 100 ms; observeOn puts each step on the main thread so the label can be
        // set, and onBackpressureDrop drops ticks that the main thread has not yet handled.
        numAddDisposable = Flowable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .doOnNext(aLong -> {
                    if (isAdd) {
                        if (isKph() ? displaySpeedLimit + 1 <= carDeviceBean.getMaxSpeedInt() : displaySpeedLimit + 1 <= UnitUtils.kph2mph(carDeviceBean.getMaxSpeedInt())) {
                            displaySpeedLimit = displaySpeedLimit + 1;
                        } else {
                            ToastUtils.showLong(R.string.error_22);
                            // At a bound the last value is sent and the ticker stops; because
                            // stopNumDisposable nulls the field, the ACTION_UP in
                            // dispatchTouchEvent finds nothing running and does not send it again.
                            mPresenter.rateLimitingSend(isKph() ? displaySpeedLimit : UnitUtils.mph2kph(displaySpeedLimit));
                            stopNumDisposable();
                        }
                    } else {
                        if (isKph() ? displaySpeedLimit - 1 >= carDeviceBean.getMinSpeedInt() : displaySpeedLimit - 1 >= UnitUtils.kph2mph(carDeviceBean.getMinSpeedInt())) {
                            displaySpeedLimit = displaySpeedLimit - 1;
                        } else {
                            ToastUtils.showLong(R.string.error_21);
                            mPresenter.rateLimitingSend(isKph() ? displaySpeedLimit : UnitUtils.mph2kph(displaySpeedLimit));
                            stopNumDisposable();
                        }

                    }
                    // Runs on every tick, including the one that hits a bound, so the label always
                    // shows the value just checked.
                    mRateLimiting.setText(getString(isKph() ? R.string.ble_unit_type_o6 : R.string.ble_unit_type_mph, displaySpeedLimit));
                }).subscribe(aLong -> {
                }, Throwable::printStackTrace);
    }

    /**
     * Always clears the field, so dispatchTouchEvent can use null to tell that no long press is
     * running.
     */
    public void stopNumDisposable() {
        if (numAddDisposable != null && !numAddDisposable.isDisposed()) {
            numAddDisposable.dispose();
        }
        numAddDisposable = null;
    }

    private Disposable numAddDisposable;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The activity sees every touch before its views do, so lifting a finger anywhere ends a
        // long press and sends the final speed once.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (numAddDisposable != null && !numAddDisposable.isDisposed()) {
                numAddDisposable.dispose();
                mPresenter.rateLimitingSend(isKph() ? displaySpeedLimit : UnitUtils.mph2kph(displaySpeedLimit));
            }
            numAddDisposable = null;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mAutoOffSeekBar.setIndicatorTextDecimalFormat("0");
        // Cached settings for this car, or a new Ble31 built with 25 when nothing is cached, let
        // the screen show values before the bike replies.
        BleAnalyseBean.Ble31 bikeBleBean = Hawk.get(carId, new BleAnalyseBean.Ble31(25));
        initBleView(bikeBleBean);
        mUnitRadioGroup.setOnCheckedChangeListener(this);
        //改变view的状态
        changeViewStatus(isConnect());
        //蓝牙没有连接刷一个状态
        if (!isConnect())
            ToastUtils.showLong(R.string.error_24);
        // Called after the views are filled and the connection state is applied, so presenter
        // replies land on a ready screen.
        mPresenter.init();
    }

    private void initBleView(BleAnalyseBean.Ble31 bleSetBean) {
        this.bleSetBean = bleSetBean;
        // Clamps to 0..100 for the seek bar: a turnOffTime of 150 shows 100, and -5 shows 0.
        if (bleSetBean.turnOffTime > 100) {
            mAutoOffSeekBar.setProgress(100);
        } else {
            mAutoOffSeekBar.setProgress(Math.max(bleSetBean.turnOffTime, 0));
        }
        // The bar is zero-based while backLight starts at 1: backLight 3 gives progress 2, 0 gives
        // 0, and anything above 100 gives 4; onStopTrackingTouch adds the 1 back.
        if (bleSetBean.backLight > 100) {
            mLight.setProgress(4);
        } else {
            int progress = Math.max(bleSetBean.backLight, 0);
            progress--;
            progress = Math.max(progress, 0);
            mLight.setProgress(progress);
        }

        updateDisplaySpeedLimit(bleSetBean.rateLimiting);

        // Gears above 9 leave the previous text in place.
        if (bleSetBean.powerGear <= 9) mPowerGear.setText(String.valueOf(bleSetBean.powerGear));
        // The listener is removed while a button is checked here, so showing the bike's own unit
        // does not send unitClick back to it.
        mUnitRadioGroup.setOnCheckedChangeListener(null);
        if (bleSetBean.unit == 1) {
            mMiles.setChecked(true);
        } else {
            mKm.setChecked(true);
        }
        mUnitRadioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Clamps the received kph limit into the car's range and sends the corrected value when it had
     * to clamp. For example, in kph with rateLimiting 40 and a max of 32, the screen shows 32 and
     * 32 is sent.
     */
    private void updateDisplaySpeedLimit(int rateLimiting) {
        displaySpeedLimit = isKph() ? rateLimiting : UnitUtils.kph2mph(rateLimiting);
        if (isKph() ? displaySpeedLimit > carDeviceBean.getMaxSpeedInt() : displaySpeedLimit > UnitUtils.kph2mph(carDeviceBean.getMaxSpeedInt())) {
            displaySpeedLimit = isKph() ? carDeviceBean.getMaxSpeedInt() : UnitUtils.kph2mph(carDeviceBean.getMaxSpeedInt());
            mPresenter.rateLimitingSend(isKph() ? displaySpeedLimit : UnitUtils.mph2kph(displaySpeedLimit));
        } else if (isKph() ? displaySpeedLimit < carDeviceBean.getMinSpeedInt() : displaySpeedLimit < UnitUtils.kph2mph(carDeviceBean.getMinSpeedInt())) {
            displaySpeedLimit = isKph() ? carDeviceBean.getMinSpeedInt() : UnitUtils.kph2mph(carDeviceBean.getMinSpeedInt());
            mPresenter.rateLimitingSend(isKph() ? displaySpeedLimit : UnitUtils.mph2kph(displaySpeedLimit));
        }
        mRateLimiting.setText(getString(isKph() ? R.string.ble_unit_type_o6 : R.string.ble_unit_type_mph, displaySpeedLimit));
    }

    /**
     * 改变按钮是否可以点击状态
     */
    private void changeViewStatus(boolean isConnect) {
        mAutoOffSeekBar.setEnabled(isConnect);
        mLight.setEnabled(isConnect);
        mRateLimiting.setEnabled(isConnect);
        mCutSpeed.setEnabled(isConnect);
        mAddSpeed.setEnabled(isConnect);
        mMiles.setEnabled(isConnect);
        mKm.setEnabled(isConnect);
        mCutGear.setEnabled(isConnect);
        mAddGear.setEnabled(isConnect);
        mPowerGear.setEnabled(isConnect);
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }


    @Override
    public void reply_ble(BleAnalyseBean.Ble31 bleAnalyseBean) {
        // Each reply from the bike replaces bleSetBean, so later isKph checks follow the unit the
        // bike reports.
        initBleView(bleAnalyseBean);
    }


    @Override
    protected void onDestroy() {
        if (bleSetBean != null) {
            // bikeId is set to carId so the save key matches the key processLogic loads with.
            bleSetBean.bikeId = carId;
            Hawk.put(bleSetBean.bikeId, bleSetBean);
        }
        super.onDestroy();
    }

    @Override
    public boolean isConnect() {
        boolean isConnect = false;
        // True only when mac is non-empty and some connected device reports exactly the same MAC
        // string; the comparison is case-sensitive.
        List<BleDevice> bleDevices = BleManager.getInstance().getAllConnectedDevice();
        if (!TextUtils.isEmpty(mac) && bleDevices != null) {
            for (BleDevice bleDevice : bleDevices) {
                if (bleDevice != null) {
                    System.out.println("蓝牙中mac:" + bleDevice.getMac());
                    System.out.println("传过来的mac:" + mac);
                    if (bleDevice.getMac().equals(mac)) {
                        isConnect = true;
                        break;
                    }
                } else {
                    System.out.println("蓝牙适配器为空:");
                }
            }
        }
        return isConnect;
    }

    @Override
    public void onDisConnected() {
        // Connection changes only toggle the controls; the values shown stay as they were.
        changeViewStatus(false);
    }

    @Override
    public String bikeMac() {
        return mac;
    }

    @Override
    public void onConnectSuccess() {
        changeViewStatus(true);
    }


    @Override
    public void onStartTrackingTouch(JMSeekBar view, boolean isLeft) {
    }

    @Override
    public void onRangeChanged(JMSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
    }

    @Override
    public void onStopTrackingTouch(JMSeekBar view, boolean isLeft) {
        // Values are sent only when the finger leaves the bar, not on each onRangeChanged. Because
        // processLogic set the format to "0", progress 37.6 is formatted as "38", which parseInt
        // accepts.
        if (view.getId() == mAutoOffSeekBar.getId()) {
            String value = view.getLeftSeekBar().getIndicatorTextDecimalFormat().format(mAutoOffSeekBar.getLeftSeekBar().getProgress());
            mPresenter.turnOffTimeClick(Integer.parseInt(value));
        } else {
            // Adds back the 1 removed in initBleView: progress 2 is sent as backlight 3.
            mPresenter.backLightClick((int) mLight.getLeftSeekBar().getProgress() + 1);
        }
    }

    @Override
    public BaseActivity<BleSetView> getBaseActivity() {
        return this;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Miles maps to 1 and any other choice to 0, the same values initBleView reads from unit.
        if (checkedId == mMiles.getId()) {
            mPresenter.unitClick(1);
        } else {
            mPresenter.unitClick(0);
        }
    }
}
