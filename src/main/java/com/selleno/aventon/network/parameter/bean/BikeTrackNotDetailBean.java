/*
 * Holds the statistics of one track as strings and converts them when read, returning zero or
 * "0.00" when a field is null or empty. Speed and mileage pass through DataUtils.getMileage, with
 * or without a boolean flag. Riding time and time period go through other DataUtils helpers.
 */
package com.selleno.aventon.network.parameter.bean;

import android.text.TextUtils;

import com.selleno.aventon.base.common.utils.DataUtils;

public class BikeTrackNotDetailBean {
    public String calorie;
    public String carbonEmission;
    public String mileage;
    public String timePeriod;
    public String economyTree;
    public String avgSpeed;
    public String maxSpeed;
    public String ridingDate;
    public String ridingTime;
    public String createTime;
    public String bikeId;

    public float getMaxSpeed(boolean is) {
        return TextUtils.isEmpty(maxSpeed) ? 0 : (float) DataUtils.getMileage(Float.parseFloat(maxSpeed), is);
    }

    public String getCalorie() {
        return TextUtils.isEmpty(calorie) ? "0.00" : calorie;
    }


    public float getMileage(boolean is) {
        return TextUtils.isEmpty(mileage) ? 0.00f : (float) DataUtils.getMileage(Float.parseFloat(mileage), is);
    }
    public float getMileage() {
        return TextUtils.isEmpty(mileage) ? 0.00f : (float) DataUtils.getMileage(Float.parseFloat(mileage));
    }

    public long getRidingTimeDouble() {
        // Parses as a float and then truncates to long, so "125.9" gives 125.
        return TextUtils.isEmpty(ridingTime) ? 0 : (long) Float.parseFloat(ridingTime);
    }

    public double getRidingTime() {
        return TextUtils.isEmpty(ridingTime) ? 0.00 : DataUtils.getAllTime(Float.parseFloat(ridingTime));
    }


    public String getTimePeriod() {
        return DataUtils.getTimePeriod(TextUtils.isEmpty(timePeriod) ? 0 : (int) Float.parseFloat(timePeriod));
    }

    public int getTimePeriodInt() {
        // Parses as a double here but as a float in getTimePeriod. Both casts truncate toward
        // zero, so "7.8" gives 7.
        return TextUtils.isEmpty(timePeriod) ? 0 : (int) Double.parseDouble(timePeriod);
    }

}
