/*
 * Converts the ModelConfBean.GearList list to and from fastjson array text. Unlike the base class,
 * a null or empty column reads back as a new empty list, never as null.
 */
package com.selleno.aventon.base.common.greendao;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selleno.aventon.network.parameter.bean.ModelConfBean;

import java.util.ArrayList;
import java.util.List;

public class GearListConverter extends BaseListConverter<ModelConfBean.GearList> {

    @Override
    public List<ModelConfBean.GearList> convertToEntityProperty(String databaseValue) {
        // TextUtils.isEmpty is true for both null and an empty string. A list saved as null or []
        // is written as an empty string, so it comes back as [].
        if (TextUtils.isEmpty(databaseValue)) {
            return new ArrayList<>();
        }
        return JSON.parseObject(databaseValue, new TypeReference<List<ModelConfBean.GearList>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<ModelConfBean.GearList> entityProperty) {
        return super.convertToDatabaseValue(entityProperty);
    }
}
