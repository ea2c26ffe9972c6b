/*
 * Drives the app under Robolectric against a simulated Bike and the shared server object from
 * AppTestBase. It covers recording a live ride on the map screen, finishing a ride left in Hawk,
 * uploading the bike's offline days once, the brand tutorial page, and the Records tab's totals,
 * trail, chart, deletion and ranking. Before each test, reflection empties the BleApiClient
 * listener lists and the RxBus subscribers. After each, the Bike tabs of every started
 * MainActivity are removed, the bike leaves range and BleManager is destroyed. Most checks poll
 * with waitFor or waitLong because BLE steps and HTTP calls finish on other threads.
 */
package com.selleno.aventon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.clj.fastble.BleManager;
import com.contrarywind.view.WheelView;
import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.selleno.aventon.base.common.greendao.DaoManager;
import com.selleno.aventon.base.common.greendao.DaoUtilsStore;
import com.selleno.aventon.base.common.greendao.NoTrackBean;
import com.selleno.aventon.base.common.utils.DataUtils;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.base.common.widget.TitleBar;
import com.selleno.aventon.ble.BleApiClient;
import com.selleno.aventon.modules.car.CarFragment;
import com.selleno.aventon.modules.dialog.ChooseDialog;
import com.selleno.aventon.modules.dialog.DelShareDialog;
import com.selleno.aventon.modules.dialog.PromptDialog;
import com.selleno.aventon.modules.dialog.RecordHintDialog;
import com.selleno.aventon.modules.h5.GoCourseH5Activity;
import com.selleno.aventon.modules.main.MainActivity;
import com.selleno.aventon.modules.map.GoogleMapActivity;
import com.selleno.aventon.modules.map.hint.GoHintActivity;
import com.selleno.aventon.modules.my.MyFragment;
import com.selleno.aventon.modules.record.RecordFragment;
import com.selleno.aventon.modules.record.chart.ChartActivity;
import com.selleno.aventon.modules.record.details.GoogleHaveTrailActivity;
import com.selleno.aventon.modules.record.details.HaveTrailActivity;
import com.selleno.aventon.modules.record.ranking.RankingActivity;
import com.selleno.aventon.network.parameter.bean.GoBikeDataBean;
import com.selleno.aventon.service.cactus.Cactus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import bike.Bike;

/** Jobs J25–J33: recording a ride, offline records and the Records tab. */
public class RideJobsTest extends AppTestBase {

    /**
     * Set by riderWithBike; tests change its speed and power and read its offlineDays list.
     */
    private Bike bike;
    /**
     * Id returned by the bind call; Hawk gains a key with this id once the app has connected,
     * which is what riderWithBike waits for.
     */
    private String bikeId;

