/*
 * Records a bike ride on a map screen. A start tap begins a ride, and BLE callbacks (setData,
 * setAltitude) fill a nine-cell statistics grid and save the ride in Hawk under "GO_BIKE_DATA". A
 * pause button toggles recording, and holding the finish control for one second uploads the grid
 * as a BikeTrackBody. Methods share three pieces of state: the adapter list, whose positions 0–8
 * are read and written by fixed index; the tag on mStop, which is the pause flag; and the
 * visibility of mStartLayout, which tells "not riding" (VISIBLE) from "riding" (GONE). A bottom
 * sheet holds the grid and pushes the map's bottom margin up or down as it slides.
 */
package com.selleno.aventon.modules.map;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.enums.TopBarType;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.DataUtils;
import com.selleno.aventon.base.common.utils.SizeUtils;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.base.common.widget.CircularProgressView;
import com.selleno.aventon.base.common.widget.GridLayoutItemDecoration;
import com.selleno.aventon.base.common.widget.MyTextView;
import com.selleno.aventon.ble.BleApiClient;
import com.selleno.aventon.modules.car.CarBleBean;
import com.selleno.aventon.modules.dialog.PromptDialog;
import com.selleno.aventon.modules.h5.GoCourseH5Activity;
import com.selleno.aventon.modules.login.LoginActivity;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.network.parameter.bean.GoBikeDataBean;
import com.selleno.aventon.network.parameter.req.BikeTrackBody;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class MapAllActivity extends BaseActivity<MapAllView> implements MapAllView, View.OnTouchListener {

    @BindView(R.id.stop)
    ImageButton mStop;
    @BindView(R.id.ble_recycler_view)
    RecyclerView mBleRecyclerView;
    @BindView(R.id.destroy_layout)
    LinearLayout mDestroyLayout;
    @BindView(R.id.destroy_cycling)
    LinearLayout mDestroyCycling;
    @BindView(R.id.destroy_cycling_img)
    ImageButton mDestroyCyclingImg;
    @BindView(R.id.destroy_cycling_progress)
    CircularProgressView mDestroyCyclingProgress;
    @BindView(R.id.speed_num)
    MyTextView mSpeedNum;
    @BindView(R.id.stop_layout)
    LinearLayout mStopLayout;
    @BindView(R.id.start_layout)
    LinearLayout mStartLayout;
    @BindView(R.id.ble_status)
    AppCompatCheckedTextView mBleStatus;
    @BindView(R.id.speed_unit)
    TextView mSpeedUnit;
    @BindView(R.id.sheet_bottom_layout)
    LinearLayout mDesignBottom;
    @BindView(R.id.start_cycling)
    ImageButton start_cycling;
    @BindView(R.id.sheet_bottom_status)
    ImageView mSheetBottomStatus;
    @BindView(R.id.layout)
    FrameLayout mMapLayout;

    /**
     * Hint popup shown above the finish control while it is being held down.
     */
    private PopupWindow destroyCyclingPopup;
    /**
     * Runs the one-second hold animation; it is null whenever no hold is in progress.
     */
    private ValueAnimator destroyCyclingValue;
    /**
     * Natural size of the popup, measured once in initView and used to centre it over the finish
     * control.
     */
    private int popupWidth, popupHeight;
    /**
     * Reused buffer that getLocationOnScreen fills with the finish control's screen x and y.
     */
    private int[] location;
    private MapAllAdapter mapAllAdapter;
    private BottomSheetBehavior<LinearLayout> bottomSheetBehavior;
    /**
     * The ride being recorded; at start it is replaced by the Hawk copy when one exists.
     */
    private GoBikeDataBean goBikeDataBean;
    private PromptDialog promptDialog;
    private PromptDialog coursePromptDialog;
    /**
     * Read once in initView; when false, displayed speeds and distances go through the DataUtils
     * conversions.
     */
    private boolean isKm;
    /**
     * Created at each start, or taken from a saved ride of the same bike; setData and setAltitude
     * append to these lists only while recording.
     */
    private List<Double> realTimeSpeedList;
    private List<Double> altitudeList;
    private String bikeId;
    private String bleMac;
    /**
     * Intent extra; a value of 1 makes processLogic press the start button by code.
     */
    private int recover;

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Screen;
    }

    @Override
    protected MapAllPresenter<MapAllView> createPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // On API 26 an activity that isTranslucentOrFloating() reports as translucent or floating
        // cannot request a fixed orientation, so portrait is only requested in the other cases.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        goBikeDataBean = new GoBikeDataBean();
        isKm = Global.isKm();
        createPresenter().setKm(isKm);
        mSpeedUnit.setText(getString(isKm ? R.string.ble_unit_type_o4 : R.string.ble_unit_type_13));
        // The grid is built from the presenter's list; later code reads items 0 to 8 by index, so
        // that list must hold at least nine items.
        mapAllAdapter = new MapAllAdapter(createPresenter().getBikeTrackDetails());
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mBleRecyclerView.setLayoutManager(manager);
        mBleRecyclerView.setAdapter(mapAllAdapter);
        GridLayoutItemDecoration gridLayoutItemDecoration =
                new GridLayoutItemDecoration(this, R.color.main_color_D8D8D8, false, true, SizeUtils.dp2px(6), SizeUtils.dp2px(14));
        mBleRecyclerView.addItemDecoration(gridLayoutItemDecoration);

        View popupView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.popup_window_map_hint, null);
        destroyCyclingPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        destroyCyclingPopup.setOutsideTouchable(true);
        // Measuring with unspecified specs gives the popup's natural size before it is ever shown;
        // destroyCyclingClick needs that size to place it.
        popupView.measure(0, 0);
        popupWidth = popupView.getMeasuredWidth();
        popupHeight = popupView.getMeasuredHeight();
        location = new int[2];
        // This tag value means "recording"; isStop compares against it, and the cast in isStop
        // relies on the tag being set here first.
        mStop.setTag(R.string.stop_cycling);
        bleMac = getIntent().getStringExtra("bleMac");
        bikeId = getIntent().getStringExtra("bikeId");
        recover = getIntent().getIntExtra("recover", 0);
    }

    @Override
    public String getBikeId() {
        // Falls back to the saved "ACTION_KEY_BIKE_ID" only when a user is logged in and no id
        // came with the intent; the result is cached in the field and may still be null.
        if (isLogin(false) && TextUtils.isEmpty(bikeId)) {
            bikeId = Hawk.get("ACTION_KEY_BIKE_ID");
        }
        return bikeId;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        BleApiClient.getInstance().addBleWriteNotifyListener(createPresenter());
        BleApiClient.getInstance().addBleStateChangeListener(createPresenter());
        // Shows the current connection state at once instead of waiting for the first BLE state
        // change.
        onBleDisConnected(isConnect());
        //是否完成骑行对话框
        promptDialog = new PromptDialog(this).setMsg(getString(R.string.cycling_is_finish_hint))
                .setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
                    @Override
                    public void onPromptConfirm() {
                        // Clears both saved ride entries, so the next start begins a fresh ride
                        // rather than resuming this one.
                        Hawk.put("GO_BIKE_DATA", null);
                        Hawk.put("GO_BIKE_DATA_LATLNGS", null);
                        onBackPressed();
                    }

                    @Override
                    public void onPromptCancel() {

                    }
                });
        // The tutorial page opens from the cancel button; confirm only closes the dialog.
        coursePromptDialog = new PromptDialog(getBaseActivity()).setMsg(getString(R.string.go_course_hint))
                .setConfirmVis(true)
                .setConfirmStr(getString(R.string.go_course_confirm))
                .setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
                    @Override
                    public void onPromptConfirm() {

                    }

                    @Override
                    public void onPromptCancel() {
                        ActivityUtils.startActivity(GoCourseH5Activity.class);
                    }
                });
        // Resumes a saved ride by simulating a tap. This works only if setListener has already
        // attached the start listener.
        if (recover == 1) {
            start_cycling.performClick();
        }
    }

    @Override
    public void onClickLeftCtv() {
        // A hidden start layout means a ride is running, so leaving asks for confirmation first.
        if (mStartLayout.getVisibility() == View.GONE) {
            promptDialog.show();
        } else {
            onBackPressed();
        }
    }

    //物理返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and handled the same way as the close button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onClickLeftCtv();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setListener() {
        //底部弹窗
        bottomSheetBehavior = BottomSheetBehavior.from((LinearLayout) findViewById(R.id.sheet_bottom_layout));
        // The sheet starts expanded. The peek height is captured once and used by onSlide.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        int peekHeight = bottomSheetBehavior.getPeekHeight();
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        mSheetBottomStatus.setImageResource(R.mipmap.go_down);
                    }
                    break;
                    case BottomSheetBehavior.STATE_COLLAPSED: {
                        mSheetBottomStatus.setImageResource(R.mipmap.go_up);
                    }
                    break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMapLayout.getLayoutParams();
                // The map's bottom margin follows the sheet: offset 0 (collapsed) gives
                // peekHeight, and offset 1 gives the sheet's full height. For example, peek 200,
                // sheet 800 and offset 0.5 give 200 + 0.5 × 600 = 500.
                layoutParams.bottomMargin = (int) (peekHeight + slideOffset * (mDesignBottom.getMeasuredHeight() - peekHeight));
                mMapLayout.setLayoutParams(layoutParams);

            }
        });
        setOnClick(R.id.sheet_bottom_status, o -> sheet_bottom_statusClick());
        setOnClick(R.id.close, o -> onClickLeftCtv());
        // The finish control has no click handler; the long-press logic lives in onTouch.
        mDestroyCycling.setOnTouchListener(this);
        //开始骑行打点
        setOnClick(start_cycling, o -> {
            locationUse();
            String bikeId = getBikeId();
            // A saved ride takes precedence over the in-memory bean.
            if (Hawk.get("GO_BIKE_DATA") != null) {
                goBikeDataBean = Hawk.get("GO_BIKE_DATA");
            }
            // Login and connection are checked only when there is no bike id or the saved ride
            // belongs to another bike; resuming the same bike skips both checks.
            if (TextUtils.isEmpty(bikeId) || !goBikeDataBean.getBikeId().equals(bikeId)) {
                if (!isLogin(true)) {
                    return;
                }
                if (!isConnect()) {
                    ToastUtils.showLong(R.string.error_19);
                    return;
                }
            }
            //首次骑行时先显示教程提示
            if (!Hawk.<Boolean>get("ACTION_GO_COURSE", false)) {
                Hawk.put("ACTION_GO_COURSE", true);
                coursePromptDialog.show();
                return;
            }

            altitudeList = new ArrayList<>();
            realTimeSpeedList = new ArrayList<>();
            // A same-bike saved ride keeps its lists, so maximum speed and the altitude extremes
            // continue from before. Otherwise the bean and saved track points are cleared and a
            // new start time is stamped.
            if (Hawk.get("GO_BIKE_DATA") != null &&
                    !TextUtils.isEmpty(bikeId) &&
                    goBikeDataBean.getBikeId().equals(bikeId)) {
                altitudeList = goBikeDataBean.getAltitudeList();
                realTimeSpeedList = goBikeDataBean.getRealTimeSpeedList();
            } else {
                goBikeDataBean.clearData();
                Hawk.put("GO_BIKE_DATA_LATLNGS", null);
                goBikeDataBean.setCyclingStartTime(System.currentTimeMillis());
            }
            goBikeDataBean.setBikeId(bikeId);
            // The ride is saved with the current bike id before the presenter starts sending data.
            Hawk.put("GO_BIKE_DATA", goBikeDataBean);
            // Hiding the start layout is what isStop and onBleDisConnected read as "riding".
            mStartLayout.setVisibility(View.GONE);
            mDestroyLayout.setVisibility(View.VISIBLE);
            createPresenter().start();
        });


        setOnClick(mStopLayout, o -> {
            //先判断蓝牙是否连接
            if (!isConnect()) {
                ToastUtils.showLong(R.string.error_19);
                return;
            }
            // Toggles between recording and paused; it needs a connected bike so that the state
            // stays in step with the device.
            handlerStop(!isStop());
        });

    }

    private boolean isLogin(boolean isShow) {
        // A null user means logged out. With isShow true, the user also gets a toast and is taken
        // to LoginActivity.
        if (Global.getUserData() == null) {
            if (isShow) {
                ToastUtils.showLong(getString(R.string.please_login));
                ActivityUtils.startActivity(LoginActivity.class);
            }
            return false;
        }
        return true;
    }

    /**
     * 骑行状态，暂停时为 false
     */
    @Override
    public boolean isStop() {
        if (mStartLayout.getVisibility() == View.VISIBLE) {//还没开始骑行
            return false;
        }
        return (int) mStop.getTag() == R.string.stop_cycling;
    }

    /**
     * 切换 暂停/继续 按钮状态
     */
    private void handlerStop(boolean stop) {
        // false sets the paused state (continue icon, keep_on_cycling tag); true restores the
        // recording state.
        if (!stop) {
            mStop.setTag(R.string.keep_on_cycling);
            mStop.setImageResource(R.mipmap.icon_continue);
            mStop.setBackgroundResource(R.drawable.color_6fc7ac_oval_bg);
        } else {
            mStop.setTag(R.string.stop_cycling);
            mStop.setImageResource(R.mipmap.icon_pause);
            mStop.setBackgroundResource(R.drawable.color_dbdfe8_oval_bg);
        }
    }

    /**
     * Called on every start tap; it does nothing in this class.
     */
    public void locationUse() {
    }

    /**
     * Sets both the unit label and the formatted value of one grid cell.
     */
    private void handlerCarBleBean(CarBleBean m, double value) {
        m.unit = getUnit(value);
        m.name = getString(R.string.ble_unit_type_11, getNum(value));
    }

    private double getNum(double value) {
        if (isKm) {
            // In km mode, values below 1000 are shown as they are, and larger ones are divided by
            // 1000, so 1500 becomes 1.5 under the larger unit chosen in getUnit.
            return value < 1000 ?
                    value :
                    value / 1000;
        }
        return DataUtils.getElevation(value);
    }

    private String getUnit(double value) {
        if (isKm) {
            return value < 1000 ?
                    getString(R.string.ble_unit_type_10) :
                    getString(R.string.ble_unit_type_o2);
        }
        return getString(R.string.ble_unit_type_17);
    }

    @Override
    public void setAltitude(double altitude) {
        // Readings are dropped before start and while paused.
        if (!isStop()) {
            return;
        }
        altitudeList.add(altitude);
        //海拔高度
        double max = Collections.max(altitudeList);
        //最低海拔
        double min = Collections.min(altitudeList);
        CarBleBean altitudeItem = mapAllAdapter.getData().get(6);
        handlerCarBleBean(altitudeItem, max);
        // uploadNum keeps the raw value for upload, formatted the same way whatever display unit
        // is in use.
        altitudeItem.uploadNum = getString(R.string.ble_unit_type_14, max);

        //海拔爬升
        double up = max - min;
        CarBleBean climbItem = mapAllAdapter.getData().get(7);
        handlerCarBleBean(climbItem, up);
        climbItem.uploadNum = getString(R.string.ble_unit_type_14, up);
        mapAllAdapter.notifyDataSetChanged();
        goBikeDataBean.setAltitudeList(altitudeList);
        // The ride is saved after every reading so that it can be resumed later.
        Hawk.put("GO_BIKE_DATA", goBikeDataBean);
    }

    /****停止骑行****/
    protected void finishCar() {
        // Pausing first makes isStop false, so later setData and setAltitude calls leave the grid
        // unchanged while the upload is under way.
        handlerStop(false);
        BikeTrackBody body = new BikeTrackBody();
        // Grid positions map to fields: 0 max speed, 1 average speed, 2 mileage, 3 carbon, 4 ride
        // time, 5 calories, 6 altitude, 7 climb, 8 economy tree.
        body.altitudeHeight = getName(6);
        body.altitudeUp = getName(7);
        body.avgSpeed = getName(1);
        body.calorie = getName(5);
        body.carbonEmission = getName(3);
        body.economyTree = getName(8);
        body.maxSpeed = getName(0);
        body.mileage = getName(2);
        body.ridingTime = getName(4);
        createPresenter().finish(body);
    }

    public String getName(int position) {
        // Returns the upload string, not the displayed name, so unit conversion never reaches the
        // upload.
        return mapAllAdapter.getData().get(position).uploadNum;
    }

    @Override
    public void bike_track_success() {
        // Returns the screen to its pre-ride state (recording tag, start layout visible, progress
        // reset) and replaces the grid with a fresh list from the presenter.
        handlerStop(true);
        mSpeedNum.setText("0");
        mStartLayout.setVisibility(View.VISIBLE);
        mDestroyLayout.setVisibility(View.GONE);
        mDestroyCyclingImg.setImageResource(R.mipmap.icon_over_n);
        mDestroyCyclingImg.setBackgroundResource(R.drawable.color_ef4c5c_oval_bg);
        mDestroyCyclingProgress.setVisibility(View.INVISIBLE);
        mDestroyCyclingProgress.setProgress(0);
        mapAllAdapter.setList(createPresenter().getBikeTrackDetails());
    }

    @Override
    public void bike_track_fail() {
        // The screen stays on the paused ride, so the user can hold the finish control again to
        // retry.
        mDestroyCyclingImg.setImageResource(R.mipmap.icon_over_n);
    }

    @Override
    public void setData(int count, float mileage, float speed) {
        // Data is ignored before start and while paused.
        if (!isStop()) {
            return;
        }
        // Only displayed values are converted to mph; every uploadNum below is built from the raw
        // mileage and speed.
        float showMileage = isKm ? mileage : (float) DataUtils.getRawMph(mileage);
        realTimeSpeedList.add((double) speed);
        //最大速度
        double max = Collections.max(realTimeSpeedList);
        handlerOtherCarBleBean(0, isKm ? max : DataUtils.getRawMph((float) max),
                getString(R.string.ble_unit_type_11, max));
        //实时速度
        mSpeedNum.setText(getString(R.string.ble_unit_type_11, isKm ? speed : DataUtils.getRawMph(speed)));
        //总平均速度
        double allTime = DataUtils.getAllTime(count);
        double valueM = mileage;
        // The displayed average uses the converted mileage, while the uploaded average uses the
        // raw mileage over the same time.
        handlerOtherCarBleBean(1, DataUtils.getAvgSpeed(showMileage, allTime),
                getString(R.string.ble_unit_type_14, DataUtils.getAvgSpeed(valueM, allTime)));
        //总里程
        handlerOtherCarBleBean(2, showMileage, getString(R.string.ble_unit_type_14, mileage));
        //碳排放
        handlerOtherCarBleBean(3, DataUtils.getCarbonEmission(valueM),
                getString(R.string.ble_unit_type_11, DataUtils.getCarbonEmission(valueM)));
        //骑行时间
        CarBleBean rideTimeItem = mapAllAdapter.getData().get(4);
        // Ride time shows the same string it uploads.
        rideTimeItem.name = DataUtils.stringForTime(count);
        rideTimeItem.uploadNum = rideTimeItem.name;
        //骑行卡路里
        if (createPresenter().uwCalories != 0) {
            handlerOtherCarBleBean(5, (float) createPresenter().uwCalories / 1000,
                    getString(R.string.ble_unit_type_11, (float) createPresenter().uwCalories / 1000));
        } else {
            handlerOtherCarBleBean(5, DataUtils.getCalorie(valueM),
                    getString(R.string.ble_unit_type_11, DataUtils.getCalorie(valueM)));
        }
        //经济树
        CarBleBean economyTreeItem = mapAllAdapter.getData().get(8);
        economyTreeItem.name = getString(R.string.ble_unit_type_11, DataUtils.getEconomyTree(valueM));
        economyTreeItem.uploadNum = economyTreeItem.name;
        mapAllAdapter.notifyDataSetChanged();

        // The ride is saved on every update, so a later start of the same bike can resume from
        // these values.
        goBikeDataBean.setStartTime(count);
        goBikeDataBean.setMileage(mileage);
        goBikeDataBean.setRealTimeSpeedList(realTimeSpeedList);
        if (createPresenter().uwCalories != 0) {
            goBikeDataBean.setUwCalories(createPresenter().uwCalories);
        }
        Hawk.put("GO_BIKE_DATA", goBikeDataBean);
    }

    private void handlerOtherCarBleBean(int position, double value, String uploadNum) {
        CarBleBean m = mapAllAdapter.getData().get(position);
        // The display name is always formatted with ble_unit_type_11; the cell's unit label is
        // left as it was.
        m.name = getString(R.string.ble_unit_type_11, value);
        m.uploadNum = uploadNum;
    }

    @Override
    public void onBleDisConnected(boolean isConnected) {
        mBleStatus.setChecked(isConnected);
        if (isConnected) {
            mBleStatus.setText(getString(R.string.pic_home_bluetooth_n));
        } else {
            mBleStatus.setText(getString(R.string.pic_home_bluetooth_p));
        }

        // Losing the connection mid-ride forces a pause; reconnecting does not resume on its own.
        if (mStartLayout.getVisibility() == View.GONE && !isConnected) {
            handlerStop(false);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the slide-down exit animation instead of the default one.
        overridePendingTransition(0, R.anim.close_activity_bottom_anim);
    }

    private void destroyCyclingClick() {
        mDestroyCycling.getLocationOnScreen(location);
        // The popup is centred horizontally over the control, with its bottom 5dp above it. For
        // example, a control at x 300 with width 100 and a popup width of 160 gives x = 300 + 50 −
        // 80 = 270.
        destroyCyclingPopup.showAtLocation(mDestroyCycling, Gravity.NO_GRAVITY,
                location[0] + mDestroyCycling.getWidth() / 2 - popupWidth / 2,
                location[1] - popupHeight - SizeUtils.dp2px(5));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDestroyCyclingProgress.setProgress(0);
                destroyCyclingClick();
                // The progress runs from 0 to 100 over 1000 ms; reaching 100 finishes the ride.
                destroyCyclingValue = ValueAnimator.ofFloat(0, 100);
                destroyCyclingValue.setDuration(1000);
                //长按满一秒后结束骑行
                destroyCyclingValue.addUpdateListener(animation -> {
                    float progress = (float) animation.getAnimatedValue();
                    mDestroyCyclingProgress.setProgress((int) progress);
                    if (progress >= 100) {
                        // The animator is cancelled and cleared from inside its own listener
                        // before finishCar runs, so finishCar is called once per hold.
                        closeDestroyCyclingValue();
                        finishCar();
                    }
                });

                mDestroyCyclingProgress.setVisibility(View.VISIBLE);
                mDestroyCyclingImg.setImageResource(R.mipmap.icon_over_touch_n);
                mDestroyCyclingImg.setBackgroundResource(R.drawable.color_d63e4d_oval_bg);
                destroyCyclingValue.start();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release before the progress reaches 100 cancels the animation without
                // finishing the ride.
                closeDestroyCyclingValue();
                mDestroyCyclingProgress.setVisibility(View.INVISIBLE);
                mDestroyCyclingImg.setImageResource(R.mipmap.icon_over_n);
                mDestroyCyclingProgress.setProgress(0);
                break;

        }
        // Returning true keeps this view receiving the rest of the gesture, which is how ACTION_UP
        // and ACTION_CANCEL arrive here.
        return true;
    }

    private void closeDestroyCyclingValue() {
        destroyCyclingPopup.dismiss();
        // The null check matters because ACTION_UP can arrive after a completed hold has already
        // cleared the animator.
        if (destroyCyclingValue != null) {
            destroyCyclingValue.cancel();
        }
        destroyCyclingValue = null;
    }

    private void sheet_bottom_statusClick() {
        // Any state other than expanded, hidden included, leads to expanding the sheet.
        if (isExpanded()) {
            collapseSlidBottomPanel();
        } else {
            expandSlideBottomPanel();
        }
    }

    @Override
    public boolean isConnect() {
        List<BleDevice> connectedDevice = BleManager.getInstance().getAllConnectedDevice();
        // Falls back to the saved "ACTION_KEY_BIKE_MAC" only when a user is logged in and no MAC
        // came with the intent.
        if (isLogin(false) && TextUtils.isEmpty(bleMac)) {
            bleMac = Hawk.get("ACTION_KEY_BIKE_MAC");
        }
        if (TextUtils.isEmpty(bleMac) || null == connectedDevice) {
            return false;
        }
        // Connected means that some connected device's MAC equals bleMac exactly; String.equals is
        // case-sensitive.
        for (BleDevice bleDevice : connectedDevice) {
            if (null != bleDevice && bleDevice.getMac().equals(bleMac)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    /**
     * These helpers read or set the sheet state directly; the expanded and collapsed callbacks
     * also swap the arrow icon.
     */
    public boolean isHidden() {
        return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN;
    }

    public boolean isExpanded() {
        return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    public boolean isCollapse() {
        return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED;
    }

    public void hideSlideBottomPanel() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public void expandSlideBottomPanel() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void collapseSlidBottomPanel() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
