/*
 * Runs a bike settings screen over BLE and a remote API. init registers this presenter for BLE
 * state and notify callbacks and sends a 0x37 request. Each notification is parsed into a lazily
 * created BleAnalyseBean. Its ble31 block is cached in Hawk under the bike id and passed to the
 * view. Six of the setting methods send 0x32 frames only after a bean exists; before that they
 * resend the 0x37 read. Gear speeds come from 0x3C notifications or setSpeed, prefill the popup,
 * and the user's choice goes out as 0x3B.
 */
package com.selleno.aventon.modules.car.set.novel;

import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import androidx.lifecycle.LifecycleOwner;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.ble.BleAnalyseBean;
import com.selleno.aventon.ble.BleApiClient;
import com.selleno.aventon.ble.BleStateChangeListener;
import com.selleno.aventon.ble.BleWriteNotifyListener;
import com.selleno.aventon.ble.CmdUtils;
import com.selleno.aventon.ble.Commands;
import com.selleno.aventon.ble.SendDataUtils;
import com.selleno.aventon.modules.car.popupwindow.GearSpeedPopupWindow;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.ModelConfBean;
import com.selleno.aventon.send.LoginEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class BleNewSetPresenter extends BasePresenter<BleNewSetView> implements BleWriteNotifyListener, BleStateChangeListener {

    /**
     * Retry counters for failed 0x37 writes. They are never reset here, so each branch
     * retries at most 3 times per presenter.
     */
    private int CMD_BLE_30_Num_1 = 0;
    private int CMD_BLE_30_Num_2 = 0;
    /**
     * Stays null until the first notification arrives. While it is null, the setting clicks resend
     * 0x37 instead of writing, and onWriteFailure takes its first retry branch.
     */
    private BleAnalyseBean bleAnalyseBean;

    /**
     * Gear speeds used to prefill the popup. They come from setSpeed or from a 0x3C
     * notification.
     */
    private int speed1;
    private int speed2;
    private int speed3;
    private int speed4;
    private int speed5;

    /**
     * Only stores the values. The popup reads them when it opens, and a later 0x3C notification
     * overwrites them.
     */
    public void setSpeed(int speed1 , int speed2,int speed3,int speed4,int speed5){
        this.speed1 = speed1;
        this.speed2 = speed2;
        this.speed3 = speed3;
        this.speed4 = speed4;
        this.speed5 = speed5;

    }
    /**
     * The constructor is empty because mApi is set after construction, through
     * BasePresenter_MembersInjector.injectMApi.
     */
    @Inject
    public BleNewSetPresenter() {
    }


    public void model_conf(String bike_model_id){

        // get() must be non-null here, since its activity is read directly. bindToLifecycle ends
        // the request with the activity, and results arrive on the main thread. The error callback
        // is empty, so an error code leaves the view untouched.
        mApi.getReq().model_conf(bike_model_id).observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<ModelConfBean>>() {
                    @Override
                    protected void onAppErrorCode(int code, String msg) {}

                    @Override
                    public void onNext(List<ModelConfBean> modelConfBeans) {
                        if(get() != null){
                            get().modelConfSuccess(modelConfBeans,true);
                        }
                    }
                });
    }

    public void bike_bind_id(String bikeId){
        // The BLE link is dropped before the request starts, and a LoadingDialog is shown while it
        // runs.
        BleApiClient.getInstance().disconnect();
        mApi.getReq().bike_bind_id(bikeId)
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>(new LoadingDialog(get().getBaseActivity())) {
                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }

                    @Override
                    public void onNext(String s) {
                        ToastUtils.showLong(R.string.unbund_car_success);

                        LoginEvent loginEvent = new LoginEvent();
                        // The response is read as a number. For example "3" stores flag 1 in Hawk
                        // under ACTION_KEY_BIKE_LIST and in the event, while "" or "0" stores 2.
                        if (!TextUtils.isEmpty(s) && Integer.parseInt(s)>0){
                            Hawk.put("ACTION_KEY_BIKE_LIST", 1);
                            loginEvent.is_request_bike_user_list = 1;
                        }else {
                            Hawk.put("ACTION_KEY_BIKE_LIST", 2);
                            loginEvent.is_request_bike_user_list = 2;
                        }

                        // The event also sets isStopBleDisposable before going out on RxBus. Only
                        // after that does the screen close through a back press.
                        loginEvent.isStopBleDisposable = true;
                        RxBus.send(loginEvent);

                        if(get() != null){
                            get().getBaseActivity().onBackPressed();
                        }
                    }
                });
    }


    public void init() {
        // Both listeners are added before the first read goes out, so that its reply reaches
        // onCharacteristicChanged.
        BleApiClient.getInstance().addBleStateChangeListener(this);
        BleApiClient.getInstance().addBleWriteNotifyListener(this);
        CMD_BLE_30();
    }


    /**
     * The opening read: 0x37, whose answer 0x38 starts this screen's read chain. Nothing is
     * sent while disconnected.
     */
    private void CMD_BLE_30() {
        // get() must be non-null here. isConnect is read from the view rather than from
        // BleApiClient.
        if (get().isConnect()) {
            BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_37, SendDataUtils.CMD_BLE_37(1)));
        }
    }

    /**
     * 限速控制
     */
    public void rateLimitingSend(int speed) {
        // Unlike the other setting methods, this one has no bean check. Index 3 goes straight to
        // write, which still does nothing while disconnected.
        write(3,speed);
    }

    /**
     * 电源档
     */
    public void powerGearClick(boolean powerGear) {
        // The same pattern appears in six click methods. For example, unitClick(1) before any
        // reply is parsed sends 0x37 with argument 1, not 0x32(4,1), and the chosen value is
        // dropped.
        if (bleAnalyseBean==null){
            BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_37, SendDataUtils.CMD_BLE_37(1)));
        }else{
            // true maps to 0 and false to 1.
            write(5,powerGear?0:1);
        }
    }

    /**
     * 单位
     */
    public void unitClick(int  selected){
        if (bleAnalyseBean==null){
            BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_37, SendDataUtils.CMD_BLE_37(1)));
        }else{
            write(4,selected);
        }
    }


    /**
     * 背光灯
     */
    public void backLightClick(int level){
        if (bleAnalyseBean==null){
            BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_37, SendDataUtils.CMD_BLE_37(1)));
        }else{
            write(7,level);
        }
    }


    /**
     * 自动关机
     */
    public void turnOffTimeClick(int turnOffTime){
        if (bleAnalyseBean==null){
            BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_37, SendDataUtils.CMD_BLE_37(1)));
        }else{
            write(2,turnOffTime);
        }
    }

    /**
     * 起步保护
     */
    public void starToverZeroClick(int speed){
        if (bleAnalyseBean==null){
            BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_37, SendDataUtils.CMD_BLE_37(1)));
        }else{
            write(8,speed);
        }
    }

    /**
     * 档位速度设置
     */
    private void GearSpeed(int one,int two,int three,int four,int five){
        // Unlike write, this sends without checking the connection. A failed 0x3B write is only
        // logged in onWriteFailure.
        BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_3B, SendDataUtils.CMD_BLE_3B(one, two, three, four, five)));
    }



    /**
     * 定速巡航
     */
    public void cruiseSwitchClick(int enabled){
        if (bleAnalyseBean==null){
            BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_37, SendDataUtils.CMD_BLE_37(1)));
        }else{
            write(9,enabled);
        }
    }

    /**
     * 写入数据
     */
    private void write(int index , int value){
        // A 0x32 frame holds a setting index and a value. The indexes are 2 auto-off, 3 speed
        // limit, 4 unit, 5 power gear, 7 backlight, 8 start protection, 9 cruise.
        if(!get().isConnect()){
            return;
        }
        BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_32,SendDataUtils.CMD_BLE_32(index,value)));
    }

    @Override
    public void onStartConnect(boolean isActive) {
    }

    @Override
    public void onConnectFail(boolean isActive, BleDevice bleDevice) {

    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice) {
        // Only a device whose MAC equals the view's bikeMac counts. Reconnecting to it sends the
        // opening 0x37 read again.
        if (bleDevice != null && bleDevice.getMac().equals(get().bikeMac())) {
            get().onConnectSuccess();
            CMD_BLE_30();
        }
    }

    @Override
    public void onDisConnected(boolean isActive, BleDevice bleDevice) {
        if (get()!= null){
            get().onDisConnected();
        }
    }

    @Override
    public void onWriteSuccess(int current, int total, byte[] justWrite) {

    }

    @Override
    public void onWriteFailure(BleException exception, int writeCMD) {
        // Only 0x37 failures are retried. For example, three failures before any reply resend
        // 0x37(1) three times, and a fourth sends nothing. Once a bean exists, the argument-2
        // branch uses its own counter.
        if (writeCMD == Commands.CMD_BLE_37) {
            if (bleAnalyseBean==null && CMD_BLE_30_Num_1 < 3) {
                BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_37, SendDataUtils.CMD_BLE_37(1)));
                CMD_BLE_30_Num_1++;
            }else if(bleAnalyseBean !=null && CMD_BLE_30_Num_2 <3){
                BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_37, SendDataUtils.CMD_BLE_37(2)));
                CMD_BLE_30_Num_2++;
            }
        }
        if (writeCMD == Commands.CMD_BLE_3B){
            Log.e("TAG", "onWriteFailure: CMD_BLE_3B ");
        }
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        // The first frame creates the bean and seeds ble31 from the Hawk entry saved under this
        // bike id, so cached settings reach the view before fresh data overwrites them.
        if(bleAnalyseBean==null) {
            bleAnalyseBean = new BleAnalyseBean();
            BleAnalyseBean.Ble31 Ble31 = (BleAnalyseBean.Ble31) Hawk.get(get().bikeId());
            if (Ble31 != null) {
                bleAnalyseBean.ble31 = Ble31;
            }
        }
        // The bean is passed as both receiver and argument. A false return drops the frame before
        // dispatch.
        if(!bleAnalyseBean.resolvingBleData(data, bleAnalyseBean)) return;
        // data[1] holds the command byte, and shorter frames are not dispatched.
        if(data.length >= 2){
            switch (data[1]){
                case Commands.CMD_BLE_33:
                case Commands.CMD_BLE_38:
                    //收到可连接
                    if(get() != null){
                        get().onConnectSuccess();
                        get().reply_ble(bleAnalyseBean.ble31);
                        // Status 4 in a 0x33 frame sends a 0x37 request with argument 1.
                        if (data[1] == Commands.CMD_BLE_33 && data[3]==4){
                            BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_37, SendDataUtils.CMD_BLE_37(1)));
                        }
                    }
                    // Status 1 in either a 0x33 or a 0x38 frame requests 0x37 with argument 2.
                    // This runs even when the view is gone, and the bean is saved after it.
                    if(data[3] == 1){
                        BleApiClient.getInstance().write(CmdUtils.cmdSum(Commands.CMD_BLE_37, SendDataUtils.CMD_BLE_37(2)));
                    }
                    saveBleBean();
                    break;
                case Commands.CMD_BLE_3C:
                    // Bytes are signed in Java, so a byte of 0x80 becomes a speed of -128.
                    speed1= data[3];
                    speed2= data[4];
                    speed3= data[5];
                    speed4= data[6];
                    speed5= data[7];
                    break;
                default:
                    break;
            }
        }
    }

    public void setGearSpeed(){
        popwindowGearSpeed();
    }

    private void popwindowGearSpeed(){
        GearSpeedPopupWindow gearSpeedPopupWindow = new GearSpeedPopupWindow(get().getBaseActivity());
        gearSpeedPopupWindow.setOnChooseSpeedDataListener((one, two, three, four, five) -> GearSpeed(one, two, three, four, five));
        // The popup is anchored at the bottom centre of the R.id.main view. Its sliders are filled
        // from the speed fields after it is shown.
        gearSpeedPopupWindow.showAtLocation((android.view.View) get().getBaseActivity().findViewById(R.id.main),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        gearSpeedPopupWindow.setProgressValue(speed1,speed2,speed3,speed4,speed5);

    }



    private void saveBleBean() {
        // The bike id is stamped into ble31 and also used as the Hawk key, which is the same key
        // that onCharacteristicChanged reads back.
        bleAnalyseBean.ble31.bikeId = get().bikeId();
        Hawk.put(bleAnalyseBean.ble31.bikeId, bleAnalyseBean.ble31);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // Every resume sends 0x3B with 0xff in all five slots.
        GearSpeed(0xff,0xff,0xff,0xff,0xff);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Both listeners are removed before super.onDestroy, so BLE callbacks stop reaching this
        // presenter.
        BleApiClient.getInstance().removeBleWriteNotifyListener(this);
        BleApiClient.getInstance().removeBleStateChangeListener(this);
        super.onDestroy(owner);
    }
}
