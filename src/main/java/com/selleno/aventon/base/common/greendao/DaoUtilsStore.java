/*
 * Hands out CommonDaoUtils wrappers, one kind per entity, each bound to that entity's DAO from the
 * shared DaoManager session. Every call builds a new wrapper rather than returning a cached one.
 * If no session exists yet, the call opens the database first. A wrapper keeps the DAO of the
 * session that was current when it was made, so after closeConnection call the getter again.
 */
package com.selleno.aventon.base.common.greendao;

import com.selleno.aventon.greendao.gen.CarDeviceBeanDao;
import com.selleno.aventon.greendao.gen.ElectricityDataDao;
import com.selleno.aventon.greendao.gen.LocalModelConfBeanDao;
import com.selleno.aventon.greendao.gen.NoTrackBeanDao;
import com.selleno.aventon.greendao.gen.UpdateFlagBeanDao;
import com.selleno.aventon.modules.car.set.novel.LocalModelConfBean;
import com.selleno.aventon.network.parameter.bean.CarDeviceBean;
import com.selleno.aventon.network.parameter.bean.UpdateFlagBean;

public class DaoUtilsStore {

    private static class SingletonHolder {
        private static final DaoUtilsStore INSTANCE = new DaoUtilsStore();
    }

    public static DaoUtilsStore getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private DaoUtilsStore() {
    }

    /**
     * The second type argument is the entity's key type, which is Long here because
     * ElectricityData has an autoincrement Long id.
     */
    public CommonDaoUtils<ElectricityData, Long> getElectricityDataUtils() {
        ElectricityDataDao electricityDataDao = DaoManager.getInstance().getDaoSession().getElectricityDataDao();
        return new CommonDaoUtils<>(ElectricityData.class, electricityDataDao);
    }

    /**
     * NoTrackBean also uses an autoincrement Long id, hence the Long key.
     */
    public CommonDaoUtils<NoTrackBean, Long> getNoTrackBeanUtils() {
        NoTrackBeanDao noTrackBeanDao = DaoManager.getInstance().getDaoSession().getNoTrackBeanDao();
        return new CommonDaoUtils<>(NoTrackBean.class, noTrackBeanDao);
    }

    /**
     * This entity is keyed by a String, unlike the Long-keyed ones above.
     */
    public CommonDaoUtils<CarDeviceBean, String> getCarDeviceBeanUtils() {
        CarDeviceBeanDao carDeviceBeanDao = DaoManager.getInstance().getDaoSession().getCarDeviceBeanDao();
        return new CommonDaoUtils<>(CarDeviceBean.class, carDeviceBeanDao);
    }

    public CommonDaoUtils<LocalModelConfBean, Long> getLocalModelConfBeanUtils() {
        LocalModelConfBeanDao localModelConfBeanDao = DaoManager.getInstance().getDaoSession().getLocalModelConfBeanDao();
        return new CommonDaoUtils<>(LocalModelConfBean.class, localModelConfBeanDao);
    }

    /**
     * This one is also keyed by a String.
     */
    public CommonDaoUtils<UpdateFlagBean, String> getUpdateFlagBeanUtils() {
        UpdateFlagBeanDao updateFlagBeanDao = DaoManager.getInstance().getDaoSession().getUpdateFlagBeanDao();
        return new CommonDaoUtils<>(UpdateFlagBean.class, updateFlagBeanDao);
    }
}
