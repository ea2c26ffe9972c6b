/*
 * Converts the NoTrackBean.HistoryData list to and from fastjson array text for one database
 * column. Missing or empty text gives a new empty list instead of null.
 */
package com.selleno.aventon.base.common.greendao;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.List;

public class HistoryDataConverter extends BaseListConverter<NoTrackBean.HistoryData> {

    @Override
    public List<NoTrackBean.HistoryData> convertToEntityProperty(String databaseValue) {
        // A null or empty list is stored as an empty string by the base class, so such a row reads
        // back here as [].
        if (TextUtils.isEmpty(databaseValue)) {
            return new ArrayList<>();
        }
        return JSON.parseObject(databaseValue, new TypeReference<List<NoTrackBean.HistoryData>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<NoTrackBean.HistoryData> entityProperty) {
        return super.convertToDatabaseValue(entityProperty);
    }
}
