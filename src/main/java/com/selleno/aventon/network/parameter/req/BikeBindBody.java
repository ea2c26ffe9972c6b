/*
 * Carries a bike name and QR code as a Parcelable so they can pass between Android components. The
 * no-argument constructor leaves both null.
 */
package com.selleno.aventon.network.parameter.req;

import android.os.Parcel;
import android.os.Parcelable;

public class BikeBindBody implements Parcelable {
    public String carName;
    public String qrcode;

    public BikeBindBody() {
    }

    /**
     * Reads carName then qrcode, matching writeToParcel. Reversing either side would swap the two
     * values.
     */
    protected BikeBindBody(Parcel in) {
        carName = in.readString();
        qrcode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(carName);
        dest.writeString(qrcode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BikeBindBody> CREATOR = new Creator<BikeBindBody>() {
        @Override
        public BikeBindBody createFromParcel(Parcel in) {
            return new BikeBindBody(in);
        }

        @Override
        public BikeBindBody[] newArray(int size) {
            return new BikeBindBody[size];
        }
    };
}
