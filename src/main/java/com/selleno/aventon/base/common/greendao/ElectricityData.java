package com.selleno.aventon.base.common.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

/**
 * 存储电流，电压信息
 */
@Entity(nameInDb = "electricityData") // 使用 @Entity 注册实体的属性。
public class ElectricityData {
    @Id(autoincrement = true)
    private Long id;//自动生成
    /**
     * 存储数据的时间
     */
    @Property(nameInDb = "date")
    public Long date;


    /**
     * 电流值
     */
    @Property(nameInDb = "aValue")
    public float aValue;


    /**
     * 电压值
     */
    @Property(nameInDb = "vValue")
    public float vValue;


    @Generated(hash = 331586895)
    public ElectricityData(Long id, Long date, float aValue, float vValue) {
        this.id = id;
        this.date = date;
        this.aValue = aValue;
        this.vValue = vValue;
    }

    @Generated(hash = 1913354400)
    public ElectricityData() {
    }

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }

    public Long getDate() {
        return this.date;
    }
    public void setDate(Long date) {
        this.date = date;
    }

    public float getAValue() {
        return this.aValue;
    }
    public void setAValue(float aValue) {
        this.aValue = aValue;
    }

    public float getVValue() {
        return this.vValue;
    }
    public void setVValue(float vValue) {
        this.vValue = vValue;
    }

}
