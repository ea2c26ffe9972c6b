/*
 * Stores a list in a greenDAO string column as fastjson array text and reads it back with
 * fastjson. A null column reads back as null; the subclasses in this package override the read
 * side.
 */
package com.selleno.aventon.base.common.greendao;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BaseListConverter<Data> implements PropertyConverter<List<Data>, String> {

    @Override
    public List<Data> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return JSON.parseObject(databaseValue, new TypeReference<List<Data>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<Data> entityProperty) {
        // A null list and an empty list are both stored as an empty string, so the two cannot be
        // told apart once saved.
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        }
        return JSON.toJSONString(entityProperty);
    }
}
