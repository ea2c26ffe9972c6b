/*
 * Shows and edits the settings of one Bluetooth-connected bike, which arrives as a CarDeviceBean
 * intent extra. processLogic first shows the last chip settings cached in Hawk under the car id,
 * or a default Ble31(25). It then applies any model configuration cached in the local database and
 * always requests a fresh one. That configuration decides which setting rows appear, and a network
 * copy is written back to the database. User edits go to the presenter, which answers through
 * reply_ble and the connection callbacks. The speed limit is shown in km/h or mph, following the
 * chip's unit, but is always sent in km/h. onDestroy saves the current chip settings back to Hawk.
 */
package com.selleno.aventon.modules.car.set.novel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.selleno.aventon.base.common.callback.ErrorCallback;
import com.selleno.aventon.base.common.callback.LoadingCallback;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.greendao.CommonDaoUtils;
import com.selleno.aventon.base.common.greendao.DaoUtilsStore;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.base.common.widget.JMSwitchButton;
import com.selleno.aventon.base.common.widget.MyTextView;
import com.selleno.aventon.base.common.widget.seekbar.JMSeekBar;
import com.selleno.aventon.base.common.widget.seekbar.OnSeekBarChangedListener;
import com.selleno.aventon.ble.BleAnalyseBean;
import com.selleno.aventon.ble.BleApiClient;
import com.selleno.aventon.modules.dialog.PromptDialog;
import com.selleno.aventon.modules.dialog.SelfCheckingSuccessDialog;
import com.selleno.aventon.modules.login.nickname.NicknameActivity;
import com.selleno.aventon.network.parameter.bean.CarDeviceBean;
import com.selleno.aventon.network.parameter.bean.ModelConfBean;
import com.selleno.aventon.send.BikeInfoEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 类的用途:新版车机设置
 */
