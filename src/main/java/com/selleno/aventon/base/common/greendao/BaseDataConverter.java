/*
 * Stores one object in a greenDAO string column as fastjson text and reads it back. A null object
 * is written as an empty string, while a null column is read back as null without calling
 * fastjson.
 */
package com.selleno.aventon.base.common.greendao;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import org.greenrobot.greendao.converter.PropertyConverter;

public class BaseDataConverter<Data> implements PropertyConverter<Data, String> {

    @Override
    public Data convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return JSON.parseObject(databaseValue, new TypeReference<Data>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(Data entityProperty) {
        if (entityProperty == null) {
            return "";
        }
        return JSON.toJSONString(entityProperty);
    }
}
