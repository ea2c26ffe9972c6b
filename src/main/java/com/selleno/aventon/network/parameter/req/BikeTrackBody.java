/*
 * Gathers one ride's summary figures, a screenshot reference and a list of coordinate points into
 * a single upload body. Every summary value is kept as a string.
 */
package com.selleno.aventon.network.parameter.req;

import java.util.List;

/**
 * 轨迹上传
 */
public class BikeTrackBody {



    public String bikeId;           //	单车ID
    public String startTime;         //	骑行开始时间
    public String ridingTime;        //	骑行时长
    public String mileage;           //	骑行距离
    public String maxSpeed;          //最大速度
    public String avgSpeed;          //平均速度
    public String calorie;           //卡路里
    public String carbonEmission;    //碳排放
    public String economyTree;       //	八重樱树
    public String pointImg;        //截图
    public String altitudeUp;               //累计上升高度（米）
    public String altitudeHeight;           //海拔高度（米）
    public List<PointList> pointList;          //坐标点

    /**
     * One sample of the track, with latitude, longitude and timestamp all held as strings.
     */
    public static class PointList {
        public String latitude;      //纬度
        public String longitude;     //经度
        public String timestamp;
    }
}