public class BleNewSetActivity extends BaseActivity<BleNewSetView> implements BleNewSetView, OnSeekBarChangedListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Injected by Dagger, since isOpenDagger returns true, and handed to the base class through
     * createPresenter.
     */
    @Inject
    BleNewSetPresenter mPresenter;
    /**
     * 芯片信息
     */
    private BleAnalyseBean.Ble31 bleSetBean;
    /**
     * Stays empty if the intent has no CarDeviceBean, and while it is empty isConnect always
     * reports false.
     */
    private String mac = "";
    /**
     * 存储车辆信息
     */
    private CarDeviceBean carDeviceBean;
    /**
     * 长按的时候，Disposable对象
     */
    private Disposable numAddDisposable;
    /**
     * Confirmation shown before unbinding; only the confirm button calls bike_bind_id with carId.
     */
    private PromptDialog promptDialog;
    /**
     * Key under which Hawk caches this bike's Ble31, both when read in processLogic and when
     * written in onDestroy.
     */
    private String carId = "";

    /**
     * Speed limit in the unit currently displayed, km/h when isKph is true and mph otherwise. It
     * stays -1 until initBleView runs updateDisplaySpeedLimit. Each send converts it back to km/h.
     */
    private int displaySpeedLimit = -1;

    /**
     * Registered as a BLE write/notify listener in initView and unregistered in onDestroy, so it
     * receives replies only while this screen exists.
     */
    private SelfCheckingSuccessDialog selfCheckingDialog;

    /**
     * modelConfSuccess makes each of these row layouts, and its paired separator view, visible
     * when the model configuration lists the matching code. Nothing in this class hides them
     * again.
     */
    @BindView(R.id.autoOffLayout)
    LinearLayout mAutoOffLayout;
    @BindView(R.id.autoOffLayoutView)
    View mAutoOffLayoutView;
    @BindView(R.id.auto_off_seekBar)
    JMSeekBar mAutoOffSeekBar;
    @BindView(R.id.light)
    JMSeekBar mLight;
    @BindView(R.id.lightLayout)
    LinearLayout mLightLayout;
    @BindView(R.id.lightLayoutView)
    View mLightLayoutView;
    @BindView(R.id.km)
    RadioButton mKm;
    @BindView(R.id.miles)
    RadioButton mMiles;
    @BindView(R.id.unit_radio_group)
    RadioGroup mUnitRadioGroup;
    @BindView(R.id.unitLayout)
    LinearLayout mUnitLayout;
    @BindView(R.id.unitLayoutView)
    View mUnitLayoutView;
    @BindView(R.id.powerGear)
    TextView mPowerGear;
    @BindView(R.id.cut_gear)
    ImageView mCutGear;
    @BindView(R.id.add_gear)
    ImageView mAddGear;
    @BindView(R.id.gearLayout)
    LinearLayout mGearLayout;
    @BindView(R.id.gearLayoutView)
    View mGearLayoutView;
    @BindView(R.id.cut_speed)
    ImageView mCutSpeed;
    @BindView(R.id.rateLimiting)
    MyTextView mRateLimiting;
    @BindView(R.id.add_speed)
    ImageView mAddSpeed;
    @BindView(R.id.rateLimitingText)
    TextView mRateLimitingText;
    @BindView(R.id.rateLimitingLayoutView)
    View mRateLimitingLayoutView;
    @BindView(R.id.rateLimitingLayout)
    LinearLayout mRateLimitingLayout;
    @BindView(R.id.carNickName)
    TextView mCarNickName;
    @BindView(R.id.star_tover_zero)
    RadioButton mStarToverZero;
    @BindView(R.id.star_tover_not_zero)
    RadioButton mStarToverNotZero;
    @BindView(R.id.star_tover_group)
    RadioGroup mStarToverGroup;
    @BindView(R.id.starToverLayout)
    LinearLayout mStarToverLayout;
    @BindView(R.id.starToverLayoutView)
    View mStarToverLayoutView;
    @BindView(R.id.cruiseSwitch)
    JMSwitchButton mCruiseSwitch;
    @BindView(R.id.cruiseLayout)
    LinearLayout mCruiseLayout;
    @BindView(R.id.cruiseLayoutView)
    View mCruiseLayoutView;
    @BindView(R.id.gearSpeedText)
    TextView mGearSpeedText;
    @BindView(R.id.self_checking)
    LinearLayout mSelfChecking;
    @BindView(R.id.self_checkingView)
    View mSelfCheckingView;

    /**
     * 是否使用公制单位，没有芯片信息时默认公制
     */
    private boolean isKph() {
        // A null bleSetBean counts as metric. Once processLogic has run, bleSetBean is always set,
        // so the chip's unit flag decides from then on.
        return bleSetBean == null || bleSetBean.isKm();
    }


    @Override
    protected BasePresenter<BleNewSetView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_ble_new_set;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected boolean isShowSuccess() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.set));
        setTitleBarDividerViewVisibility(View.VISIBLE);
        // Name, MAC and id come only from this extra; without it mac and carId keep their empty
        // defaults.
        carDeviceBean = getIntent().getParcelableExtra("carDeviceBean");
        if (carDeviceBean != null) {
            mac = carDeviceBean.getBleMac();
            carId = carDeviceBean.id;
            mCarNickName.setText(carDeviceBean.carName);
        }
        // Created here, before processLogic, because modelConfSuccess may fill it synchronously
        // from the database cache.
        gearList = new HashMap<>();

        promptDialog = new PromptDialog(this).setMsg(getString(R.string.unbund_car_hint)).setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
            @Override
            public void onPromptConfirm() {
                mPresenter.bike_bind_id(carId);
            }

            @Override
            public void onPromptCancel() {

            }
        });
        selfCheckingDialog = new SelfCheckingSuccessDialog(this);
        //自检列表
        String[] selfCheckingArray = getResources().getStringArray(R.array.self_checking_array);
        List<SelfCheckingSuccessDialog.SelfCheckingBean> lists = new ArrayList<>();
        for (String name : selfCheckingArray) {
            SelfCheckingSuccessDialog.SelfCheckingBean selfCheckingBean = new SelfCheckingSuccessDialog.SelfCheckingBean();
            selfCheckingBean.name = name;
            lists.add(selfCheckingBean);
        }
        // Paired with removeBleWriteNotifyListener in onDestroy.
        BleApiClient.getInstance().addBleWriteNotifyListener(selfCheckingDialog);
        selfCheckingDialog.setLists(lists);
    }

    @Override
    protected void setListener() {
        // Both seek bars share this activity as listener; onStopTrackingTouch tells them apart by
        // view id.
        mAutoOffSeekBar.setOnRangeChangedListener(this);
        mLight.setOnRangeChangedListener(this);
        setOnClick(R.id.unbund_car, o -> promptDialog.show());
        //降低功率挡
        setOnClick(mCutGear, o -> mPresenter.powerGearClick(true));
        //增加功率挡
        setOnClick(mAddGear, o -> mPresenter.powerGearClick(false));
        // The bound is checked in the displayed unit, so in mph mode the model's km/h minimum is
        // converted first. For example, in km/h with a minimum of 16 and a limit of 17, one tap
        // shows and sends 16; the next tap fails the check, shows error_21 and sends nothing.
        setOnClick(mCutSpeed, o -> {
                    if (isKph() ? displaySpeedLimit - 1 < carDeviceBean.getMinSpeedInt() : displaySpeedLimit - 1 < UnitUtils.kph2mph(carDeviceBean.getMinSpeedInt())) {
                        ToastUtils.showLong(R.string.error_21);
                        return;
                    }
                    displaySpeedLimit -= 1;
                    mRateLimiting.setText(getString(isKph() ? R.string.ble_unit_type_o6 : R.string.ble_unit_type_mph, displaySpeedLimit));
                    // The bike always receives km/h, so an mph display value is converted before
                    // sending.
                    mPresenter.rateLimitingSend(isKph() ? displaySpeedLimit : UnitUtils.mph2kph(displaySpeedLimit));
                }
        );
        setOnClick(mAddSpeed, o -> {
                    // Mirror of the decrease button: the step is rejected with error_22 when it
                    // would pass the model's maximum in the displayed unit.
                    if (isKph() ? displaySpeedLimit + 1 > carDeviceBean.getMaxSpeedInt() : displaySpeedLimit + 1 > UnitUtils.kph2mph(carDeviceBean.getMaxSpeedInt())) {
                        ToastUtils.showLong(R.string.error_22);
                        return;
                    }
                    displaySpeedLimit += 1;
                    mRateLimiting.setText(getString(isKph() ? R.string.ble_unit_type_o6 : R.string.ble_unit_type_mph, displaySpeedLimit));
                    mPresenter.rateLimitingSend(isKph() ? displaySpeedLimit : UnitUtils.mph2kph(displaySpeedLimit));
                }
        );

        // Returning true consumes the long press, so the plain click step above does not also
        // fire. The repeat started here sends its result only when the finger lifts.
        mAddSpeed.setOnLongClickListener(v -> {
            startDisposable(true);
            return true;
        });

        mCutSpeed.setOnLongClickListener(v -> {
            startDisposable(false);
            return true;
        });
        // Self-check runs only while the bike's MAC is among the connected devices; otherwise a
        // Bluetooth prompt toast is shown.
        setOnClick(mSelfChecking, o -> {
            if (isConnect()) {
                selfCheckingDialog.show();
            } else {
                ToastUtils.showLong(R.string.pic_home_bluetooth_p);
            }
        });
        // The new name is not returned here directly; it comes back through the BikeInfoEvent
        // subscription below.
        setOnClick(mCarNickName, o -> {
            Bundle bundle = new Bundle();
            bundle.putString("carNickName", carDeviceBean.carName);
            bundle.putString("bikeId", carDeviceBean.id);
            bundle.putInt("type", 1);
            ActivityUtils.startActivity(bundle, NicknameActivity.class);
        });
        // Sends 1 when the switch is checked after the click and 0 otherwise, matching cruiseMode
        // == 1 in initBleView.
        setOnClick(mCruiseSwitch, o -> mPresenter.cruiseSwitchClick(mCruiseSwitch.isChecked() ? 1 : 0));
        setOnClick(mGearSpeedText, o -> {
            if (isConnect()) {
                mPresenter.setGearSpeed();
            } else {
                ToastUtils.showLong(R.string.pic_home_bluetooth_p);
            }
        });

        // Bound to this activity's lifecycle. It stores the renamed bike in the local database and
        // refreshes the label.
        RxBus.toObservableAndBindToLifecycle(BikeInfoEvent.class, this)
                .subscribe(bikeInfoEvent -> {
                    CommonDaoUtils<CarDeviceBean, String> carDeviceUtils = DaoUtilsStore.getInstance().getCarDeviceBeanUtils();
                    carDeviceBean.carName = bikeInfoEvent.carName;
                    carDeviceUtils.update(carDeviceBean);
                    mCarNickName.setText(bikeInfoEvent.carName);
                });

    }


    /**
     * Cancels any running repeat, then steps displaySpeedLimit by one every 100 ms on the main
     * thread, dropping ticks the main thread cannot keep up with. When the next step would cross a
     * bound, it shows the error toast, sends the current limit and stops itself. Otherwise nothing
     * is sent until dispatchTouchEvent sees the finger lift. For example, holding plus at 20 km/h
     * with a maximum of 25 reaches 25 after about 500 ms and stops on the next tick.
     */
    private void startDisposable(boolean isAdd) {
        stopNumDisposable();
        numAddDisposable = Flowable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onBackpressureDrop()
                .doOnNext(aLong -> {
                    if (isAdd) {
                        if (isKph() ? displaySpeedLimit + 1 > carDeviceBean.getMaxSpeedInt() : displaySpeedLimit + 1 > UnitUtils.kph2mph(carDeviceBean.getMaxSpeedInt())) {
                            ToastUtils.showLong(R.string.error_22);
                            mPresenter.rateLimitingSend(isKph() ? displaySpeedLimit : UnitUtils.mph2kph(displaySpeedLimit));
                            stopNumDisposable();
                        } else {
                            displaySpeedLimit += 1;
                        }
                    } else {
                        if (isKph() ? displaySpeedLimit - 1 < carDeviceBean.getMinSpeedInt() : displaySpeedLimit - 1 < UnitUtils.kph2mph(carDeviceBean.getMinSpeedInt())) {
                            ToastUtils.showLong(R.string.error_21);
                            mPresenter.rateLimitingSend(isKph() ? displaySpeedLimit : UnitUtils.mph2kph(displaySpeedLimit));
                            stopNumDisposable();
                        } else {
                            displaySpeedLimit -= 1;
                        }
                    }
                    // Runs after the bound branch too, so the label always matches the value that
                    // was sent.
                    mRateLimiting.setText(getString(isKph() ? R.string.ble_unit_type_o6 : R.string.ble_unit_type_mph, displaySpeedLimit));
                })
                .subscribe(aLong -> {

                }, Throwable::printStackTrace);
    }

    /**
     * Disposes the repeat without sending anything; sending on release is left to
     * dispatchTouchEvent.
     */
    public void stopNumDisposable() {
        if (numAddDisposable != null && !numAddDisposable.isDisposed()) {
            numAddDisposable.dispose();
        }
        numAddDisposable = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger lifted anywhere on the screen, or a cancelled gesture, ends a long-press
        // repeat. The limit the repeat reached is sent to the bike once, in km/h. Without this
        // the 100 ms timer would keep stepping the limit after release.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            if (numAddDisposable != null && !numAddDisposable.isDisposed()) {
                numAddDisposable.dispose();
                mPresenter.rateLimitingSend(isKph() ? displaySpeedLimit : UnitUtils.mph2kph(displaySpeedLimit));
            }
            // Cleared even when the repeat had already stopped itself at a bound, so later checks
            // see no repeat.
            numAddDisposable = null;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The "0" pattern keeps the auto-off indicator free of decimals, which onStopTrackingTouch
        // relies on when it parses the text with Integer.parseInt.
        mAutoOffSeekBar.setIndicatorTextDecimalFormat("0");
        // onDestroy stores the Ble31 under this same key. When nothing is stored, a default
        // Ble31(25) is shown and isUseDefault makes modelConfSuccess display the model's default
        // gear instead of the chip's.
        BleAnalyseBean.Ble31 ble31 = Hawk.get(carId);
        if (ble31 == null) {
            ble31 = new BleAnalyseBean.Ble31(25);
            isUseDefault = true;
        }
        initBleView(ble31);
        mUnitRadioGroup.setOnCheckedChangeListener(this);
        mStarToverGroup.setOnCheckedChangeListener(this);
        // Controls start enabled or disabled according to the connection as it stands right now;
        // onConnectSuccess and onDisConnected update them later.
        changeViewStatus(isConnect());
        mPresenter.init();
        //获取本地数据库的BleModelConf
        commonDaoUtils = DaoUtilsStore.getInstance().getLocalModelConfBeanUtils();
        // Passing true applies a cached configuration immediately through modelConfSuccess(...,
        // false). The network request is made in both branches; the loading layout is shown only
        // when nothing is cached, so a cached screen is not covered while it refreshes.
        long modelConfID = initLocalModelConfBean(true);
        //不等于-1说明本地已经有该车辆使用的空间控件信息，直接使用
        if (modelConfID != -1) {
            mPresenter.model_conf(carDeviceBean.modelId);
        } else {
            showLayout(LoadingCallback.class);
            mPresenter.model_conf(carDeviceBean.modelId);
        }
    }

    /**
     * 功率挡
     *
     * @param powerGear
     */
    private void setPowerGearText(int powerGear) {
        // Looks up the display name by the chip's gear number and falls back to the number itself.
        // For example, when gearList has no entry for 3, the label shows "3".
        String text = gearList.get(powerGear);
        mPowerGear.setText(TextUtils.isEmpty(text) ? String.valueOf(powerGear) : text);
    }

    /**
     * 初始化芯片数据
     *
     * @param ble31
     */
    private void initBleView(BleAnalyseBean.Ble31 ble31) {
        // Must be assigned first, because isKph, used by updateDisplaySpeedLimit below, reads
        // bleSetBean.
        bleSetBean = ble31;
        // Auto-off time is clamped into 0..100 for the seek bar; for example, 150 shows as 100 and
        // -5 shows as 0.
        if (ble31.turnOffTime > 100) {
            mAutoOffSeekBar.setProgress(100);
        } else {
            mAutoOffSeekBar.setProgress(Math.max(bleSetBean.turnOffTime, 0));
        }
        if (ble31.backLight > 100) {
            //因为大小灯 减1 所以右滑到头之后是5，看起来是5档，数值是4
            mLight.setProgress(4);
        } else {
            // The light bar shows backLight minus one, floored at 0; for example, backLight 3
            // shows progress 2, and backLight 0 or 1 both show 0. onStopTrackingTouch adds the one
            // back.
            mLight.setProgress(Math.max(Math.max(ble31.backLight, 0) - 1, 0));
        }
        //设置速度挡位
        mPresenter.setSpeed(ble31.speed1, ble31.speed2, ble31.speed3, ble31.speed4, ble31.speed5);
        updateDisplaySpeedLimit(bleSetBean.rateLimiting);
        setPowerGearText(ble31.powerGear);
        //注销监听
        mUnitRadioGroup.setOnCheckedChangeListener(null);
        mStarToverGroup.setOnCheckedChangeListener(null);
        //英制
        if (ble31.unit == 1) {
            mMiles.setChecked(true);
        } else {
            mKm.setChecked(true);
        }
        //起步模式
        if (ble31.bootMode == 0) {
            mStarToverZero.setChecked(true);
        } else {
            mStarToverNotZero.setChecked(true);
        }

        mCruiseSwitch.setChecked(bleSetBean.cruiseMode == 1);

        mUnitRadioGroup.setOnCheckedChangeListener(this);
        mStarToverGroup.setOnCheckedChangeListener(this);
    }


    /**
     * @param rateLimit 限速
     */
    private void updateDisplaySpeedLimit(int rateLimit) {
        // rateLimit arrives in km/h and is converted for display. A value outside the model's
        // min/max is clamped and the clamped value is sent back to the bike. For example, in km/h
        // with a maximum of 32, a chip limit of 40 displays 32 and sends 32.
        displaySpeedLimit = isKph() ? rateLimit : UnitUtils.kph2mph(rateLimit);
        //如果超过最大英里
        if (isKph() ? displaySpeedLimit > carDeviceBean.getMaxSpeedInt() :
                displaySpeedLimit > UnitUtils.kph2mph(carDeviceBean.getMaxSpeedInt())) {
            displaySpeedLimit = isKph() ? carDeviceBean.getMaxSpeedInt() : UnitUtils.kph2mph(carDeviceBean.getMaxSpeedInt());
            mPresenter.rateLimitingSend(isKph() ? displaySpeedLimit : UnitUtils.mph2kph(displaySpeedLimit));
        } else if (isKph() ? displaySpeedLimit < carDeviceBean.getMinSpeedInt() :
                displaySpeedLimit < UnitUtils.kph2mph(carDeviceBean.getMinSpeedInt())) {
            displaySpeedLimit = isKph() ? carDeviceBean.getMinSpeedInt() : UnitUtils.kph2mph(carDeviceBean.getMinSpeedInt());
            mPresenter.rateLimitingSend(isKph() ? displaySpeedLimit : UnitUtils.mph2kph(displaySpeedLimit));
        }
        mRateLimiting.setText(getString(isKph() ? R.string.ble_unit_type_o6 : R.string.ble_unit_type_mph, displaySpeedLimit));
    }


    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Gradual;
    }

    @Override
    public void reply_ble(BleAnalyseBean.Ble31 ble31) {
        // Cleared before initBleView so that a later modelConfSuccess shows the chip's gear
        // instead of the model default.
        isUseDefault = false;
        initBleView(ble31);
    }

    @Override
    protected void onDestroy() {
        // bikeId is set to carId so the Hawk key matches the one processLogic reads on the next
        // visit.
        if (bleSetBean != null) {
            bleSetBean.bikeId = carId;
            Hawk.put(bleSetBean.bikeId, bleSetBean);
        }
        if (selfCheckingDialog != null) {
            BleApiClient.getInstance().removeBleWriteNotifyListener(selfCheckingDialog);
        }
        // Stops any long-press repeat so its timer does not keep updating views after the screen
        // is gone.
        stopNumDisposable();
        super.onDestroy();
    }

    @Override
    public boolean isConnect() {
        // True only when some connected device's MAC equals mac exactly, compared with
        // String.equals; an empty mac or a null list gives false.
        List<BleDevice> deviceList = BleManager.getInstance().getAllConnectedDevice();
        boolean isConnect = false;
        if (!TextUtils.isEmpty(mac) && deviceList != null) {
            for (BleDevice bleDevice : deviceList) {
                if (bleDevice != null && bleDevice.getMac().equals(mac)) {
                    isConnect = true;
                    break;
                }
            }
        }
        return isConnect;
    }

    @Override
    public void onDisConnected() {
        // Only disables the controls; the shown values stay as they were.
        changeViewStatus(false);
    }

    /**
     * Assigned in processLogic before the first initLocalModelConfBean call.
     */
    private CommonDaoUtils<LocalModelConfBean, Long> commonDaoUtils;

    /**
     * 获取本地数据库的车辆空间信息
     */
    private long initLocalModelConfBean(boolean isSet) {
        // Scans every stored record for the first one whose car id and model id both match this
        // bike. It returns that record's id, or -1 when none matches. A record for the same car
        // under a different model does not count. With isSet true, the matching configuration is
        // also applied at once.
        List<LocalModelConfBean> localModelConfBeans = commonDaoUtils.queryAll();
        if (localModelConfBeans != null && localModelConfBeans.size() != 0) {
            for (int i = 0; i < localModelConfBeans.size(); i++) {
                if (carDeviceBean.id.equals(localModelConfBeans.get(i).cardId)
                        && carDeviceBean.modelId.equals(localModelConfBeans.get(i).modelId)) {
                    if (isSet) {
                        modelConfSuccess(localModelConfBeans.get(i).getModelConfBeans(), false);
                    }
                    return localModelConfBeans.get(i).getId();
                }
            }
        }
        return -1;
    }


    /**
     * 是否使用默认数据
     */
    private boolean isUseDefault;

    @Override
    public String bikeMac() {
        // Lets the presenter learn which device to address; it is empty when the intent carried no
        // bike.
        return mac;
    }

    private void changeViewStatus(boolean status) {
        // Only editing controls are toggled. The self-check row and gear-speed text stay clickable
        // and check isConnect themselves when clicked.
        mAutoOffSeekBar.setEnabled(status);
        mLight.setEnabled(status);
        mMiles.setEnabled(status);
        mRateLimiting.setEnabled(status);
        mStarToverZero.setEnabled(status);
        mStarToverNotZero.setEnabled(status);
        mKm.setEnabled(status);
        mCutGear.setEnabled(status);
        mAddGear.setEnabled(status);
        mPowerGear.setEnabled(status);
        mCruiseSwitch.setEnabled(status);
        mAddSpeed.setEnabled(status);
        mCutSpeed.setEnabled(status);
    }


    @Override
    public void onConnectSuccess() {
        changeViewStatus(true);
    }

    /**
     * 挡位名称集合
     */
    private HashMap<Integer, String> gearList;

    @Override
    public void modelConfSuccess(List<ModelConfBean> models, boolean isNetWork) {
        // Each known code reveals one settings row, and unknown codes are ignored. The method can
        // run twice, first from the cache and then from the network; a row shown by the first list
        // stays shown, since nothing here hides it.
        for (int i = 0; i < models.size(); i++) {
            int code = models.get(i).getCode();
            switch (code) {
                case 2:
                    mAutoOffLayout.setVisibility(View.VISIBLE);
                    mAutoOffLayoutView.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    mLightLayout.setVisibility(View.VISIBLE);
                    mLightLayoutView.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mUnitLayout.setVisibility(View.VISIBLE);
                    mUnitLayoutView.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    mRateLimitingText.setVisibility(View.VISIBLE);
                    mRateLimitingLayoutView.setVisibility(View.VISIBLE);
                    mRateLimitingLayout.setVisibility(View.VISIBLE);
                    break;
                case 8:
                    mStarToverLayout.setVisibility(View.VISIBLE);
                    mStarToverLayoutView.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    mGearLayout.setVisibility(View.VISIBLE);
                    mGearLayoutView.setVisibility(View.VISIBLE);
                    // Rebuilt from the code-5 entry, mapping each computer gear number to its
                    // display name.
                    gearList.clear();
                    if (models.get(i).gearList != null) {
                        //解析gearList数据
                        for (int j = 0; j < models.get(i).gearList.size(); j++) {
                            gearList.put(models.get(i).gearList.get(j).getComputerGear(), models.get(i).gearList.get(j).viewGear);
                        }
                    }
                    // Only with default chip data is the model's default gear shown: the first
                    // entry with def == 1, or gear 0 when no entry is marked.
                    if (isUseDefault) {//如果是默认值的情况下，才取默认值显示
                        //挡位
                        int gearCode = 0;
                        for (int j = 0; models.get(i).gearList != null && j < models.get(i).gearList.size(); j++) {
                            if (models.get(i).gearList.get(j).getDef() == 1) {
                                gearCode = models.get(i).gearList.get(j).getComputerGear();
                                break;
                            }
                        }
                        mPowerGear.setText(gearList.get(gearCode));
                    } else {
                        // Real chip data wins, so the gear reported by the bike is shown by name.
                        if (bleSetBean != null) {
                            setPowerGearText(bleSetBean.powerGear);
                        }
                    }

                    break;
                case 9:
                    mCruiseLayout.setVisibility(View.VISIBLE);
                    mCruiseLayoutView.setVisibility(View.VISIBLE);
                    break;
                case 11://自检
                    mSelfChecking.setVisibility(View.VISIBLE);
                    mSelfCheckingView.setVisibility(View.VISIBLE);
                    break;
                case 12:
                    mGearSpeedText.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // Warns only when the configuration has entries but the bike is not connected, since those
        // rows cannot be changed yet.
        if (!isConnect() && models.size() != 0) {
            ToastUtils.showLong(R.string.error_24);
        }
        // Replaces the loading or error layout with the content.
        showSuccess();
        //说明是网络请求过来的数据，缓存到数据库
        if (isNetWork) {
            //当前车辆当前型号
            long modelConfID = initLocalModelConfBean(false);
            if (modelConfID != -1) {
                LocalModelConfBean localModelConfBean = commonDaoUtils.queryById(modelConfID);
                localModelConfBean.setModelConfBeans(new ArrayList<>(models));
                commonDaoUtils.update(localModelConfBean);
            } else {
                LocalModelConfBean localModelConfBean = new LocalModelConfBean();
                localModelConfBean.setCardId(carDeviceBean.id);
                localModelConfBean.setModelId(carDeviceBean.modelId);
                localModelConfBean.setModelConfBeans(new ArrayList<>(models));
                commonDaoUtils.insert(localModelConfBean);
            }
        }
    }

    @Override
    public void modelConfFails() {
        // onNetReload retries the same request from this error layout.
        showLayout(ErrorCallback.class);
    }

    @Override
    public String bikeId() {
        return carId;
    }

    @Override
    protected void onNetReload(View v) {
        // Repeats the request made in processLogic, showing the loading layout until it answers.
        showLayout(LoadingCallback.class);
        mPresenter.model_conf(carDeviceBean.modelId);
    }

    @Override
    public void onRangeChanged(JMSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
    }

    @Override
    public void onStartTrackingTouch(JMSeekBar seekBar, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(JMSeekBar view, boolean isLeft) {
        //当拖动自动关机的seekBar的时候
        if (view.getId() == mAutoOffSeekBar.getId()) {
            String showRight = view.getLeftSeekBar().getIndicatorTextDecimalFormat().
                    format(mAutoOffSeekBar.getLeftSeekBar().getProgress());
            mPresenter.turnOffTimeClick(Integer.parseInt(showRight));
        }
        //当拖动大小灯的时候
        else {
            // Adds back the one that initBleView subtracted; for example, progress 2 sends
            // backLight 3.
            mPresenter.backLightClick((int) mLight.getLeftSeekBar().getProgress() + 1);
        }
    }

    /**
     * pos is the id of the newly checked button. Units send 1 for miles and 0 otherwise; start
     * mode sends 0 for the zero-start button and 1 otherwise, matching what initBleView reads.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int pos) {
        //英制公制
        if (radioGroup.getId() == R.id.unit_radio_group) {
            if (pos == mMiles.getId()) {
                mPresenter.unitClick(1);
            } else {
                mPresenter.unitClick(0);
            }
        } else {//起步模式
            if (pos == mStarToverZero.getId()) {
                mPresenter.starToverZeroClick(0);
            } else {
                mPresenter.starToverZeroClick(1);
            }
        }
    }

}
