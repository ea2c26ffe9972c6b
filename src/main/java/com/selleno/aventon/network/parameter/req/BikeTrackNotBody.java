package com.selleno.aventon.network.parameter.req;

/**
 * 离线的轨迹上传
 */
public class BikeTrackNotBody {

    /**
     * Unlike BikeTrackBody, this carries userId and timePeriod but no point list.
     */
    public String userId;
    //单车id
    public String bikeId;
    //骑行开始时间
    public String ridingDate;
    //骑行时长
    public String ridingTime;
    //骑行距离
    public String mileage;
    //最大速度
    public String maxSpeed;
    //时间段， 开始时间，结束时间
    public String timePeriod;
    //骑行速度
    public String avgSpeed;
    public String calorie;
    //碳排放
    public String carbonEmission;
    //八重樱树
    public String economyTree;
}
