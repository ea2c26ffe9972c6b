package com.selleno.aventon.modules.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.contrarywind.view.WheelView;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.adapter.NumericWheelAdapter;
import com.selleno.aventon.base.common.dialog.BaseDialogFragment;

import java.util.Calendar;

/**
 * 选择日期（年 月 日）
 * Bottom picker with year, month and day wheels: ChooseDateTimeDialog without the time section.
 * setDate takes a zero-based month, the listener gets a one-based month. Call setDate before
 * show, because initView reads the values when the dialog's view is built.
 */
public class ChooseDateDialog extends BaseDialogFragment {
    private static final int START_YEAR = 1900;

    private int year = 1990;
    private int month = 0;
    private int day = 1;

    private WheelView mYearView;
    private WheelView mMonthView;
    private WheelView mDayView;

    private OnChooseDateListener onChooseDateListener;

    public interface OnChooseDateListener {
        void onChooseDate(int year, int month, int dayOfMonth);
    }

    public ChooseDateDialog() {
    }

    public ChooseDateDialog(FragmentActivity activity) {
        super(activity);
    }

    public void setOnChooseDateListener(OnChooseDateListener onChooseDateListener) {
        this.onChooseDateListener = onChooseDateListener;
    }

    /**
     * month is zero-based. A day below 1 (the caller starts with 0) selects the first day.
     */
    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void initView(BaseDialogFragment dialog, View view) {
        mYearView = view.findViewById(R.id.year);
        mMonthView = view.findViewById(R.id.month);
        mDayView = view.findViewById(R.id.day);

        // The year wheel runs from 1900 to the current year; item = year - 1900.
        int endYear = Calendar.getInstance().get(Calendar.YEAR);
        mYearView.setAdapter(new NumericWheelAdapter(START_YEAR, endYear, getString(R.string.year)));
        mYearView.setCurrentItem(Math.min(Math.max(year, START_YEAR), endYear) - START_YEAR);
        mYearView.setCyclic(false);

        mMonthView.setAdapter(new NumericWheelAdapter(1, 12, getString(R.string.month)));
        mMonthView.setCurrentItem(Math.min(Math.max(month, 0), 11));
        mMonthView.setCyclic(false);

        mDayView.setCyclic(false);
        setDays(Math.max(day, 1) - 1);

        // A new year or month can shorten the month (February, leap years), so the day wheel is
        // rebuilt and its selection kept within the month.
        mYearView.setOnItemSelectedListener(index -> setDays(mDayView.getCurrentItem()));
        mMonthView.setOnItemSelectedListener(index -> setDays(mDayView.getCurrentItem()));

        setOnClick(R.id.cancel, v -> dismiss());
        setOnClick(R.id.confirm, v -> {
            if (onChooseDateListener != null) {
                onChooseDateListener.onChooseDate(mYearView.getCurrentItem() + START_YEAR,
                        mMonthView.getCurrentItem() + 1, mDayView.getCurrentItem() + 1);
            }
            dismiss();
        });
    }

    /**
     * Fills the day wheel with the days of the selected year and month and selects dayItem, or the
     * month's last day when dayItem is past it.
     */
    private void setDays(int dayItem) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYearView.getCurrentItem() + START_YEAR, mMonthView.getCurrentItem(), 1);
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mDayView.setAdapter(new NumericWheelAdapter(1, maxDay, getString(R.string.day)));
        mDayView.setCurrentItem(Math.min(dayItem, maxDay - 1));
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_choose_date;
    }

    @Override
    public int bindTheme() {
        return R.style.ChooseDataDialogStyle;
    }

    @Override
    public void setWindowStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCancel(BaseDialogFragment dialog) {

    }

    @Override
    public void onDismiss(BaseDialogFragment dialog) {

    }
}
