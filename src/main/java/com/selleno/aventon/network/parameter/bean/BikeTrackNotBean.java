/*
 * Holds a short track summary, with mileage and date as strings and riding time as an int. It
 * converts them for display through DataUtils and CalendarUtil.
 */
package com.selleno.aventon.network.parameter.bean;

import android.text.TextUtils;

import com.selleno.aventon.base.common.utils.CalendarUtil;
import com.selleno.aventon.base.common.utils.DataUtils;

public class BikeTrackNotBean {
    public float calorie;
    public String date;
    public int ridingTime;
    public String mileage;
    public String createTime;
    public float getMileage() {
        return TextUtils.isEmpty(mileage) ? 0.00f : Float.parseFloat(mileage);
    }

    public String getDate() {
        // date has no empty check, so null or empty throws NumberFormatException. It must hold a
        // number for CalendarUtil to format.
        return CalendarUtil.formatDefaultYearMonthDay(Long.parseLong(date));
    }

    public String getRidingTime() {
        return DataUtils.intForTimeS(ridingTime);
    }

    @Override
    public String toString() {
        return "BikeTrackNotBean{" +
                "date='" + date + '\'' +
                ", mileage='" + mileage + '\'' +
                ", ridingTime='" + ridingTime + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
