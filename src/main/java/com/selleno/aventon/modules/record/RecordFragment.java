/*
 * Shows a month-by-month ride record screen. It builds a row of month buttons, offers a year
 * picker and switches between two record lists, and each change calls request(). request() asks
 * the presenter for the tracked or untracked list for the chosen year and month. The presenter
 * answers through the bike_track* and bike_record* callbacks, which fill the adapters and the
 * mileage, calorie and riding-time totals and stop the pull-to-refresh spinner. The isRequest
 * flag, changed by visibility callbacks and bus events, decides when those reload. Scrolling fades
 * the title bar in over the first 150 dp.
 */
package com.selleno.aventon.modules.record;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BaseFragment;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.DataUtils;
import com.selleno.aventon.base.common.utils.LanguageUtils;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.base.common.utils.SizeUtils;
import com.selleno.aventon.base.common.widget.TitleBar;
import com.selleno.aventon.ble.BleApiClient;
import com.selleno.aventon.modules.dialog.ChooseDialog;
import com.selleno.aventon.modules.dialog.DelShareDialog;
import com.selleno.aventon.modules.login.LoginActivity;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.modules.record.chart.ChartActivity;
import com.selleno.aventon.modules.record.details.GaodeHaveTrailActivity;
import com.selleno.aventon.modules.record.details.GoogleHaveTrailActivity;
import com.selleno.aventon.modules.record.ranking.RankingActivity;
import com.selleno.aventon.network.parameter.bean.BikeRecordBean;
import com.selleno.aventon.network.parameter.bean.BikeTrackBean;
import com.selleno.aventon.network.parameter.bean.BikeTrackNotBean;
import com.selleno.aventon.send.BikeTrackEvent;
import com.selleno.aventon.send.LoginEvent;
import com.selleno.aventon.send.MsgHotEvent;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the RecordPresenter's view and as the listener for both radio groups, the scroll view,
 * the refresh layout and the year dialog.
 */
