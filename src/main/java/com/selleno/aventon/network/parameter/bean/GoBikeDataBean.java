/*
 * Accumulates one ride's data: start time, bike id, calories, altitude and speed samples, duration
 * and mileage, read and written through plain getters and setters. clearData resets the per-ride
 * values to empty or zero but keeps cyclingStartTime and bikeId. toString prints all seven fields.
 */
package com.selleno.aventon.network.parameter.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 返回骑行数据
 */
public class GoBikeDataBean {
    private long cyclingStartTime;
    /**
     * Starts as "" rather than null, and clearData leaves it unchanged.
     */
    private String bikeId = "";
    private int uwCalories;
    /**
     * Both sample lists start null until set; clearData replaces them with new empty ArrayLists.
     */
    private List<Double> altitudeList; //海拔
    private List<Double> realTimeSpeedList; //真实时速
    private int startTime; //骑行时长
    private float mileage; //里程

    public long getCyclingStartTime() {
        return cyclingStartTime;
    }

    public void setCyclingStartTime(long cyclingStartTime) {
        this.cyclingStartTime = cyclingStartTime;
    }

    public String getBikeId() {
        return bikeId;
    }

    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }

    public int getUwCalories() {
        return uwCalories;
    }

    public void setUwCalories(int uwCalories) {
        this.uwCalories = uwCalories;
    }

    /**
     * Returns the list itself, so a caller that adds to it changes this bean's data.
     */
    public List<Double> getAltitudeList() {
        return altitudeList;
    }

    public void setAltitudeList(List<Double> altitudeList) {
        this.altitudeList = altitudeList;
    }

    public List<Double> getRealTimeSpeedList() {
        return realTimeSpeedList;
    }

    public void setRealTimeSpeedList(List<Double> realTimeSpeedList) {
        this.realTimeSpeedList = realTimeSpeedList;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public float getMileage() {
        return mileage;
    }

    public void setMileage(float mileage) {
        this.mileage = mileage;
    }

    /**
     * Assigns new lists rather than clearing the old ones, so any list a caller obtained earlier
     * keeps its samples. cyclingStartTime and bikeId survive the reset.
     */
    public void clearData(){
        altitudeList = new ArrayList<>();
        realTimeSpeedList = new ArrayList<>();
        startTime = 0;
        // mileage is a float, so this stores 0.0f.
        mileage = 0;
        uwCalories = 0;
    }

    @Override
    public String toString() {
        return "GoBikeDataBean{" +
                "altitudeList=" + altitudeList +
                ", realTimeSpeedList=" + realTimeSpeedList +
                ", startTime=" + startTime +
                ", mileage=" + mileage +
                ", uwCalories=" + uwCalories +
                ", cyclingStartTime=" + cyclingStartTime +
                ", bikeId='" + bikeId + '\'' +
                '}';
    }
}
