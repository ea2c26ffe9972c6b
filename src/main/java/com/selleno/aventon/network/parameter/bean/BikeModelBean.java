/*
 * Holds three strings. The getters for code and model name turn null or empty into an empty
 * string, so those two never return null.
 */
package com.selleno.aventon.network.parameter.bean;

import android.text.TextUtils;

public class BikeModelBean {
    public String brandName;
    public String code;
    public String modelName;

    public String getModelName() {
        return TextUtils.isEmpty(modelName) ? "" : modelName;
    }

    public String getCode() {
        return TextUtils.isEmpty(code) ? "" : code;
    }
}