    /** Screens of earlier tests are never destroyed: their presenters would answer the bike too. */
    @Before
    public void forgetEarlierScreens() {
        // The client is a singleton, so listeners added by screens of earlier tests stay
        // registered until these lists are emptied.
        ReflectionHelpers.<List<?>>getField(BleApiClient.getInstance(), "bleWriteNotifyListeners").clear();
        ReflectionHelpers.<List<?>>getField(BleApiClient.getInstance(), "bleStateChangeListeners").clear();
        // Reaches through the static BUS to its "actual" object and swaps its subscriber array for
        // the class's EMPTY constant, which detaches every earlier subscriber at once.
        Object bus = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(RxBus.class, "BUS"), "actual");
        AtomicReference<Object> subscribers = ReflectionHelpers.getField(bus, "subscribers");
        subscribers.set(ReflectionHelpers.getStaticField(bus.getClass(), "EMPTY"));
    }

    /** Started app screens: a Bike tab left open would go on reconnecting and storing its bike's id. */
    private final List<MainActivity> started = new ArrayList<>();

    /**
     * Remembers each started MainActivity so that clearBikes can reach its fragments.
     */
    @Override
    protected MainActivity startApp() {
        MainActivity main = super.startApp();
        started.add(main);
        return main;
    }

    @After
    public void clearBikes() {
        // commitNow removes the Bike tab at once, before the bike is cleared below, so the tab's
        // reconnect logic cannot run into the next test.
        for (MainActivity main : started) {
            for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
                if (tab instanceof CarFragment) {
                    main.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
                }
            }
        }
        // Takes the simulated bike out of range, then tears down the BLE manager so the next test
        // starts without a connection.
        Bike.clearRange();
        BleManager.getInstance().destroy();
    }

    /** A user with a bound bike in range; the app started, logged in and connected to it. */
    private MainActivity riderWithBike(String email, String mac, Bike.OfflineDay... stored) {
        // Bluetooth is switched on before the bike appears and the app starts, so the app finds an
        // enabled adapter.
        BluetoothAdapter.getDefaultAdapter().enable();
        bike = new Bike(mac, "Ride", "A1");
        // Offline days are added before enterRange, so the bike already holds them when the app
        // connects.
        bike.offlineDays.addAll(Arrays.asList(stored));
        bike.enterRange();
        // Registration, login and binding go straight to the server; the bind answer's "data"
        // field is the new bike id.
        server.register(email, "secret1");
        String token = server.login(email, "secret1");
        JsonObject bound = server.call(token, "POST", "/bike/bluetooth/bind",
                "{\"bt\":\"" + mac + "\",\"modelCode\":\"A1\",\"carName\":\"Ride\"}");
        bikeId = bound.get("data").getAsString();
        // The app logs in, and MainActivity only starts once Hawk's ACTION_KEY_BIKE_LIST reads 1,
        // so the main screen opens with the bound bike known.
        logIn(email, "secret1");
        waitFor(() -> Hawk.get("ACTION_KEY_BIKE_LIST", 0) == 1);
        MainActivity main = startApp();
        waitLong(() -> Hawk.contains(bikeId)); // connect, then a 3 s handshake step by step
        return main;
    }

    /** waitFor for up to 30 s: BLE steps and polls run on the bike's seconds. */
    private static void waitLong(BooleanSupplier condition) {
        // Makes up to two waitFor attempts and swallows their timeouts, then a last attempt whose
        // failure propagates. The loop exits as soon as the condition holds.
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
        // Matches whole "METHOD path" strings only, so count("GET /bike/rank") does not include
        // "GET /bike/rank/go" or requests with a query string.
        return server.requests().stream().filter(request::equals).count();
    }

    /** Outlasts the app's 500 ms double-click throttle. */
    private static void pause() {
        try {
            // 600 ms is 100 ms longer than the throttle window.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The PromptDialog with this message that the activity shows now, or null. */
    private static View prompt(FragmentActivity activity, int message) {
        // Idles first so that dialogs shown by pending main-looper tasks are attached. A dialog
        // counts only if its view exists and its message text equals the given string resource.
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
        // Ride in progress as the app stores it in Hawk; null when nothing is stored.
        return Hawk.get("GO_BIKE_DATA");
    }

    @Test
    public void recordARide() {
        MainActivity main = riderWithBike("ride25@example.com", "C8:47:8C:00:25:01");
        // The "go" button leads to the hint screen, and its "use" button leads to the map screen.
        main.findViewById(R.id.go).performClick();
        GoHintActivity hint = (GoHintActivity) follow(main);
        hint.findViewById(R.id.use).performClick();
        GoogleMapActivity map = (GoogleMapActivity) follow(hint);
        // After "use", Hawk holds ACTION_GO_HINT as true, and the map screen carries the bound
        // bike's id.
        assertTrue(Hawk.get("ACTION_GO_HINT", false));
        assertEquals(bikeId, map.getBikeId());

        // Speed and power are set before the ride starts, so every reading the app takes reports
        // 18 km/h and 200 W.
        bike.speedKmh = 18;
        bike.powerW = 200;
        // The first start tap only shows the course hint. After it is confirmed and the throttle
        // has passed, the second tap starts the ride.
        map.findViewById(R.id.start_cycling).performClick();
        prompt(map, R.string.go_course_hint).findViewById(R.id.confirm).performClick(); // the course hint, once
        pause();
        map.findViewById(R.id.start_cycling).performClick();
        idle();
        Application app = RuntimeEnvironment.getApplication();
        // Starting the ride starts the Cactus keep-alive service, which Robolectric's application
        // shadow records.
        assertEquals(Cactus.CactusService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // getStartTime counts ride seconds, so this waits for at least four ticks.
        waitFor(() -> ride().getStartTime() >= 4);

        // The first tap on stop_layout pauses the ride. The counter read here is the base that
        // must grow after the second tap resumes it.
        map.findViewById(R.id.stop_layout).performClick();
        idle();
        assertFalse(map.isStop());
        int paused = ride().getStartTime();
        pause();
        map.findViewById(R.id.stop_layout).performClick();
        waitFor(() -> ride().getStartTime() > paused);

        GoBikeDataBean ride = ride();
        double sum = 0;
        // Speeds are one km/h sample per second, so their sum divided by 3600 is km; for example,
        // four samples of 18 give 72 / 3600 = 0.02 km.
        for (double speed : ride.getRealTimeSpeedList()) {
            sum += speed;
        }
        assertTrue(ride.getMileage() > 0 && ride.getUwCalories() > 0);
        // The tolerance is two seconds at 18 km/h: 18 / 3600 × 2 = 0.01 km.
        assertEquals(sum / 3600, ride.getMileage(), 18 / 3600.0 * 2); // a tick's 0x61 may still be on its way
        String shown = screenText(map.getWindow().getDecorView());
        // screenText joins the visible texts with newlines, so the max-speed card reads value,
        // unit and label on three lines.
        assertTrue(shown, shown.contains("18.00\nkm/h\nMax speed") && shown.contains("Connected"));

        // Hold to end: one second later the ride is finished and the keep-alive stops. The map
        // snapshot and its upload need Google Play services, which only a device has.
        map.findViewById(R.id.destroy_cycling).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // ACTION_DOWN starts the hold, and idling the main looper for 1100 ms lets the one-second
        // timer fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(map.isStop());
        // Summary slot 0 shows the max speed. Slot 5 shows the calories divided by 1000 with two
        // decimals; for example, 12340 becomes "12.34".
        assertEquals("18.00", map.getName(0));
        assertEquals(String.format(Locale.US, "%.2f", ride.getUwCalories() / 1000f), map.getName(5));
        // Finishing stops the same keep-alive service that starting began.
        assertEquals(Cactus.CactusService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void finishAnInterruptedRide() {
        // This user is set up by hand rather than through riderWithBike, so no bike is in range.
        BluetoothAdapter.getDefaultAdapter().enable();
        server.register("ride26@example.com", "secret1");
        String token = server.login("ride26@example.com", "secret1");
        bikeId = server.call(token, "POST", "/bike/bluetooth/bind",
                "{\"bt\":\"C8:47:8C:00:26:01\",\"modelCode\":\"A1\",\"carName\":\"Ride\"}").get("data").getAsString();
        logIn("ride26@example.com", "secret1");
        // An unfinished ride is written to Hawk before the app starts: 90 s long, 0.6 km, three
        // speeds and a rise from 100 to 130.
        GoBikeDataBean cached = new GoBikeDataBean();
        cached.clearData();
        cached.setBikeId(bikeId);
        cached.setMileage(0.6f);
        cached.setStartTime(90);
        // The start moment lies 90 s in the past, matching startTime 90.
        cached.setCyclingStartTime(System.currentTimeMillis() - 90_000);
        cached.getRealTimeSpeedList().addAll(Arrays.asList(10.0, 24.5, 20.0));
        cached.getAltitudeList().addAll(Arrays.asList(100.0, 130.0));
        Hawk.put("GO_BIKE_DATA", cached);

        waitFor(() -> Hawk.get("ACTION_KEY_BIKE_LIST", 0) == 1);
        MainActivity main = startApp();
        // On start the main screen asks whether to continue the stored ride.
        waitFor(() -> prompt(main, R.string.isReconverBike) != null);
        prompt(main, R.string.isReconverBike).findViewById(R.id.cancel).performClick(); // "Finish"
        // Finishing posts the ride and then removes GO_BIKE_DATA or leaves it null; both outcomes
        // pass.
        waitFor(() -> !Hawk.contains("GO_BIKE_DATA") || Hawk.get("GO_BIKE_DATA") == null);
        // Lists this month's rides; the month is formatted as yyyy-MM from today, and the first
        // entry is the ride just posted.
        JsonObject rides = server.call(token, "GET", "/bike/track?id=1&date="
                + new java.text.SimpleDateFormat("yyyy-MM", Locale.US).format(new java.util.Date()) + "&difference=0", null);
        String id = rides.getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        JsonObject posted = server.call(token, "GET", "/bike/track/detail/" + id, null).getAsJsonObject("data");
        // Traced values: the max of 10, 24.5 and 20 is 24.50; the climb is 130 − 100 = 30.0; the
        // mileage passes through unchanged; 90 s becomes 00:01:30.
        assertEquals("24.50", posted.get("maxSpeed").getAsString());
        assertEquals("30.0", posted.get("altitudeUp").getAsString());
        assertEquals("0.6", posted.get("mileage").getAsString());
        assertEquals("00:01:30", posted.get("ridingTime").getAsString());
    }

    @Test
    public void offlineRecordsAreUploadedOnce() {
        long day1 = 1_780_000_000L;
        // Baseline for this test, because the server's request log keeps requests from earlier
        // tests.
        long sent = count("POST /bike/track/not"); // the stand-in is shared by the tests
        DaoUtilsStore.getInstance().getNoTrackBeanUtils().deleteAll(); // and so is the app's database
        // The bike holds one offline day with a single hour entry whose mileage is 52.
        riderWithBike("ride28@example.com", "C8:47:8C:00:28:01", new Bike.OfflineDay(day1).add(1800, 250, 120, 9, 52));
        // Done when exactly one more upload has been made and the bike has handed over its whole
        // list.
        waitLong(() -> count("POST /bike/track/not") == sent + 1 && bike.offlineDays.isEmpty()); // 0x62, 0x63, 0x64, 0x65
        List<NoTrackBean> rows = DaoUtilsStore.getInstance().getNoTrackBeanUtils().queryAll();
        assertEquals(1, rows.size());
        assertEquals(52, rows.get(0).historyDataList.get(0).mileage);
        // Then waits until the stored row's isUploadSuccess flag reads false.
        waitFor(() -> !DaoUtilsStore.getInstance().getNoTrackBeanUtils().queryAll().get(0).isUploadSuccess);

        // The app starts again (a new process reads the rows from the database): nothing is sent again.
        DaoManager.getInstance().getDaoSession().clear();
        startApp();
        // After the restart the app deletes the already-sent row, and the count shows it is not
        // posted again.
        waitFor(() -> DaoUtilsStore.getInstance().getNoTrackBeanUtils().queryAll().isEmpty());
        assertEquals(sent + 1, count("POST /bike/track/not"));
        String token = server.login("ride28@example.com", "secret1");
        // The server's hourly detail for day1 returns the uploaded mileage of 52.
        JsonObject hours = server.call(token, "GET", "/bike/track/not/detail?id=1&date=" + day1 + "&difference=0", null);
        assertEquals("52", hours.getAsJsonArray("data").get(0).getAsJsonObject().get("mileage").getAsString());

        // A stored day without hours does not hold back the days after it.
        NoTrackBean uploaded = rows.get(0);
        // Day two has an empty hour list and day three reuses the uploaded hours. Both rows go,
        // but only one more post is made, so the empty day is dropped without a request.
        DaoUtilsStore.getInstance().getNoTrackBeanUtils().insert(new NoTrackBean(null, day1 + 86400, uploaded.bikeId, uploaded.userId, true, new ArrayList<>()));
        DaoUtilsStore.getInstance().getNoTrackBeanUtils().insert(new NoTrackBean(null, day1 + 2 * 86400, uploaded.bikeId, uploaded.userId, true, uploaded.historyDataList));
        startApp();
        waitFor(() -> DaoUtilsStore.getInstance().getNoTrackBeanUtils().queryAll().isEmpty());
        assertEquals(sent + 2, count("POST /bike/track/not"));
    }

    @Test
    public void backgroundTutorialForThePhoneBrand() {
        // Build.MANUFACTURER is set through reflection, and the tutorial page that loads depends
        // on it.
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
        logIn("ride27@example.com", "secret1");
        MainActivity main = startApp();
        main.findViewById(R.id.fragment_my).performClick();
        idle();
        Fragment me = tab(main, MyFragment.class);
        me.getView().findViewById(R.id.guiji).performClick();
        GoCourseH5Activity page = (GoCourseH5Activity) follow(main);
        WebView web = page.findViewById(R.id.web_view);
        // The brand's page is checked through the WebView shadow's last loaded URL.
        assertEquals("http://app-h5.example/en/miui.html", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Set by postRide; postOfflineHour and the server checks in later tests use it.
     */
    private String token;

    /** A logged-in user whose Records tab is open. */
    private RecordFragment records(String email) {
        // Logs in, starts the app, switches to the Records tab, and returns its fragment.
        logIn(email, "secret1");
        MainActivity main = startApp();
        main.findViewById(R.id.fragment_record).performClick();
        idle();
        return tab(main, RecordFragment.class);
    }

    private static <T extends Fragment> T tab(FragmentActivity activity, Class<T> type) {
        // Dialog fragments are in the same manager, so this also finds ChooseDialog and
        // DelShareDialog; the first instance of the type is returned.
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Seeds a GPS ride on the stand-in, as a finished ride posts it. */
    private void postRide(String email, Calendar start, String mileage, String calorie) {
        // Registers and logs in again on every call and keeps the latest token. The ride's
        // startTime is sent in milliseconds.
        server.register(email, "secret1");
        token = server.login(email, "secret1");
        server.call(token, "POST", "/bike/track", "{\"bikeId\":\"1\",\"mileage\":\"" + mileage + "\",\"ridingTime\":\"00:20:00\","
                + "\"calorie\":\"" + calorie + "\",\"maxSpeed\":\"25.00\",\"avgSpeed\":\"15.6\",\"altitudeHeight\":\"120.0\","
                + "\"altitudeUp\":\"20.0\",\"carbonEmission\":\"1.10\",\"economyTree\":\"0.05\",\"pointImg\":\"\","
                + "\"startTime\":\"" + start.getTimeInMillis() + "\",\"pointList\":[]}");
    }

    /** Seeds a day of the bike's own hourly records, as bike/track/not receives them. */
    private void postOfflineHour(long daySeconds, int hour) {
        // Posts one day holding one hour. ridingDate is in seconds, timePeriod is the hour, and
        // the mileage is fixed at 52.
        server.call(token, "POST", "/bike/track/not", "[[{\"bikeId\":\"1\",\"ridingDate\":\"" + daySeconds + "\",\"timePeriod\":\""
                + hour + "\",\"mileage\":\"52\",\"ridingTime\":\"1800\",\"calorie\":\"120\",\"maxSpeed\":\"250\"}]]");
    }

    /** Lays the list out and returns the view of row {@code position}. */
    private static View row(RecordFragment records, int position) {
        RecyclerView list = records.getView().findViewById(R.id.recycler_view);
        // Measures at 1080 wide and at most 1920 high, then lays out, so that view holders exist.
        // Without layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(RecordFragment records) {
        RecyclerView list = records.getView().findViewById(R.id.recycler_view);
        // Counts the adapter's data rather than laid-out children, so it works without layout.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String text(RecordFragment records, int id) {
        return ((TextView) records.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void recordsByMonthAndYear() {
        Calendar now = Calendar.getInstance();
        Calendar lastYear = (Calendar) now.clone();
        lastYear.add(Calendar.YEAR, -1);
        // Posts two rides, one now and one a year earlier, plus one offline hour today.
        postRide("ride29@example.com", now, "5.2", "150.00");
        postRide("ride29@example.com", lastYear, "3.0", "80.00");
        postOfflineHour(now.getTimeInMillis() / 1000, 9);
        RecordFragment records = records("ride29@example.com");
        // the totals of bike/record: both rides and the hour, in tenths of a km
        String trees = String.format(Locale.US, "%.2f", DataUtils.getEconomyTree(DataUtils.getMileage(134f)));
        // This month shows one row and its 150 calories, while the tree figure comes from the
        // overall total.
        waitFor(() -> rows(records) == 1 && text(records, R.id.sumCalorie).equals("150.00") && text(records, R.id.sumEconomyTree).equals(trees));

        // no_trail switches to the auto-recorded hours, whose calorie value is 120; have_trail
        // switches back.
        records.getView().findViewById(R.id.no_trail).performClick();
        waitFor(() -> text(records, R.id.sumCalorie).equals("120.00"));
        assertEquals(1, rows(records));
        records.getView().findViewById(R.id.have_trail).performClick();
        waitFor(() -> text(records, R.id.sumCalorie).equals("150.00"));

        // month_tv opens the year chooser. The wheel starts on the current year, and stepping one
        // item back selects last year, whose ride has 80 calories.
        records.getView().findViewById(R.id.month_tv).performClick();
        ChooseDialog years = tab(records.getActivity(), ChooseDialog.class);
        WheelView wheel = years.getView().findViewById(R.id.data);
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), wheel.getAdapter().getItem(wheel.getCurrentItem()));
        wheel.setCurrentItem(wheel.getCurrentItem() - 1);
        years.getView().findViewById(R.id.confirm).performClick();
        waitFor(() -> text(records, R.id.sumCalorie).equals("80.00"));
        assertEquals(String.valueOf(lastYear.get(Calendar.YEAR)), text(records, R.id.month_tv));

        RadioGroup months = records.getView().findViewById(R.id.month_group);
        // (month + 11) % 12 is the previous month index; for example, January (0) gives 11. Last
        // year's ride lies in the current month, so that month is empty.
        months.check((now.get(Calendar.MONTH) + 11) % 12); // the month before
        waitFor(() -> text(records, R.id.sumCalorie).equals("0.00") && rows(records) == 0);

        // record_hint opens a popup window, and the latest popup must be a RecordHintDialog.
        records.getView().findViewById(R.id.record_hint).performClick();
        idle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof RecordHintDialog);
    }

    @Test
    public void trailOfAGpsRide() {
        postRide("ride30@example.com", Calendar.getInstance(), "5.2", "150.00");
        RecordFragment records = records("ride30@example.com");
        waitFor(() -> rows(records) == 1);
        // Tapping a GPS row opens the trail screen, and here its class is GoogleHaveTrailActivity.
        row(records, 0).performClick();
        HaveTrailActivity trail = (HaveTrailActivity) follow(records.getActivity());
        assertTrue(trail instanceof GoogleHaveTrailActivity);
        RecyclerView cards = trail.findViewById(R.id.ble_recycler_view);
        waitFor(() -> screenText(trail.getWindow().getDecorView()).contains("15.50\nmph\nMax speed")); // 25 km/h
        // The trail screen shows nine stat cards.
        assertEquals(9, cards.getAdapter().getItemCount());
    }

    @Test
    public void hourlyChartOfAnAutoRecordedDay() {
        Calendar day = Calendar.getInstance();
        postRide("ride31@example.com", day, "5.2", "150.00");
        // Two hours, 9 and 14, are posted for the same day; the chart opens on the first of them.
        postOfflineHour(day.getTimeInMillis() / 1000, 9);
        postOfflineHour(day.getTimeInMillis() / 1000, 14);
        RecordFragment records = records("ride31@example.com");
        waitFor(() -> rows(records) == 1);
        records.getView().findViewById(R.id.no_trail).performClick();
        waitFor(() -> rows(records) == 1);
        row(records, 0).performClick();
        ChartActivity chart = (ChartActivity) follow(records.getActivity());
        BarChart bars = chart.findViewById(R.id.chart);
        TextView hour = chart.findViewById(R.id.date);
        waitFor(() -> hour.getText().toString().equals(DataUtils.getTimePeriod(9))); // the first hour with data
        RecyclerView cards = chart.findViewById(R.id.recycler_view);
        assertEquals(6, cards.getAdapter().getItemCount());
        // highlightValue(x, dataSetIndex) also calls the chart's selection listener, which updates
        // the hour label.
        bars.highlightValue(14, 0); // a tap on a bar
        assertEquals(DataUtils.getTimePeriod(14), hour.getText().toString());
        bars.highlightValue(23, 0); // 24 bars, empty hours too
        assertEquals(DataUtils.getTimePeriod(23), hour.getText().toString());

        // A day with no hours leaves the loading page for the empty chart.
        Intent empty = new Intent(chart, ChartActivity.class).putExtra("date", String.valueOf(day.getTimeInMillis() - 86_400_000L * 3));
        ChartActivity none = Robolectric.buildActivity(ChartActivity.class, empty).setup().get();
        waitFor(() -> ((TextView) none.findViewById(R.id.date)).getText().length() > 0);
        assertTrue(none.findViewById(R.id.recycler_view).isShown());
    }

    @Test
    public void deleteARideAndADay() {
        Calendar day = Calendar.getInstance();
        postRide("ride32@example.com", day, "5.2", "150.00");
        postOfflineHour(day.getTimeInMillis() / 1000, 9);
        RecordFragment records = records("ride32@example.com");
        waitFor(() -> rows(records) == 1);
        // A long press opens DelShareDialog, and its "del" button deletes the ride through a
        // DELETE /bike/track/ request.
        row(records, 0).performLongClick();
        DelShareDialog confirm = tab(records.getActivity(), DelShareDialog.class);
        confirm.getView().findViewById(R.id.del).performClick();
        waitFor(() -> rows(records) == 0);
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("DELETE /bike/track/")));

        // The day's auto-recorded hours are deleted the same way, after which the server's record
        // total reports 0 calories.
        records.getView().findViewById(R.id.no_trail).performClick();
        waitFor(() -> rows(records) == 1);
        row(records, 0).performLongClick();
        tab(records.getActivity(), DelShareDialog.class).getView().findViewById(R.id.del).performClick();
        waitFor(() -> rows(records) == 0);
        assertEquals(0, server.call(token, "GET", "/bike/record/1?difference=0", null).getAsJsonObject("data").get("sumCalorie").getAsDouble(), 0);
    }

    @Test
    public void rankingOfGpsRides() {
        postRide("ride33@example.com", Calendar.getInstance(), "5.2", "150.00");
        RecordFragment records = records("ride33@example.com");
        // Both counts are taken after the tab has loaded; the exact match keeps the GPS and auto
        // rank endpoints apart.
        long gps = count("GET /bike/rank/go"), auto = count("GET /bike/rank");
        TitleBar bar = records.getView().findViewById(R.id.titleBar);
        // The title bar's right button opens the ranking screen.
        bar.getRightCtv().performClick();
        idle();
        RankingActivity ranking = (RankingActivity) follow(records.getActivity());
        waitFor(() -> ranking.findViewById(R.id.me_layout).isShown());
        assertEquals(ranking.getString(R.string.my_ride_rank), ((TitleBar) ranking.findViewById(R.id.titleBar)).getTitleCtv().getText().toString());
        // the row is shown from the start; the rank's answer fills it
        waitFor(() -> "ride33".equals(((TextView) ranking.findViewById(R.id.nickName)).getText().toString()));

        // Opening the screen asks only for the GPS ranking.
        assertTrue(count("GET /bike/rank/go") > gps && count("GET /bike/rank") == auto);

        long before = count("GET /bike/rank/go");
        // The week tab sends a fresh GPS rank request.
        ranking.findViewById(R.id.week_ranking).performClick();
        waitFor(() -> count("GET /bike/rank/go") > before);
    }
}
