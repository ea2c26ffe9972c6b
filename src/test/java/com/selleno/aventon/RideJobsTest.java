package com.selleno.aventon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.clj.fastble.BleManager;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.selleno.aventon.base.common.greendao.DaoUtilsStore;
import com.selleno.aventon.base.common.greendao.NoTrackBean;
import com.selleno.aventon.modules.dialog.PromptDialog;
import com.selleno.aventon.modules.main.MainActivity;
import com.selleno.aventon.modules.map.GoogleMapActivity;
import com.selleno.aventon.modules.map.hint.GoHintActivity;
import com.selleno.aventon.network.parameter.bean.GoBikeDataBean;
import com.selleno.aventon.service.cactus.Cactus;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import bike.Bike;

/** Jobs J25–J33: recording a ride, offline records and the Records tab. */
public class RideJobsTest extends AppTestBase {

    private Bike bike;
    private String bikeId;

    @After
    public void clearBikes() {
        Bike.clearRange();
        BleManager.getInstance().destroy();
    }

    /** A user with a bound bike in range; the app started, logged in and connected to it. */
    private MainActivity riderWithBike(String email, String mac, Bike.OfflineDay... stored) {
        BluetoothAdapter.getDefaultAdapter().enable();
        bike = new Bike(mac, "Ride", "A1");
        bike.offlineDays.addAll(Arrays.asList(stored));
        bike.enterRange();
        server.register(email, "secret1");
        String token = server.login(email, "secret1");
        JsonObject bound = server.call(token, "POST", "/bike/bluetooth/bind",
                "{\"bt\":\"" + mac + "\",\"modelCode\":\"A1\",\"carName\":\"Ride\"}");
        bikeId = bound.get("data").getAsString();
        logIn(email, "secret1");
        waitFor(() -> Hawk.get("ACTION_KEY_BIKE_LIST", 0) == 1);
        MainActivity main = startApp();
        waitLong(() -> Hawk.contains(bikeId)); // connect, then a 3 s handshake step by step

        return main;
    }

    /** waitFor for up to 30 s: BLE steps and polls run on the bike's seconds. */
    private static void waitLong(BooleanSupplier condition) {
        for (int i = 0; i < 2 && !condition.getAsBoolean(); i++) {
            try {
                waitFor(condition);
            } catch (AssertionError slow) {
                // ten seconds more
            }
        }
        waitFor(condition);
    }

    private static long count(String request) {
        return server.requests().stream().filter(request::equals).count();
    }

