/*
 * Response carrying a list of stores. Each Store keeps its values as strings and is Parcelable,
 * with a fixed field order shared by its Parcel constructor and writeToParcel. Its getters parse
 * coordinates and score, build a sized cover URL, and format distance using Global.isKm and string
 * resources.
 */
package com.selleno.aventon.network.parameter.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.DataUtils;
import com.selleno.aventon.modules.main.Global;

import java.util.List;

public class StoreBean extends AllResBean {


    public List<Store> list;

    public static class Store implements Parcelable {
        public String active;
        public String address;
        public String contact;
        public String contactEmail;
        public String contactPhone;
        public String cover;
        public String desc;
        public String distance;
        public String endDate;
        public String id;
        public String imgs;
        public String labels;
        public String latitude;
        public String longitude;
        public String manager;
        public String name;
        public String orderNum;
        public String rescuePhone;
        public String score;
        public String startDate;
        public String monday;
        public String tuesday;
        public String wednesday;
        public String thursday;
        public String friday;
        public String saturday;
        public String sunday;
        public String website;

        /**
         * Inserts "widthxheight/" right after the last slash of cover. For cover "a/b/c.jpg" with
         * 200 and 100, the result is "a/b/200x100/c.jpg". If there is no slash, lastIndexOf gives
         * -1, so the prefix lands at index 0. A null or empty cover gives an empty string.
         */
        public String getCoverImg(int width,int height){
            if(TextUtils.isEmpty(cover)){
                return "";
            }else {
                StringBuilder stringBuilder = new StringBuilder(cover);
                String str = width + "x" + height + "/";
                int fx = stringBuilder.lastIndexOf("/") + 1;
                stringBuilder.insert(fx, str);
                return stringBuilder.toString();
            }
        }

        /**
         * Reads all 28 fields, from active to website, in the same order writeToParcel writes
         * them. Any added field must go in at the same position in both.
         */
        protected Store(Parcel in) {
            active = in.readString();
            address = in.readString();
            contact = in.readString();
            contactEmail = in.readString();
            contactPhone = in.readString();
            cover = in.readString();
            desc = in.readString();
            distance = in.readString();
            endDate = in.readString();
            id = in.readString();
            imgs = in.readString();
            labels = in.readString();
            latitude = in.readString();
            longitude = in.readString();
            manager = in.readString();
            name = in.readString();
            orderNum = in.readString();
            rescuePhone = in.readString();
            score = in.readString();
            startDate = in.readString();
            monday = in.readString();
            tuesday = in.readString();
            wednesday = in.readString();
            thursday = in.readString();
            friday = in.readString();
            saturday = in.readString();
            sunday = in.readString();
            website = in.readString();
        }

        public String getId(){
            // Never returns null: a null or empty id becomes an empty string.
            return TextUtils.isEmpty(id) ? "" : id;
        }

        public double getLatitude(){
            // Null or empty coordinates become 0. Non-numeric text throws NumberFormatException.
            return TextUtils.isEmpty(latitude) ? 0 : Double.parseDouble(latitude);
        }

        public double getLongitude(){
            return TextUtils.isEmpty(longitude) ? 0 : Double.parseDouble(longitude);
        }


        public String getDistanceStr(Context context){
            // distance is read as a float, with 0 for empty input. Below 1 it is scaled by 1000,
            // and in the non-km branch also by 3.28, so 0.5 formats as 500 or 1640. At 1 or above,
            // the km branch passes the value unchanged and the other branch passes
            // DataUtils.getMph of the parsed distance.
            float dis = TextUtils.isEmpty(distance) ? 0 : Float.parseFloat(distance);
            if(dis < 1f){
                if(Global.isKm()){
                    return context.getString(R.string.ble_unit_type_o9,dis * 1000);
                }else {
                    return context.getString(R.string.ble_unit_type_16,dis * 1000 * 3.28);
                }

            }else {
                if(Global.isKm()){
                    return context.getString(R.string.ble_unit_type_o8,dis);
                }else {
                    // distance is parsed again here rather than reusing dis. It cannot be empty in
                    // this branch, because empty input gives 0 and takes the first branch.
                    return context.getString(R.string.ble_unit_type_15,DataUtils.getMph(Float.parseFloat(distance)));
                }
            }

        }

        public String getImgs(){
            return TextUtils.isEmpty(imgs) ? "" : imgs;
        }

        public Float getScore(){
            // Returns a boxed Float; a null or empty score gives 0.0f.
            return TextUtils.isEmpty(score) ? 0.0f : Float.parseFloat(score);
        }


        /**
         * The write order must mirror the Parcel constructor. All fields are written as strings,
         * so nulls round-trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(active);
            dest.writeString(address);
            dest.writeString(contact);
            dest.writeString(contactEmail);
            dest.writeString(contactPhone);
            dest.writeString(cover);
            dest.writeString(desc);
            dest.writeString(distance);
            dest.writeString(endDate);
            dest.writeString(id);
            dest.writeString(imgs);
            dest.writeString(labels);
            dest.writeString(latitude);
            dest.writeString(longitude);
            dest.writeString(manager);
            dest.writeString(name);
            dest.writeString(orderNum);
            dest.writeString(rescuePhone);
            dest.writeString(score);
            dest.writeString(startDate);
            dest.writeString(monday);
            dest.writeString(tuesday);
            dest.writeString(wednesday);
            dest.writeString(thursday);
            dest.writeString(friday);
            dest.writeString(saturday);
            dest.writeString(sunday);
            dest.writeString(website);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Static CREATOR that the Parcelable mechanism uses to rebuild Store instances.
         */
        public static final Creator<Store> CREATOR = new Creator<Store>() {
            @Override
            public Store createFromParcel(Parcel in) {
                return new Store(in);
            }

            @Override
            public Store[] newArray(int size) {
                return new Store[size];
            }
        };
    }
}
