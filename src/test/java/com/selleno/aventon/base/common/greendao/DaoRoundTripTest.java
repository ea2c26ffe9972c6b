/*
 * Writes greenDAO entities through DaoUtilsStore's CommonDaoUtils helpers and reads them back
 * after clearing the session. Each test empties its table first, writes, calls fromDisk, and then
 * asserts on the queried copy. Three cases are covered: an offline ride with a nested history
 * list, a bike cache that is replaced and then renamed, and electricity records searched by date
 * range.
 */
package com.selleno.aventon.base.common.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selleno.aventon.network.parameter.bean.CarDeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * greenDAO rows through DaoUtilsStore on Robolectric's SQLite, written and read back as the app's
 * screens do. The session's identity cache is cleared before each read, so rows come from SQLite.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoRoundTripTest {

    /**
     * Clearing the session's identity scope makes the next query build new objects from the rows.
     * Without it, a query could return the cached instance and hide a field that was never stored.
     */
    private static void fromDisk() {
        DaoManager.getInstance().getDaoSession().clear();
    }

    /**
     * Calorie and duration are fixed at 40 and 600. Only the fields that the assertions tell apart
     * are passed in.
     */
    private static NoTrackBean.HistoryData history(int timeQuantum, int mileage, int maximumSpeed) {
        NoTrackBean.HistoryData h = new NoTrackBean.HistoryData();
        h.timeQuantum = timeQuantum;
        h.mileage = mileage;
        h.maximumSpeed = maximumSpeed;
        h.calorie = 40;
        h.duration = 600;
        return h;
    }

    @Test
    public void offlineRideKeepsItsHistoryListAndIsDeletedAfterUpload() {
        CommonDaoUtils<NoTrackBean, Long> rides = DaoUtilsStore.getInstance().getNoTrackBeanUtils();
        // Emptying the table first means counts such as size 1 depend only on what this test
        // writes.
        rides.deleteAll();
        NoTrackBean ride = new NoTrackBean(null, 1704067200000L, "bike-7", "user-3", true,
                new ArrayList<>(Arrays.asList(history(8, 120, 250), history(9, 35, 180))));
        rides.insert(ride);                          // CarPresenter, on a 0x64 frame
        fromDisk();

        List<NoTrackBean> stored = rides.queryAll();  // MainPresenter.bike_track_not
        assertEquals(1, stored.size());
        NoTrackBean back = stored.get(0);
        assertEquals(ride.getId(), back.getId());
        assertEquals(1704067200000L, back.date);
        assertEquals("bike-7", back.bikeId);
        assertEquals("user-3", back.userId);
        assertTrue(back.isUploadSuccess);
        // Both history entries come back in their original order, with the second one holding 9,
        // 35, 180 and 600.
        assertEquals(2, back.historyDataList.size());
        NoTrackBean.HistoryData second = back.historyDataList.get(1);
        assertEquals(9, second.timeQuantum);
        assertEquals(35, second.mileage);
        assertEquals(180, second.maximumSpeed);
        assertEquals(600, second.duration);

        back.isUploadSuccess = false;
        // update finds the row by the entity's key, so the changed flag replaces the stored value
        // in place.
        rides.update(back);
        fromDisk();
        assertFalse(rides.queryById(back.getId()).isUploadSuccess);

        // After delete and a cleared session, the empty result shows the row left SQLite and not
        // just the cache.
        rides.delete(back);
        fromDisk();
        assertTrue(rides.queryAll().isEmpty());
    }

    @Test
    public void bikeCacheIsReplacedWholeAndRenamedInPlace() {
        CommonDaoUtils<CarDeviceBean, String> bikes = DaoUtilsStore.getInstance().getCarDeviceBeanUtils();
        bikes.deleteAll();
        bikes.insertMulti(Arrays.asList(bike("old-1", "Old"), bike("old-2", "Older")));

        // LoginPresenter/CarPresenter: the server's list replaces the cache
        CarDeviceBean fresh = bike("bike-9", "Level");
        bikes.deleteAll();
        bikes.insertMulti(Collections.singletonList(fresh));
        fromDisk();
        List<CarDeviceBean> cached = bikes.queryAll();
        assertEquals(1, cached.size());
        CarDeviceBean back = cached.get(0);
        assertEquals("bike-9", back.id);
        assertEquals("Level", back.carName);
        assertEquals("img://9", back.imgs.get(0).url);
        assertTrue(back.imgs.get(0).isDefault);
        assertEquals("rx-9", back.bleUUID.serverRxUUID);
        assertEquals("Motor", back.modelInfoList.get(0).enKey);
        assertEquals("2", back.lock);

        // BleSetActivity: a new nickname is written to the same row
        back.carName = "Trail";
        // The key is the string id "bike-9", so the rename overwrites that row and no second row
        // appears.
        bikes.update(back);
        fromDisk();
        assertEquals("Trail", bikes.queryById("bike-9").carName);
        assertNull(bikes.queryById("old-1"));
    }

    @Test
    public void electricityRecordsAreSearchedBetweenExclusiveBounds() {
        CommonDaoUtils<ElectricityData, Long> data = DaoUtilsStore.getInstance().getElectricityDataUtils();
        data.deleteAll();
        for (long date : new long[]{1000L, 2000L, 3000L, 4000L}) {
            data.insert(new ElectricityData(null, date, 1.5f, 36f));
        }
        fromDisk();
        // RecordActivity's search: the bounds are bound as text, compared as numbers
        List<ElectricityData> found = data.queryByNativeSql("where DATE > ? and DATE < ?", new String[]{"1000", "3500"});
        assertEquals(2, found.size());
        assertEquals(Long.valueOf(2000L), found.get(0).date);
        assertEquals(Long.valueOf(3000L), found.get(1).date);
        assertEquals(36f, found.get(1).vValue, 0f);
    }

    private static CarDeviceBean bike(String id, String name) {
        CarDeviceBean bike = new CarDeviceBean();
        bike.id = id;
        bike.carName = name;
        bike.lock = "2";
        CarDeviceBean.BikeImgsBean img = new CarDeviceBean.BikeImgsBean();
        // The last character of the id supplies both the image suffix and the rx suffix. An empty
        // id would make substring throw.
        img.url = "img://" + id.substring(id.length() - 1);
        img.isDefault = true;
        bike.imgs = new ArrayList<>(Collections.singletonList(img));
        bike.bleUUID = new CarDeviceBean.BleUUID();
        bike.bleUUID.serverRxUUID = "rx-" + id.substring(id.length() - 1);
        CarDeviceBean.ModelInfo info = new CarDeviceBean.ModelInfo();
        info.enKey = "Motor";
        info.enValue = "500 W";
        bike.modelInfoList = new ArrayList<>(Collections.singletonList(info));
        return bike;
    }
}
