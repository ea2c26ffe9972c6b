/*
 * Drives the home screen for the rider's bikes: pictures, battery, headlamp, lock and fault state
 * of the selected bike, plus switching bikes and opening settings, help, about and map screens.
 * Item 0 of carDeviceAdapter is treated as the selected bike throughout, and the CarView methods
 * bikeId, bikeMac, modelId, getBleUUID and isConnect read it for the injected CarPresenter. The
 * presenter answers through callbacks such as bike_user_list_success, set_car_ble and reply_ble,
 * which write into the adapters and views. carDeviceBeans keeps the full server list so the
 * one-row device list can be expanded and collapsed. RxBus events, Hawk storage and a cached
 * unfinished ride also feed the screen.
 */
package com.selleno.aventon.modules.car;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BaseFragment;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.enums.TopBarType;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.DataUtils;
import com.selleno.aventon.base.common.utils.LanguageUtils;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.base.common.utils.Utils;
import com.selleno.aventon.base.common.widget.BatteryView;
import com.selleno.aventon.base.common.widget.GridLayoutItemDecoration;
import com.selleno.aventon.base.common.widget.MyAppCompatCheckedTextView;
import com.selleno.aventon.base.common.widget.MyTextView;
import com.selleno.aventon.ble.BleAnalyseBean;
import com.selleno.aventon.ble.BleApiClient;
import com.selleno.aventon.modules.car.about.AboutCarActivity;
import com.selleno.aventon.modules.car.help.HelpActivity;
import com.selleno.aventon.modules.car.prompt.PromptActivity;
import com.selleno.aventon.modules.car.set.BleSetActivity;
import com.selleno.aventon.modules.car.set.novel.BleNewSetActivity;
import com.selleno.aventon.modules.dialog.BleBindDialog;
import com.selleno.aventon.modules.dialog.PromptDialog;
import com.selleno.aventon.modules.login.bind.WatchChooseActivity;
import com.selleno.aventon.modules.login.collection.DataActivity;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.modules.main.MainActivity;
import com.selleno.aventon.modules.map.GaodeMapActivity;
import com.selleno.aventon.modules.map.GoogleMapActivity;
import com.selleno.aventon.modules.map.MyLatLng;
import com.selleno.aventon.network.parameter.bean.CarDeviceBean;
import com.selleno.aventon.network.parameter.bean.GoBikeDataBean;
import com.selleno.aventon.network.parameter.bean.UserData;
import com.selleno.aventon.network.parameter.req.BikeTrackBody;
import com.selleno.aventon.send.BikeInfoEvent;
import com.selleno.aventon.send.LoginEvent;
import com.selleno.aventon.send.MsgHotEvent;
import com.selleno.aventon.send.UploadBleEvent;
import com.selleno.aventon.service.cactus.Cactus;
import com.orhanobut.hawk.Hawk;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Serves as both the fragment and the CarView the presenter calls back into. setListener calls
 * imageCarAdapter.setOnBannerListener directly, so initView must already have created
 * imageCarAdapter; carDeviceAdapter is only read when a listener fires.
 */
public class CarFragment extends BaseFragment<CarView> implements CarView {

