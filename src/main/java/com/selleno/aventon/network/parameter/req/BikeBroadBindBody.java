/*
 * Carries bt, btTypeId, carName and modelCode as a Parcelable so these bind parameters can pass
 * between Android components, for example inside an Intent or Bundle.
 */
package com.selleno.aventon.network.parameter.req;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 热点的单车绑定参数
 */
public class BikeBroadBindBody implements Parcelable {
    public String bt;
    public String btTypeId;
    public String carName;
    public String modelCode;

    public BikeBroadBindBody() {
    }

    /**
     * Takes its arguments in the same order they are parcelled. All four are strings, so swapped
     * arguments still compile.
     */
    public BikeBroadBindBody(String bt, String btTypeId, String carName,String modelCode) {
        this.bt = bt;
        this.btTypeId = btTypeId;
        this.carName = carName;
        this.modelCode=modelCode;
    }

    /**
     * Must read in writeToParcel's order: bt, btTypeId, carName, modelCode. A new field has to be
     * added at the same position in both methods.
     */
    protected BikeBroadBindBody(Parcel in) {
        bt = in.readString();
        btTypeId = in.readString();
        carName = in.readString();
        modelCode=in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bt);
        dest.writeString(btTypeId);
        dest.writeString(carName);
        dest.writeString(modelCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BikeBroadBindBody> CREATOR = new Creator<BikeBroadBindBody>() {
        @Override
        public BikeBroadBindBody createFromParcel(Parcel in) {
            return new BikeBroadBindBody(in);
        }

        @Override
        public BikeBroadBindBody[] newArray(int size) {
            return new BikeBroadBindBody[size];
        }
    };
}
