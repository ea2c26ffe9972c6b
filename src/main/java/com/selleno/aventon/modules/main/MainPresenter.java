/*
 * Drives the main screen's tabs as the RadioGroup listener. It creates one fragment per tab id on
 * first use, shows it through FragmentUtils with the list of fragments already added, and swaps
 * the car tab between LoginFragment and CarFragment based on the stored login and bike-list flag.
 * The go button opens a hint or map screen and then re-checks the previous tab. It also uploads
 * ride records stored in the local database and fetches the server version for the view.
 */
package com.selleno.aventon.modules.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseFragment;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.greendao.CommonDaoUtils;
import com.selleno.aventon.base.common.greendao.DaoUtilsStore;
import com.selleno.aventon.base.common.greendao.NoTrackBean;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.FragmentUtils;
import com.selleno.aventon.base.common.utils.LanguageUtils;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.modules.car.CarFragment;
import com.selleno.aventon.modules.car.LoginFragment;
import com.selleno.aventon.modules.found.FoundFragment;
import com.selleno.aventon.modules.map.GaodeMapActivity;
import com.selleno.aventon.modules.map.GoogleMapActivity;
import com.selleno.aventon.modules.map.hint.GoHintActivity;
import com.selleno.aventon.modules.my.MyFragment;
import com.selleno.aventon.modules.record.RecordFragment;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.CarDeviceBean;
import com.selleno.aventon.network.parameter.bean.SysVersion;
import com.selleno.aventon.network.parameter.bean.UserBean;
import com.selleno.aventon.network.parameter.req.BikeTrackNotBody;
import com.selleno.aventon.network.parameter.req.GoogleTokenBody;
import com.selleno.aventon.send.BikeTrackEvent;
import com.orhanobut.hawk.Hawk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<MainView> implements RadioGroup.OnCheckedChangeListener {
    /**
     * Maps each tab's radio button id to its fragment; entries are created lazily in
     * onCheckedChanged.
     */
    private HashMap<Integer, BaseFragment> fragments;
    /**
     * Fragments already passed to FragmentUtils.addShowHide, in the order they were first shown; a
     * fragment is removed when the car tab swaps it out.
     */
    private ArrayList<Fragment> addFragments=new ArrayList<>();
    /**
     * Last checked id other than go; stays 0 until a tab with a fragment is handled.
     */
    private int lastRadioButtonId;  //用来记录之前的RadioButton的按钮

    @Inject
    public MainPresenter() {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // group.check at the go branch calls this method again on the same thread; Java monitors
        // are reentrant, so the nested call runs instead of blocking.
        synchronized (this) {
            if (fragments == null) {
                fragments = new HashMap<>();
            }
            boolean isReplace=false;
            switch (checkedId) {
                case R.id.fragment_car:
                    UserBean login_user = Hawk.get("ACTION_KEY_LOGIN_USER");
                    int have_bike_list = Hawk.get("ACTION_KEY_BIKE_LIST", 0);
                    BaseFragment baseFragmentByCar = fragments.get(checkedId);
                    // The car tab shows CarFragment only with a stored user whose token is
                    // non-empty and a bike-list flag other than 0 or 2; for example flag 1 with a
                    // token gives CarFragment, and flag 0 gives LoginFragment.
                    if (login_user != null && !TextUtils.isEmpty(login_user.token) && have_bike_list!=0 && have_bike_list!=2) {
                        // An existing CarFragment is reused; a push token is registered only when
                        // a new CarFragment is created.
                        if (baseFragmentByCar == null || baseFragmentByCar instanceof LoginFragment) {
                            baseFragmentByCar = new CarFragment();
                            initPushGoogleToken();
                        }
                        // Swapping out a shown LoginFragment replaces it in place and sets
                        // isReplace, so the show/hide step below is skipped for this call.
                        if (fragments.get(checkedId) instanceof LoginFragment){
                            addFragments.remove(fragments.get(checkedId));
                            FragmentUtils.replace(fragments.get(checkedId), baseFragmentByCar);
                            isReplace=true;
                        }
                    } else {
                        // Mirrors the logged-in branch: a shown CarFragment is replaced by a new
                        // LoginFragment.
                        if (baseFragmentByCar == null || baseFragmentByCar instanceof CarFragment) {
                            baseFragmentByCar = new LoginFragment();
                        }

                        if (fragments.get(checkedId) instanceof CarFragment){
                            addFragments.remove(fragments.get(checkedId));
                            FragmentUtils.replace(fragments.get(checkedId), baseFragmentByCar);
                            isReplace=true;
                        }

                        // Flag 2 tells the LoginFragment a bike list exists and 0 that it does
                        // not; any other value leaves its earlier setting alone.
                        if (have_bike_list==2){
                            ((LoginFragment) baseFragmentByCar).setHaveBikeList(true);
                        }else if (have_bike_list==0){
                            ((LoginFragment) baseFragmentByCar).setHaveBikeList(false);
                        }
                    }
                    // The map always ends up holding the fragment chosen for the current login
                    // state.
                    fragments.put(checkedId, baseFragmentByCar);
                    break;
                case R.id.fragment_my:
                    if (fragments.get(checkedId) == null) {
                        fragments.put(checkedId, new MyFragment());
                    }
                    break;
                case R.id.fragment_found:
                    if (fragments.get(checkedId) == null) {
                        fragments.put(checkedId, new FoundFragment());
                    }
                    break;
                case R.id.fragment_record:
                    if (fragments.get(checkedId) == null) {
                        fragments.put(checkedId, new RecordFragment());
                    }
                    break;
                case R.id.go:
                    // Looks for the selected bike first in the car tab's fragment, then in any
                    // CarFragment still listed among the added fragments.
                    BaseFragment baseFragment = fragments.get(R.id.fragment_car);
                    Bundle bundle = new Bundle();
                    if (!(baseFragment instanceof CarFragment)){
                        for (int i = 0; i < addFragments.size(); i++) {
                            if (addFragments.get(i) instanceof CarFragment){
                                baseFragment= (BaseFragment) addFragments.get(i);
                                break;
                            }
                        }
                    }

                    if (baseFragment instanceof CarFragment) {
                        CarDeviceBean selCarDeviceBean = ((CarFragment) baseFragment).getSelCarDeviceBean();//选中的车辆信息
                        // With no CarFragment or no selected bike, the bundle goes out empty.
                        if (selCarDeviceBean != null) {
                            bundle.putString("bleMac", selCarDeviceBean.getBleMac());
                            bundle.putString("bikeId", selCarDeviceBean.id);
                        }
                    }
                    // Until the ACTION_GO_HINT flag is stored, go opens the hint screen; after
                    // that it opens the Gaode map for Chinese and the Google map otherwise.
                    if (!Hawk.get("ACTION_GO_HINT", false)) {
                        ActivityUtils.startActivity(bundle, GoHintActivity.class);
                    } else {
                        if (LanguageUtils.isZh()) {
                            ActivityUtils.startActivity(bundle, GaodeMapActivity.class, R.anim.open_activity_top_anim, 0);
                        }else {
                            ActivityUtils.startActivity(bundle, GoogleMapActivity.class,R.anim.open_activity_top_anim, 0);
                        }
                    }
                    // Re-checks the previous tab so go never stays checked; the nested listener
                    // call only shows that tab's existing fragment.
                    group.check(lastRadioButtonId);
                    break;
                default:
                    break;
            }
            // Skipped for go and for ids with no fragment, so lastRadioButtonId only ever holds a
            // real tab.
            if (checkedId != R.id.go && fragments.get(checkedId)!=null) {
                lastRadioButtonId = checkedId;
                if (!addFragments.contains(fragments.get(checkedId))){
                    addFragments.add(fragments.get(lastRadioButtonId));
                }
                if (!isReplace)FragmentUtils.addShowHide(get().getBaseActivity().getSupportFragmentManager(), fragments.get(checkedId), R.id.main_frame,addFragments);//Fragment数据管理
            }
        }
    }

    /**
     * google消息推送
     */
    private void initPushGoogleToken() {
        String key_token_push = Hawk.get("token_push");
        if (key_token_push != null) {
            String cid = null;

            GoogleTokenBody googleTokenBody = new GoogleTokenBody(key_token_push, cid);
            mApi.getReq().pushGoogleToken(googleTokenBody)
                    .observeOn(Schedulers.io())
                    .compose(get().getBaseActivity().bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new AppRemoteSubscriber<String>() {
                @Override
                public void onNext(String stringAppRemoteBean) {
                }

                @Override
                protected void onAppErrorCode(int code, String msg) {
                }
            });
        }
    }

    //车小盒兼容处理
    public void bike_track_not(boolean isFirst) {
        // Uploads stored ride records flagged isUploadSuccess, one body list per record. Any
        // flagged record with empty history is skipped and gets no body list.
        CommonDaoUtils<NoTrackBean, Long> noTrackBeanUtils = DaoUtilsStore.getInstance().getNoTrackBeanUtils();
        // Returns at once when the table is empty, so nothing is deleted or sent.
        List<NoTrackBean> queryAll = noTrackBeanUtils.queryAll();
        if (queryAll == null || queryAll.size() == 0) return;
        // The snapshot taken here is the set the success callback later deletes or updates, even
        // if the table changes during the request.
        List<NoTrackBean> noTrackBeans = new ArrayList<>(queryAll);
        List<List<BikeTrackNotBody>> uploadBodyList = new ArrayList<>();
        for (int i = 0; i < noTrackBeans.size(); i++) {
            if (noTrackBeans.get(i).isUploadSuccess) {
                List<NoTrackBean.HistoryData> historyDataList = noTrackBeans.get(i).getHistoryDataList();
                // Example: three records, two flagged with 4 and 0 history entries, give one body
                // list holding 4 bodies.
                List<BikeTrackNotBody> uploadBody = new ArrayList<>();
                if (historyDataList == null || historyDataList.size() == 0) continue;
                for (int i1 = 0; i1 < historyDataList.size(); i1++) {
                    //请求体
                    BikeTrackNotBody bikeTrackNotBody = new BikeTrackNotBody();//上传服务器的信息
                    // Record-level fields (bikeId, userId, date) are copied into every body, and
                    // the per-entry metrics are sent as strings.
                    bikeTrackNotBody.bikeId = noTrackBeans.get(i).bikeId;
                    bikeTrackNotBody.calorie = String.valueOf(historyDataList.get(i1).calorie);
                    bikeTrackNotBody.maxSpeed = String.valueOf(historyDataList.get(i1).maximumSpeed);
                    bikeTrackNotBody.mileage = String.valueOf(historyDataList.get(i1).mileage);
                    bikeTrackNotBody.ridingTime = String.valueOf(historyDataList.get(i1).duration);
                    bikeTrackNotBody.timePeriod = String.valueOf(historyDataList.get(i1).timeQuantum);
                    bikeTrackNotBody.ridingDate = String.valueOf(noTrackBeans.get(i).date);
                    bikeTrackNotBody.userId = noTrackBeans.get(i).userId;
                    uploadBody.add(bikeTrackNotBody);
                }
                uploadBodyList.add(uploadBody);
            }
        }
        //没有需要上传的数据
        if (uploadBodyList.size() == 0) {
            // With nothing to send, the first call deletes the unflagged records and later calls
            // change nothing.
            for (int i = 0; i < noTrackBeans.size(); i++) {
                if (isFirst && !queryAll.get(i).isUploadSuccess){
                    noTrackBeanUtils.delete(noTrackBeans.get(i));
                }
            }
            return;
        }
        // Error codes from the upload are ignored, so the records stay as they are and are tried
        // again on the next call.
        mApi.getReq().bike_track_not(uploadBodyList)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String s) {
                        // On success, the first call deletes every snapshot record, including
                        // unflagged ones. Later calls mark the snapshot records as uploaded.
                        for (int i = 0; i < noTrackBeans.size(); i++) {
                            if (isFirst){
                                noTrackBeanUtils.delete(noTrackBeans.get(i));
                            }else {
                                noTrackBeans.get(i).isUploadSuccess=false;
                                noTrackBeanUtils.update(noTrackBeans.get(i));
                            }
                        }

                        //界面刷新
                        BikeTrackEvent bikeTrackEvent = new BikeTrackEvent();
                        // Tells subscribers to refresh their ride data once the upload has
                        // succeeded.
                        bikeTrackEvent.isFreshen = true;
                        RxBus.send(bikeTrackEvent);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }
                });
    }

    public void sys_version() {
        // The reply lists version entries; the first whose getType() is true is passed to the
        // view, and null is passed when none match or the list is empty.
        mApi.getReq().sys_version("", "2")
                .observeOn(Schedulers.io())
                .compose(get().getBaseActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppRemoteSubscriber<List<SysVersion>>() {
                    @Override
                    public void onNext(List<SysVersion> sysBean) {
                        SysVersion sysVersion=null;
                        for (int i = 0; i < sysBean.size(); i++) {
                            if (sysBean.get(i).getType()){
                                sysVersion=sysBean.get(i);
                                break;
                            }
                        }
                        get().sys_version(sysVersion);
                    }

                    @Override
                    protected void onAppErrorCode(int code, String msg) {

                    }
                });
    }
}