    private static final int BLE_RESULTCODE = 8956;
    @BindView(R.id.title_bar)
    ConstraintLayout mTitleBar;
    @BindView(R.id.ble_status)
    AppCompatCheckedTextView mBleStatus;
    @Inject
    CarPresenter presenter;
    @BindView(R.id.headLamp)
    MyAppCompatCheckedTextView mHeadLamp;
    @BindView(R.id.battery)
    MyTextView mBattery;
    @BindView(R.id.batteryImg)
    BatteryView mBatteryImg;
    @BindView(R.id.ble_recycler_view)
    RecyclerView mBleRecyclerView;
    @BindView(R.id.device_recycler_view)
    RecyclerView mDeviceRecyclerView;
    @BindView(R.id.nickName)
    TextView mNickName;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.newDot)
    View mNewDot;
    @BindView(R.id.error_tv)
    TextView mErrorTv;
    @BindView(R.id.carLock)
    AppCompatCheckedTextView mCarLock;
    @BindView(R.id.img_banner)
    Banner banner;
    @BindView(R.id.hintFunction)
    TextView hintFunction;

    private CarBleAdapter carAdapter;
    private CarDeviceAdapter carDeviceAdapter;
    private ImageCarAdapter imageCarAdapter;
    /**
     * Full bike list from the last non-empty bike_user_list_success. onItemClick appends a copy of
     * it after the selected bike when the list is expanded. processLogic starts it as an empty
     * list.
     */
    private List<CarDeviceBean> carDeviceBeans;
    /**
     * Banner pictures of the selected bike. loadCarImg replaces it with the list returned by
     * imageCarAdapter.updateData, and onPageSelected indexes it by banner position, so both must
     * stay the same list.
     */
    List<CarDeviceBean.BikeImgsBean> list = new ArrayList<>();


    private BleBindDialog bleBindDialog;

    @Override
    protected BasePresenter<CarView> createPresenter() {
        return presenter;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_car_test;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleView(mTitleBar);
        bleBindDialog = new BleBindDialog(getActivity());
        imageCarAdapter = new ImageCarAdapter(list, getActivity());
        imageCarAdapter.setPresenter(presenter);
        banner.setAdapter(imageCarAdapter);
        banner.setBannerGalleryEffect(0,8);
        // With a system font scale above 1 the nickname is capped at 6 ems, so enlarged text takes
        // less width in the title bar.
        if (getResources().getConfiguration().fontScale > 1) {
            mNickName.setMaxEms(6);
        }
    }
    /**
     * Time of the last tap on hintFunction and the number of taps in a row that each came within a
     * second of the one before.
     */
    private long clickTime;
    private int clickCount = 0;
    /**
     * Registers Cactus with a visible notification titled with the app name. Tapping that
     * notification relaunches this app's hosting activity.
     */
    protected void startCactus() {
        Log.e("TAG", "startCactus: ");
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        // getLocalClassName is relative to the package, so prefixing the package name rebuilds the
        // hosting activity's full class name.
        ComponentName cn = new ComponentName(Utils.getApp().getPackageName(), Utils.getApp().getPackageName() + "." + requireActivity().getLocalClassName());
        intent.setComponent(cn);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PendingIntent notificationIntent;
        //适配android12
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notificationIntent = PendingIntent.getActivity(requireActivity(), 0, intent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            notificationIntent = PendingIntent.getActivity(requireActivity(), 0, intent, 0);
        }
        // Channel id is the package name plus "_Aventon". Both hide flags are false, so the
        // notification stays visible before and after Android O.
        Cactus.getInstance()
                .setChannelId(Utils.getApp().getPackageName() + "_Aventon")
                .setTitle(requireActivity().getString(R.string.app_name))
                .setContent(requireActivity().getString(R.string.go_hint))
                .setPendingIntent(notificationIntent)
                .hideNotification(false)
                .hideNotificationAfterO(false)
                .setSmallIcon(R.mipmap.ic_launcher)
                .register(Utils.getApp());

    }

    @Override
    protected void setListener() {
        // Opens settings for the selected bike only when one is loaded. Any agreementVerInt other
        // than 1 goes to BleNewSetActivity; version 1, or a null item, goes to BleSetActivity. The
        // bean travels as a Parcelable under "carDeviceBean".
        setOnClick(R.id.setting, o -> {
            if(carDeviceAdapter.getData().size()>0){
                CarDeviceBean carDeviceBean = carDeviceAdapter.getData().get(0);
                System.out.println("carDeviceBean"+(carDeviceBean==null?"为空":carDeviceBean.getBleMac()));
                Bundle bundle = new Bundle();
                bundle.putParcelable("carDeviceBean", carDeviceBean);
                if(carDeviceBean!=null&&carDeviceBean.getAgreementVerInt()!=1) {
                    ActivityUtils.startActivity(bundle,BleNewSetActivity.class);
                }else {
                    ActivityUtils.startActivity(bundle,BleSetActivity.class);
                }
            }
        });

        // A value of 0 or 1 in is_request_bike_user_list reloads the bike list; other values skip
        // the reload. With isStopBleDisposable the Bluetooth badge switches to disconnected before
        // the presenter stops its Bluetooth work. Each subscription here is bound to the
        // fragment's lifecycle.
        RxBus.toObservableAndBindToLifecycle(LoginEvent.class, this).subscribe(event -> {
            if (event.is_request_bike_user_list == 0|| event.is_request_bike_user_list == 1) {
                presenter.request();
            }
            if (event.isStopBleDisposable) {
                ble_status(false);
                presenter.stopBleDisposable();
            }
        });

        // The red dot follows the bike message count, e.g. 2 shows it and 0 hides it.
        RxBus.toObservableAndBindToLifecycle(MsgHotEvent.class, this).subscribe(event -> {
            if (event.msgHotBean.getBikeNum() > 0) {
                mNewDot.setVisibility(View.VISIBLE);
            } else {
                mNewDot.setVisibility(View.GONE);
            }
        });

        // Renames the selected bike (item 0) in place and redraws the list without reloading from
        // the server.
        RxBus.toObservableAndBindToLifecycle(BikeInfoEvent.class, this).subscribe(event -> {
            CarDeviceBean item = carDeviceAdapter.getData().get(0);
            item.carName = event.carName;
            carDeviceAdapter.notifyDataSetChanged();
        });

        RxBus.toObservableAndBindToLifecycle(UploadBleEvent.class, this).subscribe(event -> {
            presenter.setUploadBle(event.isUpload);
        });


        setOnClick(R.id.home_news, o -> {
            ActivityUtils.startActivity(PromptActivity.class);
        });
        // The help screen receives the selected bike's customerId. With no bike loaded, nothing
        // opens.
        setOnClick(R.id.btn_home_course_selector, o -> {
            if(carDeviceAdapter.getData().size()>0){
                CarDeviceBean carDeviceBean = carDeviceAdapter.getData().get(0);
                Bundle bundle = new Bundle();
                bundle.putString("customerId", carDeviceBean.customerId);
                ActivityUtils.startActivity(bundle, HelpActivity.class);
            }
        });

        // Any banner picture opens AboutCarActivity for the selected bike; data and position are
        // not used.
        imageCarAdapter.setOnBannerListener((data, position) -> {
            if(carDeviceAdapter.getData().size()>0){
                CarDeviceBean carDeviceBean = carDeviceAdapter.getData().get(0);
                Bundle bundle = new Bundle();
                bundle.putParcelable("carDeviceBean", carDeviceBean);
                ActivityUtils.startActivity(bundle, AboutCarActivity.class);
            }
        });

        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each newly shown page sends its picture url and the selected bike id to the
                // presenter. bikeId() also stores that id in Hawk as a side effect.
                presenter.changeBikeImg(bikeId(), list.get(position).url);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setOnClick(mHeadLamp, o -> {
            // Sends 0 when the headlamp currently shows checked and 1 otherwise. set_car_ble later
            // sets the checked state from the bike's ble_31 reply.
            presenter.send_CMD_BLE_32(mHeadLamp.isChecked()?0:1);
        });

        // Taps on hintFunction count toward a hidden entry into DataActivity. A tap within 1000 ms
        // of the previous one adds one; a slower tap resets to 0. clickTime starts at 0, so four
        // quick taps give counts 0, 1, 2, 3, and the fourth opens DataActivity and resets the
        // count.
        hintFunction.setOnClickListener(v -> {
            if (System.currentTimeMillis() - clickTime < 1000) {
                clickCount++;
            } else {
                clickCount = 0;
            }
            clickTime = System.currentTimeMillis();
            if (clickCount >= 3) {
                clickCount = 0;
                ActivityUtils.startActivity(DataActivity.class);
            }
        });
        setOnClick(mErrorTv, o -> {
            // Tapping the fault text calls the presenter's bike_code.
            presenter.bike_code();
        });
        setOnClick(R.id.add_car, o -> {
            ActivityUtils.startActivity(WatchChooseActivity.class);
        });
        mRefresh.setOnRefreshListener(refreshLayout -> {
            // finishRefresh(5000) schedules the spinner to stop after 5000 ms even without a
            // reply. The query is sent only while the selected bike is connected. getRefresh hands
            // this same layout to the presenter.
            mRefresh.finishRefresh(5000);
            if(isConnect())
                presenter.send_CMD_BLE_30();
        });
        mCarLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends 0 when the lock shows checked and 1 otherwise. The checked state comes
                // from ble_31.lockCarStatus in set_car_ble.
                presenter.send_CMD_BLE_32_6(mCarLock.isChecked()?0:1);
            }
        });

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView != null) {
            // Any touch on the root view collapses an expanded bike list: more than one row means
            // expanded, and onItemClick on position 0 toggles it shut. Returning false leaves the
            // touch to other handlers.
            rootView.setOnTouchListener((view, motionEvent) -> {
                if(carDeviceAdapter.getData().size()>1)
                    onItemClick(carDeviceAdapter,0);
                return false;
            });
        }
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to BleApiClient without filtering by request code.
        BleApiClient.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows the level as text and as a bar, e.g. 76 gives "76%".
     */
    private void initBattery(int battery) {
        mBattery.setText(battery + "%");
        mBatteryImg.setBattery(battery);
    }

    private void setHeadLampText(boolean isCheck) {
        mHeadLamp.setText(getString(isCheck ? R.string.on : R.string.off));
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        carDeviceBeans = new ArrayList<>();
        initBattery(0);
        mHeadLamp.setChecked(false);
        // The first grid is built from presenter.getCarBleBean with all-zero values, shown until
        // set_car_ble supplies real readings.
        carAdapter = new CarBleAdapter(presenter.getCarBleBean(false, 0f, 0f, 0, 0, 0));
        setHeadLampText(mHeadLamp.isChecked());
        // Three columns per row for the Bluetooth reading grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        mBleRecyclerView.setLayoutManager(gridLayoutManager);
        mBleRecyclerView.setAdapter(carAdapter);

        GridLayoutItemDecoration gridItemDecoration= new GridLayoutItemDecoration(getActivity(),R.color.main_color_D8D8D8);

        mBleRecyclerView.addItemDecoration(gridItemDecoration);
        carDeviceAdapter = new CarDeviceAdapter();
        carDeviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, position);
        });
        mDeviceRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDeviceRecyclerView.setAdapter(carDeviceAdapter);
        // Both adapters are created before the presenter starts, because init, request and
        // bike_real_time lead to callbacks such as bike_user_list_success and set_car_ble that
        // write into them.
        presenter.init();
        presenter.request();
        presenter.bike_real_time();
    }

    @Override
    protected void onVisibleToUser() {
        // Each time the screen becomes visible it refreshes the message count and resets the
        // upload flag to false. It also reloads the nickname from Global. The presenter is told it
        // is visible only while the selected bike is connected.
        presenter.msg_hot();
        if (isConnect()) {
            presenter.setInvisibleToUser(true);
        }
        presenter.setUploadBle(false);
        initNickName();
    }

    private void initNickName() {
        UserData userData = Global.getUserData();
        if (userData != null) {
            mNickName.setText(userData.nickName);
        }
    }

    @Override
    protected void onInvisibleToUser() {
        // When hidden, the presenter is told so, and an expanded bike list collapses, so the
        // screen reopens showing only the selected bike.
        presenter.setInvisibleToUser(false);
        if(carDeviceAdapter!=null&&carDeviceAdapter.getData().size()>1)
            onItemClick(carDeviceAdapter,0);
    }

    /**
     * Position 0 toggles expansion of the selected bike. Any other position selects that bike and
     * collapses to it. Example with bikes A, B, C and rows [A]: tapping A sets A.isSelector true
     * and shows [A, A, B, C]. Tapping position 2 then shows [B], reloads B's pictures and connects
     * to B's MAC. Positions past the list end are ignored.
     */
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, int position) {
        if(position>=adapter.getData().size())
            return;

        // This local list shadows the carDeviceBeans field; it becomes the adapter's new data.
        List<CarDeviceBean> carDeviceBeans = new ArrayList<>();
        CarDeviceBean carDeviceBean = (CarDeviceBean) adapter.getData().get(position);
        if (position == 0) {
            carDeviceBean.isSelector = !carDeviceBean.isSelector;
            carDeviceBeans.add(carDeviceBean);
            if (carDeviceBean.isSelector)
                carDeviceBeans.addAll(new ArrayList<>(this.carDeviceBeans));
            carDeviceAdapter.setNewInstance(carDeviceBeans);
        } else {
            // Choosing a bike always collapses the list to that one row before loading its data.
            carDeviceBean.isSelector = false;
            carDeviceBeans.add(carDeviceBean);
            carDeviceAdapter.setNewInstance(carDeviceBeans);
            loadCarImg();
            // Connects to the newly selected bike's MAC, passing true as the presenter's second
            // argument.
            presenter.connectToMac(carDeviceBean.getBleMac(),true);
        }
        // Whatever is now item 0 has its customerId stored in Hawk under "customerId", including
        // after a plain collapse.
        Hawk.put("customerId",carDeviceAdapter.getData().get(0).customerId);
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public BaseActivity<CarView> getBaseActivity() {
        return null;
    }

    @Override
    public boolean isConnect() {
        // Connected means a device in BleManager's connected list has a MAC exactly equal to the
        // selected bike's MAC. The comparison is case-sensitive. An empty MAC, an empty list or no
        // selected bike gives false.
        List<BleDevice> allConnectedDevice = BleManager.getInstance().getAllConnectedDevice();
        if(carDeviceAdapter!=null&&carDeviceAdapter.getData().size()!=0) {
            String bleMac = carDeviceAdapter.getData().get(0).getBleMac();
            if (!TextUtils.isEmpty(bleMac)) {
                if (allConnectedDevice != null)
                    for (BleDevice bleDevice : allConnectedDevice) {
                        if (bleDevice != null && bleDevice.getMac().equals(bleMac)) {
                            return true;
                        }
                    }
            }
        }
        return false;
    }

    /**
     * Returns the selected bike, or null when none is loaded.
     */
    public CarDeviceBean getSelCarDeviceBean(){
        if(carDeviceAdapter!=null&&carDeviceAdapter.getData().size()!=0) {
            return carDeviceAdapter.getData().get(0);
        }
        return null;
    }

    @Override
    public String bikeId() {
        if(carDeviceAdapter!=null&&carDeviceAdapter.getData().size()!=0) {
            // Also saves the selected bike's id in Hawk under "ACTION_KEY_BIKE_ID". Without a bike
            // it returns "", whereas modelId and getBleUUID return null.
            Hawk.put("ACTION_KEY_BIKE_ID",carDeviceAdapter.getData().get(0).id);
            return carDeviceAdapter.getData().get(0).id;
        }
        return "";
    }

    @Override
    public String bikeMac() {
        if(carDeviceAdapter!=null&&carDeviceAdapter.getData().size()!=0) {
            // Saves the bike id (not the MAC) under "ACTION_KEY_BIKE_ID" before returning the MAC.
            Hawk.put("ACTION_KEY_BIKE_ID",carDeviceAdapter.getData().get(0).id);
            return carDeviceAdapter.getData().get(0).getBleMac();
        }
        return "";
    }

    @Override
    public String modelId() {
        if(carDeviceAdapter!=null&&carDeviceAdapter.getData().size()!=0) {
            return carDeviceAdapter.getData().get(0).modelId;
        }
        return null;
    }

    @Override
    public CarDeviceBean.BleUUID getBleUUID() {
        if(carDeviceAdapter!=null&&carDeviceAdapter.getData().size()!=0) {
            return carDeviceAdapter.getData().get(0).getBleUUID();
        }
        return null;
    }

    @Override
    public void bike_user_list_success(List<CarDeviceBean> carDeviceBeans) {
        // A null or empty reply is ignored, so the current selection and full list stay as they
        // were.
        if (carDeviceBeans == null||carDeviceBeans.size() == 0) return;
        this.carDeviceBeans = new ArrayList<>(carDeviceBeans);
        List<CarDeviceBean> newArrayList = new ArrayList<>();
        {
            // Prefers the bike whose id matches Global.getBikeId(); the first match wins.
            String bikeId = Global.getBikeId();
            if(!TextUtils.isEmpty(bikeId)){
                for (int i = 0; i < carDeviceBeans.size(); i++) {
                    if(carDeviceBeans.get(i).id.equals(bikeId)){
                        newArrayList.add(carDeviceBeans.get(i));
                        break;
                    }
                }
            }
        }
        if(newArrayList.size() == 0)
            newArrayList = this.carDeviceBeans.subList(0, 1);//默认获取第一辆车
        // A new list clears any "ACTION_KEY_STOP_BIKE" entry in Hawk.
        Hawk.delete("ACTION_KEY_STOP_BIKE");
        carDeviceAdapter.setList(newArrayList);
        // Stores the chosen bike's customerId in Hawk under "customerId", as onItemClick does.
        Hawk.put("customerId",newArrayList.get(0).customerId);
        loadCarImg();
    }

    private void loadCarImg() {
        // With no selected bike, pictures, lock button and the ride prompt are all left unchanged.
        if(carDeviceAdapter.getData().size() ==0)   return;
        CarDeviceBean carDeviceBean = carDeviceAdapter.getData().get(0);
        list = carDeviceBean.getImgs();

        this.list = imageCarAdapter.updateData(list);
        // The banner loops: its start position shows the first picture, which is the default.
        banner.setCurrentItem(banner.getStartPosition(), false);

        // A lockStatus of 0 hides the lock button; any other value shows it.
        if(carDeviceBean.getLockStatus()==0){
            mCarLock.setVisibility(View.GONE);
        }else {
            mCarLock.setVisibility(View.VISIBLE);
        }
        // A ride cached under "GO_BIKE_DATA" is offered for recovery only when it belongs to the
        // bike now selected.
        if(Hawk.get("GO_BIKE_DATA")!=null) {
            GoBikeDataBean goBikeDataBean = Hawk.get("GO_BIKE_DATA");
            if (goBikeDataBean.getBikeId().equals(carDeviceBean.id)) {
                //本地缓存了该车的骑行数据:
                // 骑行里程不少于0.5公里且骑行时间不少于一分钟则出弹窗,否则删除缓存
                if (goBikeDataBean.getMileage() * 1000 < 500 || goBikeDataBean.getStartTime() < 60) {
                    // Both the ride data and its stored coordinates are cleared together.
                    Hawk.put("GO_BIKE_DATA", null);
                    Hawk.put("GO_BIKE_DATA_LATLNGS", null);
                } else {
                    PromptDialog promptDialog = new PromptDialog(requireActivity())
                            .setMsg(getString(R.string.isReconverBike))
                            .setCancelStr(getString(R.string.finish))
                            .setConfirmStr(getString(R.string.reconverBike)).
                                    setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
                                        @Override
                                        public void onPromptConfirm() {
                                            //重新跳入骑行地图
                                            Bundle bundle = new Bundle();
                                            // The selected bike is read again at tap time. If none
                                            // exists, the bundle stays empty and the map still
                                            // opens.
                                            CarDeviceBean carDeviceBean = getSelCarDeviceBean();
                                            if (carDeviceBean != null) {
                                                bundle.putString("bleMac", carDeviceBean.getBleMac());
                                                bundle.putString("bikeId", carDeviceBean.id);
                                                bundle.putInt("recover", 1);
                                            }
                                            // A Chinese locale opens the Gaode map; any other
                                            // locale opens the Google map. Both get recover=1 when
                                            // a bike is found.
                                            if (LanguageUtils.isZh()) {//高德地图
                                                ActivityUtils.startActivity(bundle, GaodeMapActivity.class, R.anim.open_activity_top_anim, 0);
                                            } else {//谷歌地图
                                                ActivityUtils.startActivity(bundle, GoogleMapActivity.class, R.anim.open_activity_top_anim, 0);
                                            }
                                        }

                                        @Override
                                        public void onPromptCancel() {
                                            // Finishing turns the cached ride into a BikeTrackBody
                                            // and uploads it through presenter.bike_track. Climb
                                            // is max minus min altitude, e.g. 120 and 80 give 40.
                                            double maxValue = Collections.max(goBikeDataBean.getAltitudeList());
                                            double minValue = Collections.min(goBikeDataBean.getAltitudeList());
                                            // Average speed is mileage divided by
                                            // DataUtils.getAllTime of the stored getStartTime()
                                            // value.
                                            double allTime = DataUtils.getAllTime(goBikeDataBean.getStartTime());

                                            BikeTrackBody mapDataBean = new BikeTrackBody();

                                            mapDataBean.altitudeHeight = getString(R.string.ble_unit_type_14,maxValue);
                                            mapDataBean.altitudeUp = getString(R.string.ble_unit_type_14,(maxValue-minValue));
                                            mapDataBean.avgSpeed = getString(R.string.ble_unit_type_14,DataUtils.getAvgSpeed(goBikeDataBean.getMileage(), allTime));
                                            // A recorded calorie value is divided by 1000, e.g.
                                            // 25000 gives 25.0. A value of 0 falls back to an
                                            // estimate from mileage.
                                            if (goBikeDataBean.getUwCalories() != 0) {
                                                mapDataBean.calorie = getString(R.string.ble_unit_type_11,goBikeDataBean.getUwCalories() / 1000.0F);
                                            } else {
                                                mapDataBean.calorie = getString(R.string.ble_unit_type_11,DataUtils.getCalorie(goBikeDataBean.getMileage()));
                                            }
                                            mapDataBean.carbonEmission = getString(R.string.ble_unit_type_11,DataUtils.getCarbonEmission(goBikeDataBean.getMileage()));
                                            mapDataBean.economyTree = getString(R.string.ble_unit_type_11,DataUtils.getEconomyTree(goBikeDataBean.getMileage()));
                                            // Maximum speed is the largest value in the cached
                                            // real-time speed list.
                                            mapDataBean.maxSpeed =  getString(R.string.ble_unit_type_11,Collections.max(goBikeDataBean.getRealTimeSpeedList()));
                                            mapDataBean.mileage =  getString(R.string.ble_unit_type_14,goBikeDataBean.getMileage());
                                            // ridingTime formats getStartTime() as a duration,
                                            // while startTime takes getCyclingStartTime() as a
                                            // plain number string.
                                            mapDataBean.ridingTime = DataUtils.stringForTime(goBikeDataBean.getStartTime());
                                            mapDataBean.startTime = String.valueOf(goBikeDataBean.getCyclingStartTime());
                                            mapDataBean.bikeId = goBikeDataBean.getBikeId();
                                            mapDataBean.pointImg = "";
                                            List<MyLatLng> latLngs = Hawk.get("GO_BIKE_DATA_LATLNGS");
                                            // pointList is always non-null; without cached
                                            // coordinates it stays empty. Latitude, longitude and
                                            // timestamp of each point are sent as strings.
                                            mapDataBean.pointList = new ArrayList<>();
                                            if (latLngs != null && !latLngs.isEmpty()) {
                                                for (int i = 0; i < latLngs.size(); i++) {
                                                    BikeTrackBody.PointList pointListBean = new BikeTrackBody.PointList();
                                                    pointListBean.latitude = String.valueOf(latLngs.get(i).latitude);
                                                    pointListBean.longitude = String.valueOf(latLngs.get(i).longitude);
                                                    pointListBean.timestamp = String.valueOf(latLngs.get(i).timestamp);
                                                    mapDataBean.pointList.add(pointListBean);
                                                }
                                            }
                                            presenter.bike_track(mapDataBean);
                                        }
                                    });
                    // The dialog cannot be dismissed, so the user must either recover or finish
                    // the ride.
                    promptDialog.setCancelable(false);
                    promptDialog.show();
                }
            }
        }


    }


    @Override
    public void user_success(UserData userData) {
        // Shows the nickname from the user data the presenter loaded.
        mNickName.setText(userData.nickName);
    }

    @Override
    public void ble_status(boolean isCheck) {
        // Skips the update when the state is unchanged, so repeated reports cause no text changes.
        if (isCheck == mBleStatus.isChecked()) return;
        mBleStatus.setChecked(isCheck);
        if (isCheck) {
            mBleStatus.setText(getString(R.string.pic_home_bluetooth_n));
        } else {
            mBleStatus.setText(getString(R.string.pic_home_bluetooth_p));
        }
    }

    @Override
    public void reply_ble(BleAnalyseBean bleAnalyseBean) {
        // A non-empty ble_08 other than "0000" (any letter case) is reported through
        // bike_exception and shown in the error text. An empty value or "0000" hides the error
        // text.
        if (!TextUtils.isEmpty(bleAnalyseBean.ble_08) && !bleAnalyseBean.ble_08.equalsIgnoreCase("0000")) {
            presenter.bike_exception(bleAnalyseBean.ble_08);
            mErrorTv.setVisibility(View.VISIBLE);
            mErrorTv.setText(getString(R.string.error_ble_01, bleAnalyseBean.ble_08));
        } else {
            mErrorTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void set_car_ble(List<CarBleBean> carBleBeans, BleAnalyseBean.Ble31 ble_31) {
        // The headlamp state and its on/off text both follow ble_31, so the display always matches
        // the bike's last report.
        mHeadLamp.setChecked(ble_31.getHeadLamp());
        setHeadLampText(mHeadLamp.isChecked());
        initBattery(ble_31.battery);
        // A null list keeps the previous grid while headlamp, battery and lock still update.
        if (carBleBeans != null) {
            carAdapter.setList(carBleBeans);
        }
        //设置上锁状态
        mCarLock.setChecked(ble_31.lockCarStatus==1);
    }

    @Override
    public SmartRefreshLayout getRefresh() {
        return mRefresh;
    }



    /**
     * Builds a local notification from a push message map using the keys "all", "desc",
     * "pushData", "title" and "pushType". "pushType" is cast to Integer and unboxed into the
     * bundle.
     */
    private void sendNotification(Map<String, Object> msgMap) {
        Log.e("TAG", "sendNotification: " + msgMap);
        Bundle bundle = new Bundle();
        bundle.putString("all", (String) msgMap.get("all"));
        bundle.putString("desc", (String) msgMap.get("desc"));
        bundle.putString("pushData", (String) msgMap.get("pushData"));
        bundle.putString("title", (String) msgMap.get("title"));
        bundle.putInt("type", (Integer) msgMap.get("pushType"));
        Intent notificationIntent = new Intent(getActivity(), MainActivity.class);
        notificationIntent.putExtras(bundle);
        // CLEAR_TOP reuses an existing MainActivity in the task instead of stacking a new one
        // above it.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent notificationIntent2;
        //适配android12
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notificationIntent2 = PendingIntent.getActivity(requireActivity(), 0, notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            notificationIntent2 = PendingIntent.getActivity(requireActivity(), 0, notificationIntent, 0);
        }
        String title = (String) msgMap.get("title");
        String desc = (String) msgMap.get("desc");
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity(), "com.selleno.aventon")
                .setSmallIcon(R.mipmap.ic_launcher).setContentTitle(title).setContentText(desc)
                .setAutoCancel(true).setSound(soundUri).setContentIntent(notificationIntent2);
        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O a notification needs an existing channel; re-creating a channel with the
        // same id does not reset user settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("com.selleno.aventon", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Notification id 0 is fixed, so each new message replaces the previous one.
        notificationManager.notify(0, builder.build());
    }


}
