/*
 * Parcelable holder for an id, an int versionNum and a string versionCode, with plain getters and
 * setters over the public fields.
 */
package com.selleno.aventon.network.parameter.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 更新标识
 */
public class UpdateFlagBean implements Parcelable {

    public String id;
    public int versionNum;
    public String versionCode;//版本号

    public UpdateFlagBean(String id, int versionNum, String versionCode) {
        this.id = id;
        this.versionNum = versionNum;
        this.versionCode = versionCode;
    }

    /**
     * Leaves id and versionCode null and versionNum at 0.
     */
    public UpdateFlagBean(){}

    /**
     * Reads id, versionNum and versionCode in the order writeToParcel writes them. versionNum goes
     * through readInt, so changing the order on one side would misread the parcel.
     */
    protected UpdateFlagBean(Parcel in) {
        this.id = in.readString();
        this.versionNum = in.readInt();
        this.versionCode = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(versionNum);
        dest.writeString(versionCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR that the Parcelable mechanism uses to rebuild instances from a Parcel.
     */
    public static final Creator<UpdateFlagBean> CREATOR = new Creator<UpdateFlagBean>() {
        @Override
        public UpdateFlagBean createFromParcel(Parcel in) {
            return new UpdateFlagBean(in);
        }

        @Override
        public UpdateFlagBean[] newArray(int size) {
            return new UpdateFlagBean[size];
        }
    };

    /**
     * The getters and setters below act on the same public fields that the Parcel code reads and
     * writes directly.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

}
