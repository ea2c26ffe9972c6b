/*
 * Holds the statistics of one track as strings, most preset to "0", plus its GPS point list. Each
 * numeric getter parses its string and returns 0 when it is null or empty. createTime has no
 * preset and is exposed twice: as a Long, and as text formatted by CalendarUtil.
 */
package com.selleno.aventon.network.parameter.bean;

import android.text.TextUtils;

import com.selleno.aventon.base.common.utils.CalendarUtil;

import java.util.List;

public class BikeTrackDetails {
    /**
     * The "0" presets last only until a deserializer or caller overwrites them, so the getters
     * still check for null or empty.
     */
    public String altitudeHeight = "0";
    public String altitudeUp = "0";
    public double getAltitudeHeight() {
        return TextUtils.isEmpty(altitudeHeight) ? 0 : Double.parseDouble(altitudeHeight);
    }

    public double getAltitudeUp() {
        return TextUtils.isEmpty(altitudeUp) ? 0 : Double.parseDouble(altitudeUp);
    }

    public String avgSpeed = "0";
    public String calorie = "0";
    public String carbonEmission = "0";
    public String createTime;
    public String economyTree = "0";
    public List<PointList> pointList;
    public String maxSpeed = "0";
    public String mileage = "0";

    public Long getCreateTime1() {
        return TextUtils.isEmpty(createTime) ? 0L : Long.parseLong(createTime);
    }

    public String getCreateTime() {
        // Unlike getCreateTime1, this has no empty check, so a null or empty createTime throws
        // NumberFormatException.
        return CalendarUtil.formatYearMonthDayHourDay(Long.parseLong(createTime));
    }


    public float getMaxSpeed() {
        return TextUtils.isEmpty(maxSpeed) ? 0 : Float.parseFloat(maxSpeed);
    }

    public float getEconomyTree() {
        return TextUtils.isEmpty(economyTree) ? 0 : Float.parseFloat(economyTree);
    }

    public float getCalorie() {
        return TextUtils.isEmpty(calorie) ? 0 : Float.parseFloat(calorie);
    }

    public float getCarbonEmission() {
        return TextUtils.isEmpty(carbonEmission) ? 0 : Float.parseFloat(carbonEmission);
    }

    public float getAvgSpeed() {
        return TextUtils.isEmpty(avgSpeed) ? 0 : Float.parseFloat(avgSpeed);
    }

    public double getMileage() {
        return TextUtils.isEmpty(mileage) ? 0 : Double.parseDouble(mileage);
    }

    public String ridingTime = "0";
    /**
     * Preset to the text "0" like the numeric fields, though no getter parses it.
     */
    public String nickName = "0";
    public String headName;

    public static class PointList {
        public String latitude, longitude, timestamp;

        public double getLatitude() {
            return TextUtils.isEmpty(latitude) ? 0 : Double.parseDouble(latitude);
        }

        public double getLongitude() {
            return TextUtils.isEmpty(longitude) ? 0 : Double.parseDouble(longitude);
        }
    }
}
