/*
 * Holds a ride's totals and speeds as strings and adds getters that parse five of them to float.
 * userId, bikeId and sumCarbonEmission have no such getter and are read as raw strings.
 */
package com.selleno.aventon.network.parameter.req;

import android.text.TextUtils;

public class BikeRealTimeBody {
    public String userId;
    public String bikeId;
    public String sumTime;
    public String sumMileage;
    public String sumCalorie;
    public String maxSpeed;
    public String avgSeep;
    public String sumCarbonEmission;

    /**
     * Null or empty gives 0 instead of throwing. Otherwise parseFloat runs, so "12.5" yields 12.5f
     * and text like "abc" throws NumberFormatException. The four getters below follow the same
     * rule.
     */
    public float getSumTime() {
        return TextUtils.isEmpty(sumTime) ? 0 : Float.parseFloat(sumTime);
    }

    public float getSumMileage() {
        return TextUtils.isEmpty(sumMileage) ? 0 : Float.parseFloat(sumMileage);
    }

    public float getSumCalorie() {
        return TextUtils.isEmpty(sumCalorie) ? 0 : Float.parseFloat(sumCalorie);
    }

    public float getMaxSpeed() {
        return TextUtils.isEmpty(maxSpeed) ? 0 : Float.parseFloat(maxSpeed);
    }

    /**
     * Reads the avgSeep field; the getter name and the field name differ.
     */
    public float getAvgSpeed() {
        return TextUtils.isEmpty(avgSeep) ? 0 : Float.parseFloat(avgSeep);
    }


    public BikeRealTimeBody() {
    }

    public BikeRealTimeBody(String userId, String bikeId, String sumTime, String sumMileage, String sumCalorie, String maxSpeed, String avgSeep, String sumCarbonEmission) {
        this.userId = userId;
        this.bikeId = bikeId;
        this.sumTime = sumTime;
        this.sumMileage = sumMileage;
        this.sumCalorie = sumCalorie;
        this.maxSpeed = maxSpeed;
        this.avgSeep = avgSeep;
        this.sumCarbonEmission = sumCarbonEmission;
    }
}