    /** Outlasts the app's 500 ms double-click throttle. */
    private static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The PromptDialog with this message that the activity shows now, or null. */
    private static View prompt(FragmentActivity activity, int message) {
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PromptDialog && f.getView() != null
                    && ((TextView) f.getView().findViewById(R.id.msg)).getText().toString().equals(activity.getString(message))) {
                return f.getView();
            }
        }
        return null;
    }

    private static GoBikeDataBean ride() {
        return Hawk.get("GO_BIKE_DATA");
    }

    @Test
    public void recordARide() {
        MainActivity main = riderWithBike("ride25@example.com", "C8:47:8C:00:25:01");
        main.findViewById(R.id.go).performClick();
        GoHintActivity hint = (GoHintActivity) follow(main);
        hint.findViewById(R.id.use).performClick();
        GoogleMapActivity map = (GoogleMapActivity) follow(hint);
        assertTrue(Hawk.get("ACTION_GO_HINT", false));
        assertEquals(bikeId, map.getBikeId());

        bike.speedKmh = 18;
        bike.powerW = 200;
        map.findViewById(R.id.start_cycling).performClick();
        prompt(map, R.string.go_course_hint).findViewById(R.id.confirm).performClick(); // the course hint, once
        pause();
        map.findViewById(R.id.start_cycling).performClick();
        idle();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(Cactus.CactusService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        waitFor(() -> ride().getStartTime() >= 4);

        map.findViewById(R.id.stop_layout).performClick();
        idle();
        assertFalse(map.isStop());
        int paused = ride().getStartTime();
        pause();
        map.findViewById(R.id.stop_layout).performClick();
        waitFor(() -> ride().getStartTime() > paused);

        GoBikeDataBean ride = ride();
        double sum = 0;
        for (double speed : ride.getRealTimeSpeedList()) {
            sum += speed;
        }
        assertTrue(ride.getMileage() > 0 && ride.getUwCalories() > 0);
        assertEquals(sum / 3600, ride.getMileage(), 18 / 3600.0 * 2); // a tick's 0x61 may still be on its way
        String shown = screenText(map.getWindow().getDecorView());
        assertTrue(shown, shown.contains("18.00\nkm/h\nMax speed") && shown.contains("Connected"));

        // Hold to end: one second later the ride is finished and the keep-alive stops. The map
        // snapshot and its upload need Google Play services, which only a device has.
        map.findViewById(R.id.destroy_cycling).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(map.isStop());
        assertEquals("18.00", map.getName(0));
        assertEquals(String.format(Locale.US, "%.2f", ride.getUwCalories() / 1000f), map.getName(5));
        assertEquals(Cactus.CactusService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void finishAnInterruptedRide() {
        BluetoothAdapter.getDefaultAdapter().enable();
        server.register("ride26@example.com", "secret1");
        String token = server.login("ride26@example.com", "secret1");
        bikeId = server.call(token, "POST", "/bike/bluetooth/bind",
                "{\"bt\":\"C8:47:8C:00:26:01\",\"modelCode\":\"A1\",\"carName\":\"Ride\"}").get("data").getAsString();
        logIn("ride26@example.com", "secret1");
        GoBikeDataBean cached = new GoBikeDataBean();
        cached.clearData();
        cached.setBikeId(bikeId);
        cached.setMileage(0.6f);
        cached.setStartTime(90);
        cached.setCyclingStartTime(System.currentTimeMillis() - 90_000);
        cached.getRealTimeSpeedList().addAll(Arrays.asList(10.0, 24.5, 20.0));
        cached.getAltitudeList().addAll(Arrays.asList(100.0, 130.0));
        Hawk.put("GO_BIKE_DATA", cached);

        waitFor(() -> Hawk.get("ACTION_KEY_BIKE_LIST", 0) == 1);
        MainActivity main = startApp();
        waitFor(() -> prompt(main, R.string.isReconverBike) != null);
        prompt(main, R.string.isReconverBike).findViewById(R.id.cancel).performClick(); // "Finish"
        waitFor(() -> !Hawk.contains("GO_BIKE_DATA") || Hawk.get("GO_BIKE_DATA") == null);
        JsonObject rides = server.call(token, "GET", "/bike/track?id=1&date="
                + new java.text.SimpleDateFormat("yyyy-MM", Locale.US).format(new java.util.Date()) + "&difference=0", null);
        String id = rides.getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        JsonObject posted = server.call(token, "GET", "/bike/track/detail/" + id, null).getAsJsonObject("data");
        assertEquals("24.50", posted.get("maxSpeed").getAsString());
        assertEquals("30.0", posted.get("altitudeUp").getAsString());
        assertEquals("0.6", posted.get("mileage").getAsString());
        assertEquals("00:01:30", posted.get("ridingTime").getAsString());
    }

    @Test
    public void offlineRecordsAreUploadedOnce() {
        long day1 = 1_780_000_000L, day2 = day1 + 86_400;
        BluetoothAdapter.getDefaultAdapter().enable();
        MainActivity main = riderWithBike("ride28@example.com", "C8:47:8C:00:28:01", new Bike.OfflineDay(day1).add(1800, 250, 120, 9, 52));
        waitLong(() -> count("POST /bike/track/not") == 1 && bike.offlineDays.isEmpty()); // 0x62, 0x63, 0x64, 0x65
        List<NoTrackBean> rows = DaoUtilsStore.getInstance().getNoTrackBeanUtils().queryAll();
        assertEquals(1, rows.size());
        assertEquals(52, rows.get(0).historyDataList.get(0).mileage);
        waitFor(() -> !DaoUtilsStore.getInstance().getNoTrackBeanUtils().queryAll().get(0).isUploadSuccess);

        bike.offlineDays.add(new Bike.OfflineDay(day2).add(600, 200, 40, 18, 21)); // offered at the next 0x31
        waitLong(() -> count("POST /bike/track/not") == 2);
        String token = server.login("ride28@example.com", "secret1");
        JsonObject hours = server.call(token, "GET", "/bike/track/not/detail?id=1&date=" + day1 + "&difference=0", null);
        assertEquals(1, hours.getAsJsonArray("data").size());
        assertEquals("52", hours.getAsJsonArray("data").get(0).getAsJsonObject().get("mileage").getAsString());
        assertEquals(1, server.call(token, "GET", "/bike/track/not/detail?id=1&date=" + day2 + "&difference=0", null)
                .getAsJsonArray("data").size());
    }
}