public class RecordFragment extends BaseFragment<RecordView> implements RecordView
        , RadioGroup.OnCheckedChangeListener, NestedScrollView.OnScrollChangeListener
        , OnRefreshListener, OnLoadMoreListener, ChooseDialog.OnChooseDialogListener {


    /**
     * Filled by RecordFragment_MembersInjector; createPresenter hands this same instance to the
     * base class.
     */
    @Inject
    RecordPresenter presenter;

    @BindView(R.id.month_tv)
    TextView mMonthTv;
    @BindView(R.id.month_choose_tv)
    TextView mMonthChooseTv;
    @BindView(R.id.month_group)
    RadioGroup mMonthGroup;
    @BindView(R.id.no_trail)
    RadioButton mNoTrail;
    @BindView(R.id.have_trail)
    RadioButton mHaveTrail;
    @BindView(R.id.trail_group)
    RadioGroup mTrailGroup;

    @BindView(R.id.all_km)
    TextView mAllKm;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sumMileage)
    TextView mSumMileage;
    @BindView(R.id.sumMileageUnit)
    TextView mSumMileageUnit;
    @BindView(R.id.sumCalorie)
    TextView mSumCalorie;
    @BindView(R.id.sumRidingTime)
    TextView mSumRidingTime;
    @BindView(R.id.sumEconomyTree)
    TextView mSumEconomyTree;
    @BindView(R.id.top_layout)
    LinearLayout mTopLayout;
    @BindView(R.id.sumRidingTimeM)
    TextView mSumRidingTimeM;
    @BindView(R.id.sumCarbonEmission)
    TextView mSumCarbonEmission;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefresh;

    @BindView(R.id.parallax)
    LinearLayout parallax;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Scroll distance in pixels (150 dp, set in processLogic) over which the title bar goes from
     * transparent to opaque.
     */
    private int height;
    /**
     * Offset from the previous scroll callback; once it reaches height, later scrolling stops
     * updating the title bar.
     */
    private int lastScrollY = 0;
    /**
     * Holds only the RGB part with alpha cleared, so a computed alpha can be ORed into the top
     * byte.
     */
    private int titleColor;
    /**
     * Masked with 0x00e8eaed, so only bits also set in that mask remain and alpha is zero.
     */
    private int divideColor;
    private HaveRecordAdapter recordHaveAdapter;
    private NoRecordAdapter recordNoAdapter;

    /**
     * Zero-based like Calendar.MONTH and like the month button ids; getMonth adds one before the
     * presenter sees it.
     */
    private int month;
    /**
     * Starts at the current year and is then replaced by the year dialog's choice.
     */
    private int year;


    /**
     * The month button currently drawn bold, kept so it can be set back to normal when another
     * month is checked.
     */
    private RadioButton monthRb;

    @BindView(R.id.horizontal_scroll_view)
    HorizontalScrollView mHorizontalScroll;
    private ImmersionBar immersionBar;
    @BindView(R.id.tiemHUnit)
    TextView tiemHUnit;
    @BindView(R.id.tiemMUnit)
    TextView tiemMUnit;
    @BindView(R.id.pic_databackground_bg)
    ImageView pic_databackground_bg;
    /**
     * Sum of the widths of month buttons more than two places before the current month, used as
     * the horizontal scroll offset.
     */
    private int scrollNum = 0;
    /**
     * Gates reloads: a visibility callback or track event reloads only when this is already true,
     * and each then sets it true. Hiding clears it, so the first such call after hiding only
     * re-arms it, while a LoginEvent re-arms it directly so the next one reloads.
     */
    private boolean isRequest =false;

    /**
     * Builds both adapters and attaches the tracked-list one first, sets default totals, creates
     * the year dialog and adds the month buttons.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {

        mTitleBar = (TitleBar) findViewById(getView(), R.id.titleBar);
        setTitleView(mTitleBar);


        recordNoAdapter = new NoRecordAdapter();
        recordHaveAdapter = new HaveRecordAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(recordHaveAdapter);

        // Pushes the top block down by the status bar height so its content starts below the
        // status bar.
        CollapsingToolbarLayout.LayoutParams lp = (CollapsingToolbarLayout.LayoutParams) this.mTopLayout.getLayoutParams();
        lp.topMargin += ImmersionBar.getStatusBarHeight(this);
        mTopLayout.setLayoutParams(lp);

        setAllKmText(0);

        mSumCalorie.setText("0");
        mSumRidingTime.setText("0");
        mSumRidingTimeM.setText("0");



        mTitleBar.showLeftCtv(false);

        immersionBar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f);

        // Today's month and year must be set before notifyRadioGroup, which uses month to pick the
        // checked button.
        Calendar calendar = Calendar.getInstance();
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);


        // Years run oldest first from 2020 through the current year, so the current year is the
        // last entry and is preselected; with a clock before 2020 the list is empty and indexOf
        // gives -1.
        List<String> items = new ArrayList<>();
        for (int i = 2020; i <= year; i++) {
            items.add(String.valueOf(i));
        }

        mMonthTv.setText(String.valueOf(year));

        chooseDialog = new ChooseDialog(getActivity(), items);
        chooseDialog.setCurrentItem(items.indexOf(String.valueOf(year)));
        chooseDialog.setOnChooseDateListener(this);


        notifyRadioGroup(mMonthGroup);
    }

    @Override
    protected void setListener() {
        mMonthGroup.setOnCheckedChangeListener(this);
        mTrailGroup.setOnCheckedChangeListener(this);
        scrollView.setOnScrollChangeListener(this);

        mRefresh.setOnRefreshListener(this);
        mRefresh.setOnLoadMoreListener(this);

        // The hint dialog receives 0 while the untracked list is selected and 1 otherwise.
        setOnClick(R.id.record_hint, o -> {
            if (mTrailGroup.getCheckedRadioButtonId() == R.id.no_trail) {
                presenter.showRecordHintDialog(0);
            } else {
                presenter.showRecordHintDialog(1);
            }
        });

        setOnClick(mMonthTv, o -> {
            chooseDialog.show();
        });

        // Opens the ranking screen with rankClass when logged in, otherwise the login screen.
        setOnClick(mTitleBar.getRightCtv(), o -> {
            if (!Global.isLogin()) {
                ActivityUtils.startActivity(LoginActivity.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("rankClass", rankClass);
                ActivityUtils.startActivity(bundle, RankingActivity.class);
            }



        });

        // Untracked entries are keyed by their date, so the chart screen receives the date rather
        // than an id.
        recordNoAdapter.setOnItemClickListener((adapter, view, position) -> {
            BikeTrackNotBean bikeTrackBean = recordNoAdapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("date", bikeTrackBean.date);
            ActivityUtils.startActivity(bundle, ChartActivity.class);
        });
        // Tracked entries open a detail screen by id; LanguageUtils.isZh() selects
        // GaodeHaveTrailActivity, any other language GoogleHaveTrailActivity.
        recordHaveAdapter.setOnItemClickListener((adapter, view, position) -> {
            BikeTrackBean bikeTrackBean = recordHaveAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", bikeTrackBean.id);
            ActivityUtils.startActivity(bundle, LanguageUtils.isZh() ? GaodeHaveTrailActivity.class : GoogleHaveTrailActivity.class);
        });
        // A long press asks to delete; tracked records pass their id with isNoRecord false, while
        // the untracked list passes the item's date with true.
        recordHaveAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            BikeTrackBean bikeTrackBean = recordHaveAdapter.getItem(position);
            del(false, bikeTrackBean.id);
            // Returns true, so the long click is reported as consumed.
            return true;
        });
        recordNoAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            BikeTrackNotBean item = recordNoAdapter.getData().get(position);
            del(true, item.date);
            return true;
        });


        /**
         * 刷新数据
         */
        RxBus.toObservableAndBindToLifecycle(MsgHotEvent.class, this).subscribe(msgHotEvent -> {
            // Events whose getNotTrackDone() is zero are ignored; otherwise the totals and current
            // list reload if isRequest is set, and the flag is then set.
            if (msgHotEvent.msgHotBean.getNotTrackDone() > 0) {
                if (isRequest) {
                    presenter.bike_record();
                    request();
                }
                isRequest = true;
            }
        });
        // Login only re-arms the flag; the reload waits for the next visibility change or track
        // event.
        RxBus.toObservableAndBindToLifecycle(LoginEvent.class, this).subscribe(loginEvent -> {
            isRequest = true;
        });

        /**
         * 刷新数据
         */
        RxBus.toObservableAndBindToLifecycle(BikeTrackEvent.class, this).subscribe(bikeTrackEvent -> {
            if (isRequest) {
                presenter.bike_record();
                request();
            }
            isRequest = true;

        });


    }

    /**
     * The presenter delete runs only from the dialog's consumer, and del_success then reloads the
     * current list.
     */
    private void del(boolean isNoRecord, String id) {
        DelShareDialog delDialog = new DelShareDialog(getActivity());
        delDialog.setConsumer(o -> {
            delDialog.dismiss();
            presenter.del(isNoRecord, id);
        });
        delDialog.show();
    }

    @Override
    protected void onInvisibleToUser() {
        isRequest = false;
    }

    /**
     * Reloads both totals and the current list only when isRequest survived since the last change;
     * see that field.
     */
    @Override
    protected void onVisibleToUser() {
        if (isRequest) {
            presenter.bike_record();
            request();
        }
        isRequest = true;
    }


    /**
     * Registers the presenter for BLE write/notify and state callbacks, loads the totals, and
     * autoRefresh fires onRefresh, which requests the current list.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        height = SizeUtils.dp2px(150);
        // ANDing with 0x00ffffff drops the alpha byte of the colour.
        titleColor = ContextCompat.getColor(getActivity(), R.color.main_color_FFFFFF) & 0x00ffffff;
        divideColor = ContextCompat.getColor(getActivity(), R.color.title_bar_titleDividerColor) & 0x00e8eaed;
        /**
         * 添加接口监听
         */
        BleApiClient.getInstance().addBleWriteNotifyListener(presenter);
        BleApiClient.getInstance().addBleStateChangeListener(presenter);


        presenter.bike_record();

        mRefresh.autoRefresh();
    }

    private String[] recordDate;

    /**
     * Adds one button per entry of R.array.record_date with its index as id, so a checked id
     * equals the zero-based month. The current month's button is checked, drawn bold and copied to
     * mMonthChooseTv, and the month_N image with N = index + 1 becomes the background if that
     * resource exists.
     */
    private void notifyRadioGroup(RadioGroup group) {

        int padding = SizeUtils.dp2px(15);
        recordDate = getResources().getStringArray(R.array.record_date);
        for (int i = 0; i < recordDate.length; i++) {
            RadioButton rbBtn = new RadioButton(getActivity());

            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            // set the text for the RadioButton
            rbBtn.setText(getString(R.string.radio_button_month, recordDate[i]));
            rbBtn.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_color_222222));
            rbBtn.setGravity(Gravity.CENTER);
            rbBtn.setBackgroundResource(R.drawable.radio_group_date_selector);
            //隐藏单选按钮
            rbBtn.setButtonDrawable(null);
            // 设置按钮的id，这样就能获得按钮，并且设置点击事件了
            rbBtn.setId(i);
            rbBtn.setPadding(padding, padding, padding, SizeUtils.dp2px(7));
            rbBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (month == i) {
                rbBtn.setChecked(true);
                setTypeface(rbBtn, Typeface.BOLD);
                mMonthChooseTv.setText(rbBtn.getText());
                // Index 0 looks up "month_1"; getDrawableId returns 0 when the name is absent,
                // which leaves the old image in place.
                int drawableId = getDrawableId(getContext(), "month_" + (i + 1));
                if (drawableId != 0) {
                    pic_databackground_bg.setImageResource(drawableId);
                }
                monthRb = rbBtn;
            }
            // For month 5 the indexes 0, 1 and 2 add their widths, so the two months before the
            // current one remain visible left of it.
            if (month - 2 > i) {
                scrollNum = scrollNum + SizeUtils.getMeasuredWidth(rbBtn);
            }

            group.addView(rbBtn, layoutParams);
        }
        // Posted so the smooth scroll runs after the buttons have been added and laid out.
        mHorizontalScroll.post(() -> mHorizontalScroll.smoothScrollTo(scrollNum, 0));

    }

    /**
     * A month change bolds the new button, resets the old one and stores the checked id as month,
     * which works because the ids are indices. A list switch swaps the adapter after clearing any
     * earlier empty or error view. Both paths then show the refresh animation and request the
     * current list.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.month_group) {
            RadioButton rb = group.findViewById(checkedId);
            setTypeface(rb, Typeface.BOLD);

            if (monthRb != null)
                setTypeface(monthRb, Typeface.NORMAL);
            month = checkedId;
            monthRb = rb;

            if (recordDate != null) {
                for (int i = 0; i < recordDate.length; i++) {
                    if (recordDate[i].equals(rb.getText().toString())) {
                        int drawableId = getDrawableId(getContext(), "month_" + (i + 1));
                        if (drawableId != 0) {
                            pic_databackground_bg.setImageResource(drawableId);
                        }
                        break;
                    }
                }
            }
            mMonthChooseTv.setText(rb.getText());

        } else if (group.getId() == R.id.trail_group) {
            if (checkedId == R.id.no_trail) {
                setTypeface(mHaveTrail, Typeface.NORMAL);
                setTypeface(mNoTrail, Typeface.BOLD);
                recordNoAdapter.removeEmptyView();
                mRecyclerView.setAdapter(recordNoAdapter);
            } else {
                setTypeface(mHaveTrail, Typeface.BOLD);
                setTypeface(mNoTrail, Typeface.NORMAL);
                recordHaveAdapter.removeEmptyView();
                mRecyclerView.setAdapter(recordHaveAdapter);
            }

        }

        mRefresh.autoRefreshAnimationOnly();
        request();
    }

    private void setTypeface(RadioButton radioButton, int typeface) {
        Typeface bFont = Typeface.defaultFromStyle(typeface);
        radioButton.setTypeface(bFont);
    }

    /**
     * Runs only while the previous offset was below height. It clamps scrollY to height, moves the
     * parallax block up by that amount and sets alpha = scrollY * 255 / height in the top byte.
     * With height 300 and scrollY 150 that is 38250 / 300 = 127, about half opaque; at 0 the bar
     * is transparent and the divider hidden.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (lastScrollY < height) {
            scrollY = Math.min(height, scrollY); // 滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度
            scrollY = Math.min(scrollY, height);
            parallax.setTranslationY(0 - scrollY);
            if (1.0f * scrollY / height <= 0) {
                mTitleBar.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
                mTitleBar.getTitleCtv().setTextColor(ContextCompat.getColor(getActivity(), R.color.main_color_DCD932));
                mTitleBar.setRightDrawable(R.mipmap.btn_ranking_hei_n);
                mTitleBar.setDividerViewVisibility(View.GONE);
            } else {
                int alphaTimesHeight = scrollY * 255;
                mTitleBar.setBackgroundColor((alphaTimesHeight / height) << 24 | titleColor);
                mTitleBar.getTitleCtv().setTextColor(ContextCompat.getColor(getActivity(), R.color.main_color_DCD932));
                mTitleBar.setDividerViewVisibility(View.VISIBLE);
                mTitleBar.getDividerView().setBackgroundColor((alphaTimesHeight / height) << 24 | divideColor);
                mTitleBar.setRightDrawable(R.mipmap.btn_ranking_hei_n);
            }

            immersionBar.init();

        }
        // Stores the clamped value when the branch ran, so it reaches height at most once there
        // and later offsets skip the branch.
        lastScrollY = scrollY;
    }

    /**
     * A pull-down reloads only the current list, not the totals from bike_record.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        request();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_record;
    }

    @Override
    protected BasePresenter<RecordView> createPresenter() {
        return presenter;
    }

    /**
     * Presenter callback with the overall totals, which feed the unit label and the tree and
     * carbon fields.
     */
    @Override
    public void bike_record(BikeRecordBean bikeRecordBean) {

        initTopView(bikeRecordBean.sumCalorie, bikeRecordBean.getSumMileage(), bikeRecordBean.getSumRidingTime());
    }

    @Override
    public void bike_record_fail() {
        initTopView("0", 0, 0);
    }

    /**
     * Writes the unit label from Global.isKm(), which isKm() later reads back; the tree and carbon
     * figures are both computed by DataUtils from mileage converted by DataUtils.getMileage.
     */
    private void initTopView(String sumCalorie, double sumMileage, double sumRidingTime) {
        boolean km = Global.isKm();
        mSumMileageUnit.setText(getString(km ? R.string.ble_unit_type_o2 : R.string.ble_unit_type_12));
        mSumEconomyTree.setText(getString(R.string.ble_unit_type_11, DataUtils.getEconomyTree(DataUtils.getMileage((float) sumMileage))));
        mSumCarbonEmission.setText(getString(R.string.ble_unit_type_11, DataUtils.getCarbonEmission(DataUtils.getMileage((float) sumMileage))));
    }

    @Override
    public boolean isKm() {
        // Compares against the label text rather than Global, so it reports the unit last written
        // by initTopView.
        return mSumMileageUnit.getText().equals(getString(R.string.ble_unit_type_o2));
    }

    @Override
    public void del_success() {
        mRefresh.autoRefreshAnimationOnly();
        request();
    }

    /**
     * Fills the untracked list, redraws the title bar in its unscrolled state, and shows the empty
     * layout when the list has no items.
     */
    @Override
    public void bike_track_not_success(List<BikeTrackNotBean> result, double sumMileage, float sumCalorie, int sumRidingTime) {

        mRefresh.finishRefresh();
        recordNoAdapter.setList(result, Global.isKm());
        onScrollChange(scrollView, 0, 0, 0, 0);
        if (result.size() == 0) {
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
            recordNoAdapter.setEmptyView(emptyView);
        }

        setAllKmText(sumMileage);
        mSumCalorie.setText(getString(R.string.ble_unit_type_11, sumCalorie));
        // Splits seconds into whole hours and leftover minutes: 5000 gives 1 hour, remainder 1400,
        // then 23 minutes, with the last 20 seconds dropped.
        int hour = sumRidingTime / 3600;
        if (hour > 0) {
            mSumRidingTime.setText(hour + "");
            sumRidingTime = sumRidingTime % 3600;
        } else {
            mSumRidingTime.setText("0");
        }
        int minute = (sumRidingTime / 60);
        if (minute > 0) {
            mSumRidingTimeM.setText(minute + "");
        } else {
            mSumRidingTimeM.setText("0");
        }
    }

    /**
     * Clears the untracked list and shows the error layout if no items remain, then zeroes every
     * total.
     */
    @Override
    public void bike_track_not_fail() {
        mRefresh.finishRefresh();
        recordNoAdapter.setList(null, Global.isKm());
        if (recordNoAdapter.getData().size() == 0) {
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_error, null);
            recordNoAdapter.setEmptyView(emptyView);
            onScrollChange(scrollView, 0, 0, 0, 0);
        }

        setAllKmText(0);
        mSumCalorie.setText("0");
        mSumRidingTime.setText("0");
        mSumRidingTimeM.setText("0");

    }

    /**
     * Same flow as bike_track_not_success, applied to the tracked list.
     */
    @Override
    public void bike_track_success(List<BikeTrackBean> result, double sumMileage, float sumCalorie, int sumRidingTime) {
        mRefresh.finishRefresh();
        recordHaveAdapter.setList(result, Global.isKm());
        onScrollChange(scrollView, 0, 0, 0, 0);
        if (result.size() == 0) {
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, null);
            recordHaveAdapter.setEmptyView(emptyView);
        }

        setAllKmText(sumMileage);
        mSumCalorie.setText(getString(R.string.ble_unit_type_11, sumCalorie));
        // Same split as above: 7260 seconds gives 2 hours, remainder 60, then 1 minute.
        int hour = sumRidingTime / 3600;
        if (hour > 0) {
            mSumRidingTime.setText(hour + "");
            sumRidingTime = sumRidingTime % 3600;
        } else {
            mSumRidingTime.setText("0");
        }
        int minute = (sumRidingTime / 60);
        if (minute > 0) {
            mSumRidingTimeM.setText(minute + "");
        } else {
            mSumRidingTimeM.setText("0");
        }
    }

    /**
     * Clears the tracked list, shows the error layout if it is empty and zeroes the totals.
     */
    @Override
    public void bike_track_fail() {
        mRefresh.finishRefresh();

        recordHaveAdapter.setList(null, Global.isKm());
        if (recordHaveAdapter.getData().size() == 0) {
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_error, null);
            recordHaveAdapter.setEmptyView(emptyView);
            onScrollChange(scrollView, 0, 0, 0, 0);
        }

        setAllKmText(0);
        mSumCalorie.setText("0");
        mSumRidingTime.setText("0");
        mSumRidingTimeM.setText("0");

    }

    /**
     * Tells the presenter which list to load, from the trail toggle's state.
     */
    @Override
    public boolean isNoTrack() {
        return mNoTrail.isChecked();
    }

    @Override
    public int getYear() {
        return year;
    }

    @Override
    public int getMonth() {
        // Converts the zero-based month to one-based, so January is sent as 1.
        return month + 1;
    }

    /**
     * Writes the mileage with a km or other unit label chosen by Global.isKm(), and writes the
     * bare number to mSumMileage.
     */
    private void setAllKmText(double sumMileage) {
        if (Global.isKm()) {
            String s = getString(R.string.ble_unit_type_11, sumMileage) + "  " + getString(R.string.ble_unit_type_o2);
            mAllKm.setText(s);
        } else {
            String s = getString(R.string.ble_unit_type_11, sumMileage) + "  " + getString(R.string.ble_unit_type_12);
            mAllKm.setText(s);
        }
        mSumMileage.setText(getString(R.string.ble_unit_type_11, sumMileage));
    }

    private ChooseDialog chooseDialog;


    /**
     * Sends the request matching the selected list, using the year and month the presenter reads
     * through getYear and getMonth.
     */
    @Override
    public void request() {
        if (mTrailGroup.getCheckedRadioButtonId() == R.id.no_trail) {
            presenter.bike_track_not();
        } else {
            presenter.bike_track();
        }
    }

    @Override
    public BaseActivity<RecordView> getBaseActivity() {
        return null;
    }

    @Override
    public BaseFragment<RecordView> getBaseFragment() {
        // Lets the presenter reach this fragment; getBaseActivity gives it null instead.
        return this;
    }


    /**
     * Looks up a mipmap by name in this app's package; getIdentifier gives 0 when none exists, and
     * exceptions also map to 0, which callers skip.
     */
    public static int getDrawableId(Context context, String drawableName) {
        try {
            return context.getResources().getIdentifier(drawableName, "mipmap", context.getPackageName());
        } catch (Exception e) {
            return 0;
        }
    }


    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    /**
     * The dialog's value is the year string itself, so it parses directly; month stays unchanged
     * and only the current list reloads, not the totals.
     */
    @Override
    public void onChoose(String value, int index) {
        year = Integer.parseInt(value);
        mMonthTv.setText(value);
        mRefresh.autoRefreshAnimationOnly();
        request();
    }

    /**
     * Sent to RankingActivity under "rankClass"; nothing here changes it from 1.
     */
    private int rankClass = 1;
}
