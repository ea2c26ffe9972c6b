/*
 * Holds riding totals as strings. Two getters parse mileage and riding time, returning 0 for null
 * or empty text.
 */
package com.selleno.aventon.network.parameter.bean;

import android.text.TextUtils;

import com.selleno.aventon.base.common.utils.DataUtils;

public class BikeRecordBean {
    public String sumMileage, sumRidingTime, sumCalorie, sumEconomyTree, sumCarbonEmission;

    public double getSumMileage() {
        // Parsed as a float and then widened to double, so the result only has float precision.
        return TextUtils.isEmpty(sumMileage) ? 0 : Float.parseFloat(sumMileage);
    }

    public double getSumRidingTime() {
        return TextUtils.isEmpty(sumRidingTime) ? 0 : DataUtils.getAllTime(Float.parseFloat(sumRidingTime));
    }
}
