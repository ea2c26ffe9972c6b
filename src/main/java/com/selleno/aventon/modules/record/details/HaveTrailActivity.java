/*
 * Base screen for one recorded ride. processLogic requests the track by the intent's "id" extra.
 * bike_track_detail_success fills the stat grid, avatar, nickname and start time, then passes a
 * non-empty point list to handlerLatLng for a map subclass to draw. Sharing starts in a subclass's
 * onShareClick, which hands compose a Flowable of the map bitmap. compose shows that bitmap in
 * mImg, captures the screen, stores the capture through MediaStore and opens a share chooser.
 */
package com.selleno.aventon.modules.record.details;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.enums.TopBarType;
import com.selleno.aventon.base.common.utils.CalendarUtil;
import com.selleno.aventon.base.common.utils.FileUtils;
import com.selleno.aventon.base.common.utils.ScreenUtils;
import com.selleno.aventon.base.common.utils.SizeUtils;
import com.selleno.aventon.base.common.widget.GridLayoutItemDecoration;
import com.selleno.aventon.modules.car.CarBleBean;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.network.AppRemoteSubscriber;
import com.selleno.aventon.network.parameter.bean.BikeTrackDetails;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public abstract class HaveTrailActivity extends BaseActivity<HaveTrailView> implements HaveTrailView {

    @BindView(R.id.ble_recycler_view)
    RecyclerView mBleRecyclerView;

    /**
     * Set by HaveTrailActivity_MembersInjector; createPresenter hands this instance to
     * BaseActivity.
     */
    @Inject
    HaveTrailPresenter mPresenter;

    @BindView(R.id.nickName)
    TextView mNickName;

    @BindView(R.id.createTime)
    TextView mCreateTime;

    @BindView(R.id.icon)
    RoundedImageView mIcon;

    @BindView(R.id.img)
    ImageView mImg;

    private HaveTrailAdapter haveTrailAdapter;

    /**
     * Created in processLogic; subclasses show it when a share starts, and compose dismisses it.
     */
    protected LoadingDialog loadingDialog;

    @Override
    protected BasePresenter<HaveTrailView> createPresenter() {
        return mPresenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mImg holds the map bitmap that is placed on screen for sharing; every resume hides it
        // again.
        mImg.setVisibility(View.GONE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        haveTrailAdapter = new HaveTrailAdapter();
        // Three stat cells per row; the decoration spaces them 6 dp and 14 dp apart.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mBleRecyclerView.setLayoutManager(manager);
        mBleRecyclerView.setAdapter(haveTrailAdapter);

        final GridLayoutItemDecoration decoration = new GridLayoutItemDecoration(this, R.color.main_color_D8D8D8, false, true, SizeUtils.dp2px(6), SizeUtils.dp2px(14));
        mBleRecyclerView.addItemDecoration(decoration);

        // Fills the grid from a blank BikeTrackDetails until bike_track_detail_success refills it
        // from the fetched track.
        List<CarBleBean> stringList = mPresenter.getBikeTrackDetails(new BikeTrackDetails());
        haveTrailAdapter.setList(stringList);

    }

    @Override
    protected void setListener() {
        setOnClick(R.id.back, o -> {
            onBackPressed();
        });

        setOnClick(R.id.share, o -> {
            onShareClick();
        });
    }

    /**
     * Empty here; map subclasses override it to capture their map and call compose.
     */
    protected void onShareClick() {

    }

    protected void compose(Flowable<Bitmap> flowable) {
        // bindToLifecycle ties the chain to the activity's lifecycle. The thread order is: main
        // thread to show the bitmap, io thread to wait and capture, main thread to dismiss the
        // dialog.
        flowable.compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bitmap -> {
                    // A null bitmap yields false, which the next step turns into an empty path
                    // without capturing anything.
                    if (bitmap == null) {
                        return false;
                    }
                    mImg.setVisibility(View.VISIBLE);
                    mImg.setImageBitmap(bitmap);
                    return true;
                })
                .observeOn(Schedulers.io())
                .map(paramBoolean -> {
                    if (!paramBoolean) {
                        return "";
                    }
                    // Gives the main thread 300 ms to draw mImg before ScreenUtils captures the
                    // window.
                    Thread.sleep(300);
                    Bitmap bitmap = ScreenUtils.screenShot(this, false);
                    String path = FileUtils.getTempPhotoPath();
                    // The temp path only decides whether to share; the capture itself is inserted
                    // into MediaStore and shared by the returned content URI.
                    if (!TextUtils.isEmpty(path)) {
                        loadingDialog.dismiss();
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        // 添加图片
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getBaseActivity().getContentResolver(), bitmap, null, null)));
                        getBaseActivity().startActivity(Intent.createChooser(shareIntent, "title"));
                        return path;
                    }
                    return "";
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> loadingDialog.dismiss())
                .subscribe(new AppRemoteSubscriber<String>() {
                    @Override
                    public void onNext(String path) {
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    protected void processLogic(@Nullable Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        // The ride id comes from the launching intent's "id" extra.
        String id = getIntent().getStringExtra("id");
        mPresenter.bike_track_detail(id);
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Screen;
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    /**
     * Default does nothing; it is called only with a non-empty list, so overrides may read the
     * first and last points directly.
     */
    protected void handlerLatLng(List<BikeTrackDetails.PointList> pointLists) {

    }

    @Override
    public void bike_track_detail_success(BikeTrackDetails bikeTrackDetails) {
        List<CarBleBean> stringList = mPresenter.getBikeTrackDetails(bikeTrackDetails);
        haveTrailAdapter.setList(stringList);
        Glide.with(this)
                .load(bikeTrackDetails.headName)
                .placeholder(R.mipmap.pic_thedefault_120)
                .into(mIcon);

        mNickName.setText(bikeTrackDetails.nickName);

        Date date = new Date(bikeTrackDetails.getCreateTime1());
        // The same Date fills all three fields, giving the abbreviated month, a two-digit day and
        // a four-digit year; day 5 prints as 05. CalendarUtil adds the time, and both go into
        // R.string.record_start.
        mCreateTime.setText(getString(R.string.record_start, String.format(Locale.getDefault(), "%tb %td, %tY", date, date, date), CalendarUtil.formatDefaultTime1(date)));

        // Missing or empty point lists skip the map, which keeps get(0) in the subclasses in
        // range.
        if (bikeTrackDetails.pointList != null && bikeTrackDetails.pointList.size() > 0) {
            handlerLatLng(bikeTrackDetails.pointList);
        }
    }

    @Override
    public BaseActivity<HaveTrailView> getBaseActivity() {
        return this;
    }
}
