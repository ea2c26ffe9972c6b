/*
 * Bottom-anchored dialog that lets the user pick a year, month, day, hour and minute on five
 * wheels, with a radio group switching between a date pane and a time pane. Callers preset the
 * selection, the display type and the listener before the view is built, because initView reads
 * them once to fill the wheels. The year and month listeners rebuild the month and day adapters
 * through setReDay, so the day wheel follows the chosen month's length and the leap-year rule.
 * Confirm turns wheel positions back into values, passes them to the listener and dismisses.
 */
package com.selleno.aventon.modules.dialog;

import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import com.contrarywind.view.WheelView;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.adapter.NumericWheelAdapter;
import com.selleno.aventon.base.common.dialog.BaseDialogFragment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChooseDateTimeDialog extends BaseDialogFragment {
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_START_MONTH = 1;
    private static final int DEFAULT_START_DAY = 1;

    /**
     * Default end year only; initView overwrites endYear with the current year before any wheel is
     * filled.
     */
    private static final int DEFAULT_END_YEAR = 2020;
    private static final int DEFAULT_END_MONTH = 12;
    private static final int DEFAULT_END_DAY = 31;
    private static final int DEFAULT_END_HOUR = 23;
    private static final int DEFAULT_END_MINUTE = 59;
    private static final int DEFAULT_START_HOUR = 0;
    private static final int DEFAULT_START_MINUTE = 0;

    /**
     * The start fields are never reassigned in this class, so the year wheel begins at 1900 and
     * the month and day wheels begin at 1.
     */
    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;
    private int startMonth = DEFAULT_START_MONTH;
    private int endMonth = DEFAULT_END_MONTH;
    private int startDay = DEFAULT_START_DAY;
    private int endDay = DEFAULT_END_DAY;
    /**
     * Preset selection that initView copies into the wheels. Month is zero-based like
     * Calendar.MONTH, while day, hour and minute are the values themselves, so
     * setDate(int,int,int) needs a zero-based month.
     */
    private int year = 1990;
    private int month = 0;
    private int day = startDay;
    private int hour = 0;
    private int minute = 0;

    private WheelView mYearView;
    private WheelView mMonthView;
    private WheelView mDayView;
    /**
     * Year currently shown on the year wheel; its listener updates it so the month listener can
     * size the day wheel for that year.
     */
    private int currentYear = 1990;
    private WheelView mHourView;
    private WheelView mMinuteView;
    private LinearLayout yearLayout;
    /**
     * Panes holding the date wheels and the time wheels; the radio group shows one and hides the
     * other.
     */
    private LinearLayout timeLayou;
    /**
     * A showType equal to this hides the day wheel, though the callback still reports the day
     * wheel's position plus one.
     */
    private final int NOT_SHOW_DAY_TYPE = 1;
    private int showType;
    /**
     * Radio button currently emphasized; it starts as the year button from the layout, so the
     * first switch restores that button's normal style.
     */
    private RadioButton lastRb;

    public interface OnChooseDateListener {
        void onChooseDate(int year, int month, int day, int hour, int minute);
    }

    public OnChooseDateListener onChooseDateListener;

    public ChooseDateTimeDialog() {
    }

    /**
     * Only this constructor fills list_big and list_little: the 31-day and 30-day months, kept as
     * strings so setDay and setReDay can match String.valueOf(month).
     */
    public ChooseDateTimeDialog(FragmentActivity context) {
        super(context);
        String[] stringsBig = new String[]{"1", "3", "5", "7", "8", "10", "12"};
        String[] stringsLittle = new String[]{"4", "6", "9", "11"};
        list_big = Arrays.asList(stringsBig);
        list_little = Arrays.asList(stringsLittle);
    }

    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Splits the date into fields using the default time zone; Calendar.MONTH is zero-based,
     * matching how initView treats month, and the hour comes from the 24-hour field.
     */
    public void setDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
        this.day = calendar.get(Calendar.DATE);
        this.hour = calendar.get(Calendar.HOUR_OF_DAY);
        this.minute = calendar.get(Calendar.MINUTE);
    }

    public void setOnChooseDateListener(OnChooseDateListener onChooseDateListener) {
        this.onChooseDateListener = onChooseDateListener;
    }

    /**
     * Read only in initView, so it must be set before the dialog is shown.
     */
    public void setShowType(int type) {
        this.showType = type;
    }

    @Override
    public int bindLayout() {
        return R.layout.dialog_choose_date_time;
    }

    @Override
    public void initView(BaseDialogFragment dialog, View view) {
        mYearView = view.findViewById(R.id.year);
        mMonthView = view.findViewById(R.id.month);
        mDayView = view.findViewById(R.id.day);
        mHourView = view.findViewById(R.id.hour);
        mMinuteView = view.findViewById(R.id.minute);
        lastRb = view.findViewById(R.id.yearTimeRb);
        yearLayout = view.findViewById(R.id.yearLayout);
        timeLayou = view.findViewById(R.id.timeLayou);
        RadioGroup radioGroup = view.findViewById(R.id.radio_group);
        // Enlarges and bolds the checked button and returns the previous one to 15sp normal. It
        // then shows the date pane for the year button or the time pane for the minute button.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton currentRb = radioGroup.findViewById(i);
                currentRb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                setTypeface(currentRb, Typeface.BOLD);
                if (lastRb != null) {
                    lastRb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    setTypeface(lastRb, Typeface.NORMAL);
                }
                lastRb = currentRb;
                switch (i) {
                    case R.id.minTimeRb:
                        yearLayout.setVisibility(View.GONE);
                        timeLayou.setVisibility(View.VISIBLE);
                        break;
                    case R.id.yearTimeRb:
                        yearLayout.setVisibility(View.VISIBLE);
                        timeLayou.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // Date.getYear counts from 1900, so endYear becomes the current year and the year wheel
        // spans 1900 through it.
        endYear = new Date().getYear() + 1900;
        Log.e("TAG", "initView: "+endYear);
        // Cancel dismisses without calling the listener.
        setOnClick(R.id.cancel, v -> this.dismiss());
        if (NOT_SHOW_DAY_TYPE == showType) {
            mDayView.setVisibility(View.GONE);
        }
        //设置年的起始数据和结束数据
        mYearView.setAdapter(new NumericWheelAdapter(startYear, endYear, getString(R.string.year)));
        //设置当前年
        mYearView.setCurrentItem(this.year - startYear);
        // The year wheel position set above is the year minus startYear, e.g. 1990 sits at
        // position 90; currentYear starts at that preset year.
        currentYear = this.year;

        mYearView.setLineSpacingMultiplier(2.8f);
        mYearView.setItemsVisibleCount(5);
        mYearView.setGravity(Gravity.CENTER);
        mYearView.setCyclic(false);
        // The month wheel is built before setDay, and both take the zero-based month from the
        // preset.
        setMonth(this.year, month);
        setDay(this.year, month, day);
        // Hour and minute wheels start at 0, so each position equals the hour or minute and can be
        // set straight from the preset values.
        setWheelAdapter(mHourView, DEFAULT_START_HOUR, DEFAULT_END_HOUR, 0);
        mHourView.setCurrentItem(hour);
        setWheelAdapter(mMinuteView, DEFAULT_START_MINUTE, DEFAULT_END_MINUTE, 1);
        mMinuteView.setCurrentItem(minute);
        // Converts the position back to a year, records it, then rebuilds the month adapter for
        // that year's allowed months and the day adapter for the selected month. The first branch
        // covers a range inside a single year. The next two cover the boundary years, where months
        // are cut at startMonth or endMonth. The last branch uses a full 1 to 12.
        mYearView.setOnItemSelectedListener(index -> {
            index += startYear;
            currentYear = index;
            int mSelMonth = mMonthView.getCurrentItem();
            if (startYear == endYear) {
                mMonthView.setAdapter(new NumericWheelAdapter(startMonth, endMonth, getString(R.string.month)));
                // If the old month position is past the end of the new list, the wheel moves to
                // the last month; mSelMonth then becomes a month number by adding the first month
                // shown.
                if (mSelMonth > mMonthView.getAdapter().getItemsCount() - 1) {
                    mSelMonth = mMonthView.getAdapter().getItemsCount() - 1;
                    mMonthView.setCurrentItem(mSelMonth);
                }
                mSelMonth += startMonth;
                if (startMonth == endMonth) {
                    setReDay(index, mSelMonth, startDay, endDay);
                } else if (mSelMonth == startMonth) {
                    setReDay(index, mSelMonth, startDay, 31);
                } else if (mSelMonth == endMonth) {
                    setReDay(index, mSelMonth, 1, endDay);
                } else {
                    setReDay(index, mSelMonth, 1, 31);
                }
            } else if (index == startYear) {
                mMonthView.setAdapter(new NumericWheelAdapter(startMonth, 12, getString(R.string.month)));
                if (mSelMonth > mMonthView.getAdapter().getItemsCount() - 1) {
                    mSelMonth = mMonthView.getAdapter().getItemsCount() - 1;
                    mMonthView.setCurrentItem(mSelMonth);
                }
                mSelMonth += startMonth;
                if (mSelMonth == startMonth) {
                    setReDay(index, mSelMonth, startDay, 31);
                } else {
                    setReDay(index, mSelMonth, 1, 31);
                }
            } else if (index == endYear) {
                mMonthView.setAdapter(new NumericWheelAdapter(1, endMonth, getString(R.string.month)));
                if (mSelMonth > mMonthView.getAdapter().getItemsCount() - 1) {
                    mSelMonth = mMonthView.getAdapter().getItemsCount() - 1;
                    mMonthView.setCurrentItem(mSelMonth);
                }
                mSelMonth += 1;
                if (mSelMonth == endMonth) {
                    setReDay(index, mSelMonth, 1, endDay);
                } else {
                    setReDay(index, mSelMonth, 1, 31);
                }
            } else {
                // Middle years show all twelve months, so the position plus one is the month
                // number, e.g. position 1 is February.
                mMonthView.setAdapter(new NumericWheelAdapter(1, 12, getString(R.string.month)));
                setReDay(index, mMonthView.getCurrentItem() + 1, 1, 31);
            }
        });
        // The position plus one is the month number when the wheel starts at 1. In the start-year
        // branches it is shifted by startMonth - 1 so that it names the month actually shown.
        mMonthView.setOnItemSelectedListener(index -> {
            index += 1;
            if (startYear == endYear) {
                index += startMonth;
                index -= 1;
                if (startMonth == endMonth) {
                    setReDay(currentYear, index, startDay, endDay);
                } else if (startMonth == index) {
                    setReDay(currentYear, index, startDay, 31);
                } else if (endMonth == index) {
                    setReDay(currentYear, index, 1, endDay);
                } else {
                    setReDay(currentYear, index, 1, 31);
                }
            } else if (currentYear == startYear) {
                index += startMonth;
                index -= 1;
                if (index == startMonth) {
                    setReDay(currentYear, index, startDay, 31);
                } else {
                    setReDay(currentYear, index, 1, 31);
                }
            } else if (currentYear == endYear) {
                // index already holds the month number here, and getCurrentItem() + 1 gives the
                // same value.
                if (index == endMonth) {
                    setReDay(currentYear, mMonthView.getCurrentItem() + 1, 1, endDay);
                } else {
                    setReDay(currentYear, mMonthView.getCurrentItem() + 1, 1, 31);
                }
            } else {
                setReDay(currentYear, index, 1, 31);
            }
        });
        setOnClick(R.id.confirm, v -> {
            returnOnChooseDateListener();
        });
    }

    /**
     * Year is the position plus startYear; month and day are the position plus one, so the
     * reported month is 1-based, unlike the zero-based month setDate takes. Hour and minute are
     * the positions themselves.
     */
    private void returnOnChooseDateListener() {
        if (onChooseDateListener != null) {
            onChooseDateListener.onChooseDate(mYearView.getCurrentItem() + startYear, mMonthView.getCurrentItem() + 1, mDayView.getCurrentItem() + 1, mHourView.getCurrentItem(), mMinuteView.getCurrentItem());
        }
        dismiss();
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

    /**
     * Rebuilds the day wheel from startD to endD, first cutting endD to the month length: 31 for
     * list_big months, 30 for list_little months, otherwise February. February gets 29 days when
     * the year is divisible by 4 but not by 100, or by 400 (2000 yes, 1900 no), and 28 otherwise.
     * The wheel is moved only when the old day position lies past the new list's end, e.g. day 31
     * (position 30) becomes position 29, day 30, on moving to April.
     */
    private void setReDay(int year, int mSelMonth, int startD, int endD) {
        int dayItem = mDayView.getCurrentItem();
        if (list_big.contains(String.valueOf(mSelMonth))) {
            if (endD > 31) {
                endD = 31;
            }
            mDayView.setAdapter(new NumericWheelAdapter(startD, endD, getString(R.string.day)));
        } else if (list_little.contains(String.valueOf(mSelMonth))) {
            if (endD > 30) {
                endD = 30;
            }
            mDayView.setAdapter(new NumericWheelAdapter(startD, endD, getString(R.string.day)));
        } else {
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                if (endD > 29) {
                    endD = 29;
                }
                mDayView.setAdapter(new NumericWheelAdapter(startD, endD, getString(R.string.day)));
            } else {
                if (endD > 28) {
                    endD = 28;
                }
                mDayView.setAdapter(new NumericWheelAdapter(startD, endD, getString(R.string.day)));
            }
        }
        if (dayItem > mDayView.getAdapter().getItemsCount() - 1) {
            dayItem = mDayView.getAdapter().getItemsCount() - 1;
            mDayView.setCurrentItem(dayItem);
        }
    }

    /**
     * Builds the month wheel for the given year. In startYear the list begins at startMonth and
     * the position is shifted by it; in endYear the list stops at endMonth. Otherwise the list
     * holds 1 to 12 and the zero-based month is the position directly.
     */
    private void setMonth(int year, int monthIndex) {
        if (startYear == endYear) {//处理起始日期和结束日期在同一年的情况
            mMonthView.setAdapter(new NumericWheelAdapter(startMonth, endMonth, getString(R.string.month)));
            mMonthView.setCurrentItem(monthIndex + 1 - startMonth);

        } else if (year == startYear) {//当前年等于开始年，最小月显示为开始月
            //设置月份
            mMonthView.setAdapter(new NumericWheelAdapter(startMonth, 12, getString(R.string.month)));
            mMonthView.setCurrentItem(monthIndex + 1 - startMonth);
        } else if (year == endYear) {
            mMonthView.setAdapter(new NumericWheelAdapter(1, endMonth, getString(R.string.month)));
            mMonthView.setCurrentItem(monthIndex);
        } else {
            //设置月份
            mMonthView.setAdapter(new NumericWheelAdapter(1, 12, getString(R.string.month)));
            mMonthView.setCurrentItem(monthIndex);
        }
        mMonthView.setCyclic(false);
        mMonthView.setLineSpacingMultiplier(2.8f);
        mMonthView.setItemsVisibleCount(5);
        mMonthView.setGravity(Gravity.CENTER);
    }

    private List<String> list_big;
    private List<String> list_little;

    /**
     * Builds the first day wheel for the preset date, cutting the list to the month length and to
     * startDay or endDay when the date falls in the first or last month of the range. Unlike
     * setReDay, it clamps the endDay field itself, so later listener calls see the reduced value.
     */
    private void setDay(int year, int monthIndex, int day) {
        // 判断大小月及是否闰年
        boolean isLeapYear = ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0));//是否为闰年
        if (startYear == endYear && startMonth == endMonth) {//开始和结束日期在同一月
            if (list_big.contains(String.valueOf(monthIndex + 1))) {
                if (endDay > 31) {
                    endDay = 31;
                }
                mDayView.setAdapter(new NumericWheelAdapter(startDay, endDay, getString(R.string.day)));
            } else if (list_little.contains(String.valueOf(monthIndex + 1))) {
                if (endDay > 30) {
                    endDay = 30;
                }
                mDayView.setAdapter(new NumericWheelAdapter(startDay, endDay, getString(R.string.day)));
            } else {
                if (isLeapYear) {
                    if (endDay > 29) {
                        endDay = 29;
                    }
                    mDayView.setAdapter(new NumericWheelAdapter(startDay, endDay, getString(R.string.day)));
                } else {
                    if (endDay > 28) {
                        endDay = 28;
                    }
                    mDayView.setAdapter(new NumericWheelAdapter(startDay, endDay, getString(R.string.day)));
                }
            }
            // The position is the day minus the first day listed.
            mDayView.setCurrentItem(day - startDay);
        } else if (year == startYear && (monthIndex + 1) == startMonth) {//当前月等于开始月，最小日显示为开始日
            if (list_big.contains(String.valueOf(monthIndex + 1))) {
                mDayView.setAdapter(new NumericWheelAdapter(startDay, 31, getString(R.string.day)));
            } else if (list_little.contains(String.valueOf(monthIndex + 1))) {
                mDayView.setAdapter(new NumericWheelAdapter(startDay, 30, getString(R.string.day)));
            } else {
                mDayView.setAdapter(new NumericWheelAdapter(startDay, isLeapYear ? 29 : 28, getString(R.string.day)));
            }
            mDayView.setCurrentItem(day - startDay);
        } else if (year == endYear && (monthIndex + 1) == endMonth) {//当前月等于结束月，最大日显示为结束日
            if (list_big.contains(String.valueOf(monthIndex + 1))) {
                if (endDay > 31) {
                    endDay = 31;
                }
                mDayView.setAdapter(new NumericWheelAdapter(1, endDay, getString(R.string.day)));
            } else if (list_little.contains(String.valueOf(monthIndex + 1))) {
                if (endDay > 30) {
                    endDay = 30;
                }
                mDayView.setAdapter(new NumericWheelAdapter(1, endDay, getString(R.string.day)));
            } else {
                if (isLeapYear) {
                    if (endDay > 29) {
                        endDay = 29;
                    }
                    mDayView.setAdapter(new NumericWheelAdapter(1, endDay, getString(R.string.day)));
                } else {
                    if (endDay > 28) {
                        endDay = 28;
                    }
                    mDayView.setAdapter(new NumericWheelAdapter(1, endDay, getString(R.string.day)));
                }
            }
            // The list starts at 1 here, so the position is day - 1, e.g. day 15 at position 14.
            mDayView.setCurrentItem(day - 1);
        } else {
            if (list_big.contains(String.valueOf(monthIndex + 1))) {
                mDayView.setAdapter(new NumericWheelAdapter(1, 31, getString(R.string.day)));
            } else if (list_little.contains(String.valueOf(monthIndex + 1))) {
                mDayView.setAdapter(new NumericWheelAdapter(1, 30, getString(R.string.day)));
            } else {
                mDayView.setAdapter(new NumericWheelAdapter(startDay, isLeapYear ? 29 : 28, getString(R.string.day)));
            }
            mDayView.setCurrentItem(day - 1);
        }
        mDayView.setCyclic(false);
        mDayView.setLineSpacingMultiplier(2.8f);
        mDayView.setItemsVisibleCount(5);
        mDayView.setGravity(Gravity.CENTER);
    }

    /**
     * Fills a time wheel with start to end and gives it the same non-cyclic, five-row, centered
     * style as the date wheels.
     */
    private void setWheelAdapter(WheelView wheelView, int start, int end, int type) {
        if (type == 0) {
            wheelView.setAdapter(new NumericWheelAdapter(start, end, getString(R.string.hour)));
        } else {
            wheelView.setAdapter(new NumericWheelAdapter(start, end, getString(R.string.minute)));
        }
        wheelView.setAdapter(new NumericWheelAdapter(start, end, ""));
        wheelView.setCyclic(false);
        wheelView.setLineSpacingMultiplier(2.8f);
        wheelView.setItemsVisibleCount(5);
        wheelView.setGravity(Gravity.CENTER);
    }

    private void setTypeface(RadioButton radioButton, int type) {
        radioButton.setTypeface(Typeface.defaultFromStyle(type));
    }
}
