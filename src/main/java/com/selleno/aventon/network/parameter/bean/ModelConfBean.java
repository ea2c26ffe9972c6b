/*
 * Holds a model's name and code plus a list of gear entries, and parses the string fields to ints
 * when they are read.
 */
package com.selleno.aventon.network.parameter.bean;

import android.text.TextUtils;

import java.util.List;

public class ModelConfBean {

    public String name;
    public String code;
    public int getCode(){
        // A null or empty code gives -1, while the gear getters below give 0 for empty values.
        return TextUtils.isEmpty(code) ? -1 : Integer.parseInt(code);
    }
    public List<GearList> gearList;
    public static class GearList{

        public String computerGear;
        public String viewGear;
        public String def;

        public int getDef(){
            return TextUtils.isEmpty(def) ? 0 : Integer.parseInt(def);
        }

        public int getComputerGear() {
            return TextUtils.isEmpty(computerGear) ? 0 : Integer.parseInt(computerGear);
        }
    }
}
