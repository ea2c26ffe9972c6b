/*
 * Holds one riding track as strings plus a list of GPS points. Its getters parse each string into
 * a number and fall back to a default when the string is null or empty. Riding time arrives as
 * H:M:S text: getIntRidingTime turns it into seconds, and getRidingTime formats those seconds
 * through DataUtils.
 */
package com.selleno.aventon.network.parameter.bean;

import android.text.TextUtils;

import com.selleno.aventon.base.common.utils.DataUtils;

import java.util.List;

public class BikeTrackBean {
    public String date;
    public String mileage;
    public String pointId;
    public String id;
    public String ridingTime;
    public String startTime;
    public float calorie;
    public String pointImg;
    public String km; //1 km
    public String createTime;
    public List<PointList> pointList;

    public double getMileage() {
        return TextUtils.isEmpty(mileage) ? 0 : Double.parseDouble(mileage);
    }

    public boolean isKm() {
        // Null or empty counts as true, and so does the value 1. Any other integer, such as 0,
        // returns false, and non-numeric text throws.
        return TextUtils.isEmpty(km) || Integer.parseInt(km) == 1;
    }

    public int getDate() {
        // Defaults to 1, not 0, when date is missing.
        return TextUtils.isEmpty(date) ? 1 : Integer.parseInt(date);
    }

    public Long getStartTime() {
        return TextUtils.isEmpty(startTime) ? 0L : Long.parseLong(startTime);
    }

    public Long getCreateTime() {
        return TextUtils.isEmpty(createTime) ? 0L : Long.parseLong(createTime);
    }

    public String getRidingTime() {
        return DataUtils.intForTimeS(getIntRidingTime());
    }

    public int getIntRidingTime() {
        if (!TextUtils.isEmpty(ridingTime)) {
            int[] times = {0, 0, 0};
            // Needs at least three colon-separated integer parts. "12:30" would throw
            // ArrayIndexOutOfBoundsException, and any parts after the third are ignored.
            String[] ss = ridingTime.split(":");
            times[0] = Integer.parseInt(ss[0]);
            times[1] = Integer.parseInt(ss[1]);
            times[2] = Integer.parseInt(ss[2]);
            int all_times = 0;
            // Negative hours or minutes are skipped rather than subtracted, while seconds are
            // always added. For "01:02:03" the total is 3600 + 120 + 3 = 3723.
            if (times[0] > 0) {
                all_times += 3600 * times[0];
            }
            if (times[1] > 0) {
                all_times += 60 * times[1];
            }
            all_times += times[2];
            return all_times;
        }
        return 0;
    }


    public static class PointList {
        public String latitude, longitude, timestamp;

        public double getLatitude() {
            return TextUtils.isEmpty(latitude) ? 0 : Double.parseDouble(latitude);
        }

        public double getLongitude() {
            return TextUtils.isEmpty(longitude) ? 0 : Double.parseDouble(longitude);
        }

    }

    @Override
    public String toString() {
        return "BikeTrackBean{" +
                "date='" + date + '\'' +
                ", mileage='" + mileage + '\'' +
                ", pointId='" + pointId + '\'' +
                ", id='" + id + '\'' +
                ", ridingTime='" + ridingTime + '\'' +
                ", startTime='" + startTime + '\'' +
                ", createTime=" + createTime +
                ", pointImg='" + pointImg + '\'' +
                ", km='" + km + '\'' +
                ", pointList=" + pointList +
                '}';
    }
}
