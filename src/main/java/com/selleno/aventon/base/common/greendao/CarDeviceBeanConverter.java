/*
 * Converts a CarDeviceBean.BleUUID value to and from fastjson text for its database column,
 * overriding only the read side and reusing the base class for writes.
 */
package com.selleno.aventon.base.common.greendao;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.selleno.aventon.network.parameter.bean.CarDeviceBean;

public class CarDeviceBeanConverter extends BaseDataConverter<CarDeviceBean.BleUUID> {

    @Override
    public CarDeviceBean.BleUUID convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The anonymous TypeReference subclass captures the concrete CarDeviceBean.BleUUID type,
        // so fastjson builds that class from the text.
        return JSON.parseObject(databaseValue, new TypeReference<CarDeviceBean.BleUUID>() {
        }.getType());
    }


    @Override
    public String convertToDatabaseValue(CarDeviceBean.BleUUID entityProperty) {
        // A null value is stored as an empty string by the base class.
        return super.convertToDatabaseValue(entityProperty);
    }
}
