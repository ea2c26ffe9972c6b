/*
 * Shows one day of riding as 24 hourly bars and a grid of statistics for the selected hour, and
 * lets the user share a screenshot of the screen. initView reads the distance unit and the "date"
 * extra, sets up a three-column grid and passes the unit to the presenter. processLogic shows the
 * loading layout and asks the presenter to load, handing it the chart so the presenter fills the
 * chart itself. The presenter reports back through bike_track_not_detail_success or fail, which
 * switch the screen to content or to the error layout.
 */
package com.selleno.aventon.modules.record.chart;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.callback.ErrorCallback;
import com.selleno.aventon.base.common.callback.LoadingCallback;
import com.selleno.aventon.base.common.utils.CalendarUtil;
import com.selleno.aventon.base.common.utils.FileUtils;
import com.selleno.aventon.base.common.utils.ScreenUtils;
import com.selleno.aventon.base.common.utils.SizeUtils;
import com.selleno.aventon.base.common.widget.GridLayoutItemDecoration;
import com.selleno.aventon.modules.car.CarBleBean;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.github.mikephil.charting.charts.BarChart;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class ChartActivity extends BaseActivity<ChartView> implements ChartView {
    @Inject
    ChartPresenter mPresenter;
    @BindView(R.id.chart)
    BarChart mChart;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.mileage)
    TextView mMileage;
    @BindView(R.id.unit)
    TextView mUnit;
    @BindView(R.id.date)
    TextView mDate;
    /**
     * Holds the six statistic cells; its list is replaced on every success callback, whether from
     * the first load or from a bar tap.
     */
    private ChartAdapter chartAdapter;

    /**
     * The "date" intent extra, a numeric string. It is parsed with Long.parseLong for the title
     * and sent unchanged in the request, so a missing or non-numeric extra makes getCreateTime
     * throw NumberFormatException.
     */
    private String date;
    /**
     * Read once in initView. The same value is given to the presenter so that chart values, axis
     * labels and the unit text below all use one unit.
     */
    private boolean isKm;

    @Override
    protected BasePresenter<ChartView> createPresenter() {
        return mPresenter;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        isKm=Global.isKm();
        chartAdapter = new ChartAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(chartAdapter);
        GridLayoutItemDecoration gridLayoutItemDecoration = new GridLayoutItemDecoration(this,
                R.color.main_color_D8D8D8, false, true, SizeUtils.dp2px(18), SizeUtils.dp2px(10));
        mRecyclerView.addItemDecoration(gridLayoutItemDecoration);
        // This must run before processLogic starts the load, because the presenter reads isKm
        // while building the bar entries.
        mPresenter.setKm(isKm);
        // The date is read before setTitle, because getCreateTime parses it.
        date = getIntent().getStringExtra("date");
        mTitleBar.setRightDrawable(R.drawable.btn_ranking_share_selector);
        setTitle(getCreateTime());
    }

    private String getCreateTime() {
        return CalendarUtil.notTrackFormat(Long.parseLong(date));
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_chart;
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
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        showLayout(LoadingCallback.class);
        mPresenter.bike_track_not_detail(mChart, date);
        // Only the share action uses this dialog, so it is null until processLogic has run.
        loadingDialog = new LoadingDialog(this);
    }

    /**
     * Sharing runs when the right title-bar button is clicked; initView sets its drawable. The
     * dialog is shown on subscription, and the screen is captured and inserted into the media
     * store on an io thread. An ACTION_SEND chooser is then started, and the step emits the temp
     * photo path or "". The subscriber and doOnError both dismiss the dialog.
     */
    @Override
    public void onClickRightCtv() {
        Flowable.create((FlowableOnSubscribe<String>) emitter -> {
            loadingDialog.show();
            emitter.onNext("");
        }, BackpressureStrategy.MISSING)
                .compose(this.<String>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .map(s -> true)
                .observeOn(Schedulers.io())
                .map(s -> {
                    Bitmap bitmap = ScreenUtils.screenShot(this, false);
                    String imagePath = FileUtils.getTempPhotoPath();
                    // When the temp photo path is empty, nothing is shared and "" is emitted.
                    if (!TextUtils.isEmpty(imagePath)) {
                        loadingDialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        // insertImage stores the bitmap and returns its content URI as a string,
                        // which becomes the shared stream.
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getBaseActivity().getContentResolver(), bitmap, null, null)));
                        getBaseActivity().startActivity(Intent.createChooser(intent, "title"));
                        return imagePath;
                    }
                    return "";
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> loadingDialog.dismiss())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String str) {
                        loadingDialog.dismiss();
                    }
                });

    }

    /**
     * The presenter calls this with isSuccess true after a load and false after a bar tap. Only
     * the first case swaps in the content layout; a tap just refreshes the texts and the grid.
     */
    @Override
    public void bike_track_not_detail_success(List<CarBleBean> carBleBeans, String mileage, String date, boolean isSuccess) {
        mMileage.setText(mileage);
        mUnit.setText(getString(isKm ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12));
        mDate.setText(date);
        chartAdapter.setList(carBleBeans);
        if (isSuccess)
            showSuccess();
    }

    /**
     * Repeats the loading step of processLogic without creating the dialog again.
     */
    @Override
    protected void onNetReload(View v) {
        showLayout(LoadingCallback.class);
        mPresenter.bike_track_not_detail(mChart, date);
    }

    @Override
    public void fail() {
        showLayout(ErrorCallback.class);
    }

    @Override
    public BaseActivity<ChartView> getBaseActivity() {
        return this;
    }

    private LoadingDialog loadingDialog;
}
