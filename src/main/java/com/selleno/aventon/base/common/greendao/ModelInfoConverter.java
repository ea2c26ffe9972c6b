/*
 * Converts the CarDeviceBean.ModelInfo list to and from fastjson array text. On read, null or
 * empty column text gives a new empty ArrayList, so callers never receive null.
 */
package com.selleno.aventon.base.common.greendao;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selleno.aventon.network.parameter.bean.CarDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class ModelInfoConverter extends BaseListConverter<CarDeviceBean.ModelInfo> {

    @Override
    public List<CarDeviceBean.ModelInfo> convertToEntityProperty(String databaseValue) {
        // TextUtils.isEmpty matches null as well as an empty string, so both the missing-column
        // case and the stored-empty-list case end here.
        if (TextUtils.isEmpty(databaseValue)) {
            return new ArrayList<>();
        }
        return JSON.parseObject(databaseValue, new TypeReference<List<CarDeviceBean.ModelInfo>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<CarDeviceBean.ModelInfo> entityProperty) {
        return super.convertToDatabaseValue(entityProperty);
    }
}
