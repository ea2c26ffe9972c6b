/*
 * Converts a list of ModelConfBean values to and from fastjson array text for one column. An empty
 * or null column reads back as a new empty list rather than null.
 */
package com.selleno.aventon.base.common.greendao;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selleno.aventon.network.parameter.bean.ModelConfBean;

import java.util.ArrayList;
import java.util.List;

public class ModelConfBeanConverter extends BaseListConverter<ModelConfBean> {

    @Override
    public List<ModelConfBean> convertToEntityProperty(String databaseValue) {
        if (TextUtils.isEmpty(databaseValue)) {
            return new ArrayList<>();
        }
        return JSON.parseObject(databaseValue, new TypeReference<List<ModelConfBean>>() {
        }.getType());
    }

    /**
     * The base class writes null or empty lists as an empty string, which the read path above
     * turns back into [].
     */
    @Override
    public String convertToDatabaseValue(List<ModelConfBean> entityProperty) {
        return super.convertToDatabaseValue(entityProperty);
    }
}
