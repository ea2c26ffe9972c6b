/*
 * Converts the CarDeviceBean.BikeImgsBean list to and from fastjson array text. Reading never
 * returns null: null or empty column text becomes a new empty ArrayList.
 */
package com.selleno.aventon.base.common.greendao;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selleno.aventon.network.parameter.bean.CarDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class ImgsInfoConverter extends BaseListConverter<CarDeviceBean.BikeImgsBean> {

    @Override
    public List<CarDeviceBean.BikeImgsBean> convertToEntityProperty(String databaseValue) {
        // For example, saving an empty image list writes an empty string, and reading that row
        // returns [], which callers can iterate without a null check.
        if (TextUtils.isEmpty(databaseValue)) {
            return new ArrayList<>();
        }
        return JSON.parseObject(databaseValue, new TypeReference<List<CarDeviceBean.BikeImgsBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<CarDeviceBean.BikeImgsBean> entityProperty) {
        return super.convertToDatabaseValue(entityProperty);
    }
}
