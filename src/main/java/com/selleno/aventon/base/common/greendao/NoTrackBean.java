package com.selleno.aventon.base.common.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

import java.util.List;

/**
 * 存储那些没有实时同步到云端的数据
 */
@Entity(nameInDb = "NoTrack") // 使用 @Entity 注册实体的属性。
public class NoTrackBean {

    @Id(autoincrement = true)
    private Long id;
    public long date;
    public String bikeId;
    public String userId;  //保存数据所属用户的id
    @Property(nameInDb = "isUploadSuccess")
    public boolean isUploadSuccess;
    @Property(nameInDb = "historyDataList")
    public List<HistoryData> historyDataList;

    public static class HistoryData {
        public int timeQuantum;
        public int mileage;
        public int calorie;//卡路里
        public int maximumSpeed;//最大时速
        public int duration;//用户骑行行程的持续时间

    }

    @Generated(hash = 1038079964)
    public NoTrackBean(Long id, long date, String bikeId, String userId,
                       boolean isUploadSuccess, List<HistoryData> historyDataList) {
        this.id = id;
        this.date = date;
        this.bikeId = bikeId;
        this.userId = userId;
        this.isUploadSuccess = isUploadSuccess;
        this.historyDataList = historyDataList;
    }

    @Generated(hash = 860391345)
    public NoTrackBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDate() {
        return this.date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getBikeId() {
        return this.bikeId;
    }

    public void setBikeId(String bikeId) {
        this.bikeId = bikeId;
    }

    public List<HistoryData> getHistoryDataList() {
        return this.historyDataList;
    }

    public void setHistoryDataList(List<HistoryData> historyDataList) {
        this.historyDataList = historyDataList;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean getIsUploadSuccess() {
        return this.isUploadSuccess;
    }

    public void setIsUploadSuccess(boolean isUploadSuccess) {
        this.isUploadSuccess = isUploadSuccess;
    }
}
