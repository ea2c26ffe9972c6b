/*
 * Carries registration details between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor handle the six fields in one fixed order, which both must keep.
 */
package com.selleno.aventon.network.parameter.req;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterBody implements Parcelable {
    public String birthday;
    public String city;
    public String country;
    public String email;
    public int gender;
    public String password;

    public RegisterBody(String birthday, String city, String country, String email, int gender, String password) {
        this.birthday = birthday;
        this.city = city;
        this.country = country;
        this.email = email;
        this.gender = gender;
        this.password = password;
    }

    /**
     * Reads back in the exact order of writeToParcel: birthday, city, country, email, gender,
     * password. Reading out of order would shift values into the wrong fields.
     */
    protected RegisterBody(Parcel in) {
        birthday = in.readString();
        city = in.readString();
        country = in.readString();
        email = in.readString();
        // gender uses readInt because it was written with writeInt. Each read must match the type
        // written at that position, or every later field comes back misaligned.
        gender = in.readInt();
        password = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(birthday);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(email);
        dest.writeInt(gender);
        dest.writeString(password);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RegisterBody> CREATOR = new Creator<RegisterBody>() {
        @Override
        public RegisterBody createFromParcel(Parcel in) {
            return new RegisterBody(in);
        }

        @Override
        public RegisterBody[] newArray(int size) {
            return new RegisterBody[size];
        }
    };
}
