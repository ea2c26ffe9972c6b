/*
 * Robolectric tests drive the app's Bike tab end to end against the test server and a Bike object
 * that plays the bike's BLE side. Each test first sets the bike's fields, then bikeTab registers a
 * fresh account, binds the bike, brings it into range, logs in, starts the main screen and waits
 * for the link. Screens opened from the tab go through open() and are kept in opened, so leave()
 * can destroy them after the test, remove the tab fragment, clear the bike's range and tear down
 * BleManager. Answers arrive on other threads, so every check polls with waitFor or waitOnClock
 * instead of asserting at once.
 */
package com.selleno.aventon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.clj.fastble.BleManager;
import com.orhanobut.hawk.Hawk;
import com.selleno.aventon.modules.car.CarFragment;
import com.selleno.aventon.modules.main.MainActivity;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.google.gson.JsonObject;
import com.selleno.aventon.modules.car.help.HelpActivity;
import com.selleno.aventon.modules.car.prompt.PromptActivity;
import com.selleno.aventon.modules.car.prompt.PromptAdapter;
import com.selleno.aventon.modules.h5.H5Activity;
import com.selleno.aventon.base.common.greendao.DaoUtilsStore;
import com.selleno.aventon.modules.car.set.BleSetActivity;
import com.selleno.aventon.modules.car.set.novel.BleNewSetActivity;
import com.selleno.aventon.modules.car.set.novel.LocalModelConfBean;
import com.selleno.aventon.modules.car.about.AboutCarActivity;
import com.selleno.aventon.modules.dialog.DelShareDialog;
import com.selleno.aventon.modules.dialog.PromptDialog;
import com.selleno.aventon.modules.dialog.SelfCheckingSuccessDialog;
import com.selleno.aventon.modules.dialog.ErrorDialog;
import com.selleno.aventon.network.parameter.bean.CarDeviceBean;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

import com.selleno.aventon.base.common.widget.seekbar.JMSeekBar;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import bike.Bike;

/** Jobs J15–J24: the Bike tab over BLE, against the backend and bike stand-ins. */
public class BikeTabJobsTest extends AppTestBase {

    private static int accounts;
    private MainActivity main;
    private CarFragment car;
    /**
     * Index 0 holds the newest screen, so leave() destroys a screen before the one that launched
     * it.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    /**
     * Set by bikeTab and used by tests for direct server calls as the same user.
     */
    private String token;
    private String bikeId;
    /**
     * Tests change this bike's fields before calling bikeTab, which then overwrites its mac and
     * modelCode.
     */
    private Bike bike = new Bike("C8:47:8C:00:15:01", "My bike", "A1");

    /** As follow(), keeping the activity so that the test can close it again. */
    private Activity open(Activity from) {
        // Idling first lets the click's startActivity be recorded. If nothing was started, next is
        // null and the test fails with a NullPointerException.
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // The screen is rebuilt from the started intent and handed that intent, so its extras
            // reach it. setup() runs it through create, start and resume.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            // Inserted at the front so that leave() walks the screens newest first.
            opened.add(0, screen);
            // Lets work posted during resume run before the test touches the screen.
            idle();
            return screen.get();
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded fails the test instead of being skipped.
            throw new AssertionError(e);
        }
    }

    @After
    public void leave() {
        // Closing the screens ends their BLE listeners, as leaving them does.
        for (ActivityController<? extends Activity> screen : opened) {
            // Lifecycle order is kept, so each screen's onPause and onStop run before onDestroy.
            screen.pause().stop().destroy();
        }
        // car is null when a test failed before bikeTab finished, and then there is no fragment to
        // remove.
        if (car != null) {
            main.getSupportFragmentManager().beginTransaction().remove(car).commitNow();
        }
        // Bike range state is static, so without this the next test's bike would start in range.
        Bike.clearRange();
        // The BleManager singleton would otherwise carry this test's connections into the next
        // test.
        BleManager.getInstance().destroy();
    }

    /** A new account with a bike of this model bound to it, logged in, on the Bike tab, linked. */
    private CarFragment bikeTab(String modelCode, String mac) {
        // Set before binding and entering range, so the bike advertises the same mac and model the
        // server was told about.
        bike.mac = mac;
        bike.modelCode = modelCode;
        String email = "bike" + (++accounts) + "-" + System.nanoTime() + "@example.com";
        server.register(email, "secret1");
        token = server.login(email, "secret1");
        // The body is built by string concatenation, so mac and modelCode must contain no quotes.
        // The new bike id comes back as the "data" string.
        bikeId = server.call(token, "POST", "/bike/bluetooth/bind",
                "{\"bt\":\"" + mac + "\",\"modelCode\":\"" + modelCode + "\",\"carName\":\"My bike\"}").get("data").getAsString();
        // The adapter is on and the bike in range before login, so the bike is reachable by the
        // time the app starts.
        BluetoothAdapter.getDefaultAdapter().enable();
        bike.enterRange();
        logIn(email, "secret1");
        // Login counts as done once the app has stored a bike count of 1 under this key. The
        // default 0 covers the case where nothing is stored yet.
        waitFor(() -> Hawk.get("ACTION_KEY_BIKE_LIST", 0) == 1);
        main = startApp();
        // The Bike tab is the fragment in main_frame right after start.
        car = (CarFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        // A linked bike has both connected and received a clock value from the app. Clearing clock
        // afterwards lets tests wait for a fresh clock write after a reconnect.
        waitFor(() -> bike.isConnected() && bike.clock != null);
        bike.clock = null;
        return car;
    }

    /**
     * Casts to TextView, so an id of another view type throws ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** waitFor that also moves the main looper's clock, for animation frames and posted delays. */
    private static void waitOnClock(BooleanSupplier condition) {
        // Every poll advances the main looper by 50 ms before checking. A delay posted for 1 s
        // therefore needs about 20 polls to run.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /**
     * Only works for CheckedTextView ids, such as the status, lamp and lock views.
     */
    private static boolean checked(View root, int id) {
        return ((CheckedTextView) root.findViewById(id)).isChecked();
    }

    @Test
    public void dashboardShowsTheBikesValuesInItsUnitAndReconnects() {
        bike.battery = 76;
        bike.totalKm = 160.9;
        bike.unit = 1;
        // 3725 s is 1 h, 2 m and 5 s, and the dashboard is expected to show "1 h 2 m" with the
        // seconds dropped.
        bike.rideTimeS = 3725;
        bike.calories = 321;
        View root = bikeTab("A1", "C8:47:8C:00:15:01").getView();
        // The battery label serves as the sign that the bike's values have reached the screen.
        waitFor(() -> text(root, R.id.battery).equals("76%"));
        assertTrue(screenText(root).contains("1\nh\n2\nm\n"));
        assertTrue(screenText(root).contains("100.00\nmi\nMileage\n321\nkcal\n"));
        assertEquals("Connected", text(root, R.id.ble_status));
        // Shows that the tab also fetched this bike's real-time record from the server.
        assertTrue(server.requests().contains("GET /bike/real/time/" + bikeId));

        // Taking the bike out of range must uncheck the status view. After that the tab posts
        // real-time data to the server.
        bike.leaveRange();
        waitFor(() -> !checked(root, R.id.ble_status));
        assertEquals("Disconnected", text(root, R.id.ble_status));
        waitFor(() -> server.requests().contains("POST /bike/real/time"));
        bike.enterRange();
        // clock was nulled in bikeTab, so a non-null clock proves the app wrote it again on
        // reconnect.
        waitFor(() -> checked(root, R.id.ble_status) && bike.clock != null);
    }

    @Test
    public void headlightAndLockTapsChangeTheBikeAndTheScreenFollows() {
        View root = bikeTab("A1", "C8:47:8C:00:16:01").getView();
        // The lamp starts Off, which matches the bike's default light value.
        waitFor(() -> text(root, R.id.headLamp).equals("Off"));
        root.findViewById(R.id.headLamp).performClick();
        // Both the bike's value and the label are awaited, since the label changes only after the
        // bike answers.
        waitFor(() -> bike.light == 1 && text(root, R.id.headLamp).equals("On"));
        assertTrue(checked(root, R.id.headLamp));
        root.findViewById(R.id.carLock).performClick();
        // The lock is toggled twice to check both directions against the bike's lock field.
        waitFor(() -> bike.lock == 1 && checked(root, R.id.carLock));
        root.findViewById(R.id.carLock).performClick();
        waitFor(() -> bike.lock == 0 && !checked(root, R.id.carLock));
    }

    @Test
    public void faultCodeShowsIsAcknowledgedReportedAndExplained() {
        // The fault is expected on screen as four hex digits, "0010".
        bike.faultCode = 0x0010;
        View root = bikeTab("A1", "C8:47:8C:00:17:01").getView();
        waitFor(() -> text(root, R.id.error_tv).equals("Bike fault code 0010"));
        // The app reports the fault to the server, and the server then lists it under the bike.
        waitFor(() -> server.requests().contains("POST /bike/exception"));
        assertTrue(server.call(token, "GET", "/bike/list?p=1&l=10", null).toString().contains("\"code\":\"0010\""));
        root.findViewById(R.id.error_tv).performClick();
        // The dialog fragment may be added before its view exists, so the view is awaited as well.
        waitFor(() -> errorDialog() != null && errorDialog().getView() != null);
        String shown = screenText(errorDialog().getView());
        assertTrue(shown.contains("The motor does not respond to the controller."));
        assertTrue(shown.contains("Turn the bike off and on."));
        // Posts are counted before a reconnect. After it, the count must not grow, because the
        // same fault is not reported twice.
        int posted = Collections.frequency(server.requests(), "POST /bike/exception");
        bike.leaveRange();
        bike.enterRange();
        waitFor(() -> bike.clock != null && checked(root, R.id.ble_status));
        // Flushes any report the reconnect might post before the counts are compared.
        idle();
        assertEquals(posted, Collections.frequency(server.requests(), "POST /bike/exception"));
    }

    /**
     * Returns the first ErrorDialog in main, or null. Unlike dialog(), it does not require a view,
     * so callers check getView themselves.
     */
    private ErrorDialog errorDialog() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ErrorDialog) {
                return (ErrorDialog) f;
            }
        }
        return null;
    }

    @Test
    public void swipingTheBannerSendsTheChosenPicture() throws InterruptedException {
        Banner banner = bikeTab("A1", "C8:47:8C:00:18:01").getView().findViewById(R.id.img_banner);
        // The A1 model comes with two pictures.
        waitFor(() -> banner.getRealCount() == 2);
        BannerAdapter<CarDeviceBean.BikeImgsBean, ?> pages = banner.getAdapter();
        String front = server.baseUrl() + "files/img/a1-front.png";
        // the default picture shows first, and a swipe makes the next one the default
        assertEquals(server.baseUrl() + "files/img/a1-side.png", pages.getRealData(banner.getCurrentItem()).url);
        assertFalse(server.requests().contains("POST /bike/img"));
        // Moves one page forward. The post is awaited with waitOnClock because the banner's
        // reaction runs on the main looper.
        banner.setCurrentItem(banner.getCurrentItem() + 1);
        waitOnClock(() -> server.requests().contains("POST /bike/img"));
        assertEquals(front, pages.getRealData(banner.getCurrentItem()).url);
        // The server must now mark the front picture as the default for this user's bike.
        assertTrue(server.call(token, "GET", "/bike/user/list", null).toString()
                .contains("{\"url\":\"" + front + "\",\"isDefault\":true}"));
        // left open without a swipe, the banner stays on the chosen picture
        int sent = Collections.frequency(server.requests(), "POST /bike/img");
        // Ten seconds of looper time, in one-second steps with short real sleeps, give any timed
        // page turn and network thread a chance to run.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        assertEquals(sent, Collections.frequency(server.requests(), "POST /bike/img"));
        // the app opened again shows the chosen picture first
        main.getSupportFragmentManager().beginTransaction().remove(car).commitNow();
        // The old fragment is removed before the restart, as leave() does, so only the new tab
        // listens.
        main = startApp();
        car = (CarFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_frame);
        Banner again = car.getView().findViewById(R.id.img_banner);
        waitFor(() -> again.getRealCount() == 2);
        // The raw adapter is cast because getAdapter loses the bean type.
        assertEquals(front, ((BannerAdapter<CarDeviceBean.BikeImgsBean, ?>) again.getAdapter()).getRealData(again.getCurrentItem()).url);
    }

    /** Lays out a list as the screen draws it and returns its row at this position. */
    private static View row(RecyclerView list, int position) {
        // An exact 1080×1920 layout makes the list create holders for visible rows. Off-screen
        // positions return null and would throw here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Only a dialog whose view exists counts, so a returned dialog can be clicked at once.
     */
    private <T extends Fragment> T dialog(androidx.fragment.app.FragmentActivity on, Class<T> type) {
        for (Fragment f : on.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The rider looks at Records and comes back to the Bike tab. */
    private void backToBikeTab() {
        ((RadioButton) main.findViewById(R.id.fragment_record)).setChecked(true);
        // Idling after each switch lets each tab change be handled. Coming back makes the Bike tab
        // reload, e.g. its red dot.
        idle();
        ((RadioButton) main.findViewById(R.id.fragment_car)).setChecked(true);
        idle();
    }

    @Test
    public void faultMessagesListDeleteAndClearWithTheRedDot() {
        View root = bikeTab("A1", "C8:47:8C:00:19:01").getView();
        // The faults go straight to the server and not through the bike, so the tab learns of them
        // only when it reloads.
        for (String code : new String[]{"0021", "0010"}) {
            server.call(token, "POST", "/bike/exception", "{\"bikeId\":\"" + bikeId + "\",\"code\":\"" + code + "\"}");
        }
        backToBikeTab();
        waitFor(() -> root.findViewById(R.id.newDot).getVisibility() == View.VISIBLE);

        root.findViewById(R.id.home_news).performClick();
        PromptActivity prompt = (PromptActivity) open(main);
        RecyclerView list = prompt.findViewById(R.id.prompt_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // 0010 was posted last and shows in row 0.
        assertTrue(screenText(row(list, 0)).contains("Bike fault code 0010"));
        row(list, 0).performClick();
        waitFor(() -> dialog(prompt, ErrorDialog.class) != null);
        assertTrue(screenText(dialog(prompt, ErrorDialog.class).getView()).contains("The motor does not respond"));
        dialog(prompt, ErrorDialog.class).dismiss();

        // a finger held on the unread fault opens the delete dialog alone, not the fault
        String held = ((PromptAdapter) list.getAdapter()).getData().get(1).id;
        View heldRow = row(list, 1);
        // A long press is synthesized: down, one second of looper time past the long-press
        // timeout, then up with the same down time.
        long down = SystemClock.uptimeMillis();
        heldRow.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        heldRow.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        waitFor(() -> dialog(prompt, DelShareDialog.class) != null);
        dialog(prompt, DelShareDialog.class).getView().findViewById(R.id.del).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // No detail request for the held fault means the long press did not also open it.
        assertFalse(server.requests().contains("GET /bike/" + held));
        // The number of codes is the number of split parts minus one: two codes give three parts,
        // so the expected single code gives two.
        assertEquals(1, server.call(token, "GET", "/bike/list?p=1&l=50", null).toString().split("\"code\":\"").length - 1);

        // The title bar's right action clears all messages, and the server's count of bike faults
        // then drops to "0".
        prompt.findViewById(R.id.ctv_title_bar_right).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(server.call(token, "GET", "/msg/hot", null).toString().contains("\"bikeErrNum\":\"0\""));
        backToBikeTab();
        waitFor(() -> root.findViewById(R.id.newDot).getVisibility() == View.GONE);
    }

    @Test
    public void helpDocsPageThroughTheBrandsListAndOpenTheH5Page() {
        // The catalogue is padded to 14 docs by copying the first one under new ids 100+size. Each
        // copy keeps the first doc's customerId.
        JsonArray docs = server.catalogue().getAsJsonArray("helpDocs");
        while (docs.size() < 14) {
            JsonObject doc = docs.get(0).getAsJsonObject().deepCopy();
            doc.addProperty("id", String.valueOf(100 + docs.size()));
            docs.add(doc);
        }
        // Only docs with customerId "1" are expected in the list after the full load.
        int brandDocs = 0;
        for (int i = 0; i < docs.size(); i++) {
            brandDocs += "1".equals(docs.get(i).getAsJsonObject().get("customerId").getAsString()) ? 1 : 0;
        }
        View root = bikeTab("A1", "C8:47:8C:00:24:01").getView();
        root.findViewById(R.id.btn_home_course_selector).performClick();
        HelpActivity help = (HelpActivity) open(main);
        RecyclerView list = help.findViewById(R.id.recycler_view);
        // The first page holds 10 rows, and the rest arrive only on load-more.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The rider pulls the list up: the layout hands the pull to its load-more listener.
        help.onLoadMore(help.findViewById(R.id.refreshLayout));
        // Effectively final copy so the lambda can read the count.
        int all = brandDocs;
        waitFor(() -> list.getAdapter().getItemCount() == all);
        assertTrue(screenText(row(list, 0)).contains("Charging the battery"));

        row(list, 1).performClick();
        Intent page = shadowOf(help).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        // Row 1 opens the H5 page with type 2 and the doc's id "2".
        assertEquals(2, page.getIntExtra("type", 0));
        assertEquals("2", page.getStringExtra("id"));
    }

    @Test
    public void selfCheckRevealsEachItemAgainstTheBikesAnswer() {
        bike.selfCheck = 0xBF;
        View root = bikeTab("A1", "C8:47:8C:00:23:01").getView();
        root.findViewById(R.id.setting).performClick();
        BleNewSetActivity settings = (BleNewSetActivity) open(main);
        // The click waits until the self-check entry is shown and the settings screen reports a
        // live connection.
        waitFor(() -> settings.findViewById(R.id.self_checking).getVisibility() == View.VISIBLE && settings.isConnect());
        settings.findViewById(R.id.self_checking).performClick();
        waitFor(() -> dialog(settings, SelfCheckingSuccessDialog.class) != null);
        RecyclerView items = dialog(settings, SelfCheckingSuccessDialog.class).getView().findViewById(R.id.recycler_view);
        String[] names = settings.getResources().getStringArray(R.array.self_checking_array);
        // The dialog adds items over time, so looper time must advance until every name from the
        // array is listed.
        waitOnClock(() -> items.getAdapter().getItemCount() == names.length);
        List<SelfCheckingSuccessDialog.SelfCheckingBean> shown = ((SelfCheckingSuccessDialog.SelfCheckingAdapter) items.getAdapter()).getData();
        for (int i = 0; i < names.length; i++) {
            SelfCheckingSuccessDialog.SelfCheckingBean item = shown.get(i);
            assertEquals(names[i], item.name);
            // Each item moves through states until it reaches 2 or more. With this bike answer,
            // only item 1 ends at 2, the abnormal state, and the rest end at 3.
            waitFor(() -> item.status >= 2);
            assertEquals(i == 1 ? 2 : 3, item.status);
        }
        assertTrue(screenText(row(items, 1)).contains("Controller"));
        // The abnormal item shows its abnormal marker in its row.
        assertEquals(View.VISIBLE, row(items, 1).findViewById(R.id.abnormal).getVisibility());
    }

    @Test
    public void gearTopSpeedsAreWrittenAndReadBack() {
        // One top speed per gear, five gears, matching the five seek bars.
        bike.gearSpeeds = new int[]{11, 16, 21, 26, 31};
        bikeTab("A1", "C8:47:8C:00:22:01").getView().findViewById(R.id.setting).performClick();
        BleNewSetActivity settings = (BleNewSetActivity) open(main);
        waitFor(() -> settings.findViewById(R.id.gearSpeedText).getVisibility() == View.VISIBLE && settings.isConnect());
        settings.findViewById(R.id.gearSpeedText).performClick();
        idle();
        // The gear speeds are edited in a popup window, which is found as the latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        JMSeekBar fifth = popup.findViewById(R.id.five_gear_seekBar);
        // The third bar shows the bike's third value, 21, so the popup opens on what it read from
        // the bike.
        assertEquals(21, (int) ((JMSeekBar) popup.findViewById(R.id.three_gear_seekBar)).getLeftSeekBar().getProgress());
        fifth.setProgress(28);
        popup.findViewById(R.id.confirm).performClick();
        // Only the fifth bar changed, so the write must leave the third gear at 21.
        waitFor(() -> bike.gearSpeeds[4] == 28);
        assertEquals(21, bike.gearSpeeds[2]);
    }

    @Test
    public void bannerTapShowsVersionsAndANewerFirmwareIsSentToTheBike() {
        // Android creates the manifest's providers when the app starts; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(OkDownloadProvider.class, RuntimeEnvironment.getApplication().getPackageName() + ".com.liulishuo.okdownload");
        // The bike reports version 1.0.1. The server's catalogue holds a newer EB1 image whose
        // version is 1.0.2.
        bike.instrumentCode = "EB1";
        bike.firmwareVersion = new int[]{1, 0, 1};
        Banner banner = bikeTab("A1", "C8:47:8C:00:20:01").getView().findViewById(R.id.img_banner);
        waitFor(() -> banner.getRealCount() == 2);
        // ViewPager2's first child is its internal RecyclerView, which holds the page views.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.getLayoutManager().findViewByPosition(banner.getCurrentItem()).performClick();
        AboutCarActivity about = (AboutCarActivity) open(main);
        RecyclerView info = about.findViewById(R.id.recycler_view);
        waitOnClock(() -> screenText(info).contains("V1.0.1\nFirmware version"));
        assertTrue(screenText(info).contains("500W\nMotor"));

        about.findViewById(R.id.update_firmware).performClick();
        waitFor(() -> dialog(about, PromptDialog.class) != null);
        assertTrue(screenText(dialog(about, PromptDialog.class).getView()).contains("New firmware 1.0.2 is"));
        dialog(about, PromptDialog.class).getView().findViewById(R.id.confirm).performClick();
        waitFor(() -> "Firmware updated".equals(ShadowToast.getTextOfLatestToast()));
        // The version now shown must also be stored in Hawk under the screen's key.
        assertEquals("V1.0.2", Hawk.get(about.getActionKeyBleSoftVersion()));
        // The bike must hold exactly the bytes the server serves for this file, taken as UTF-8.
        byte[] image = server.catalogue().getAsJsonObject("files").get("firmware/EB1-2.bin").getAsString()
                .getBytes(StandardCharsets.UTF_8);
        assertTrue(image.length > 128);
        assertArrayEquals(image, bike.firmwareImage);
    }

    @Test
    public void newSettingsShowTheModelsSectionsAndWriteEachSettingToTheBike() {
        // 32 is the top of the new settings' speed range, so add must refuse to go higher.
        bike.speedLimit = 32;
        bike.cruise = 1;
        bike.startMode = 1;
        bikeTab("A1", "C8:47:8C:00:21:01").getView().findViewById(R.id.setting).performClick();
        BleNewSetActivity settings = (BleNewSetActivity) open(main);
        waitFor(() -> settings.findViewById(R.id.cruiseLayout).getVisibility() == View.VISIBLE && settings.isConnect());
        // the screen opens on the bike's state
        waitFor(() -> ((Checkable) settings.findViewById(R.id.cruiseSwitch)).isChecked()
                && ((Checkable) settings.findViewById(R.id.star_tover_not_zero)).isChecked());
        for (int section : new int[]{R.id.autoOffLayout, R.id.rateLimitingLayout, R.id.unitLayout, R.id.gearLayout,
                R.id.lightLayout, R.id.starToverLayout, R.id.self_checking, R.id.gearSpeedText}) {
            assertEquals(View.VISIBLE, settings.findViewById(section).getVisibility());
        }
        // The model's configuration is cached in the local database for this bike with nine
        // entries.
        LocalModelConfBean cached = DaoUtilsStore.getInstance().getLocalModelConfBeanUtils().queryAll().get(0);
        assertEquals(bikeId, cached.cardId);
        assertEquals(9, cached.getModelConfBeans().size());
        // The gear speeds are read from the bike once the screen has fetched the model
        // configuration.
        waitFor(() -> server.requests().contains("GET /model/conf") && bike.gearSpeeds != null);

        settings.findViewById(R.id.add_speed).performClick();
        idle();
        assertEquals("This is the highest speed limit", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.cut_speed).performClick();
        waitFor(() -> bike.speedLimit == 31);
        // The limit label follows the value written to the bike.
        assertEquals("31 km/h", text(settings.getWindow().getDecorView(), R.id.rateLimiting));
        settings.findViewById(R.id.miles).performClick();
        waitFor(() -> bike.unit == 1);
        settings.findViewById(R.id.add_gear).performClick();
        waitFor(() -> bike.assistGear == 2);
        settings.findViewById(R.id.cruiseSwitch).performClick();
        waitFor(() -> bike.cruise == 0);
        settings.findViewById(R.id.star_tover_zero).performClick();
        waitFor(() -> bike.startMode == 0);
        JMSeekBar light = settings.findViewById(R.id.light);
        // setProgress does not end a drag, so the release is sent to the screen's listener by
        // hand. The bike is expected to get backlight 2 for progress 1.
        light.setProgress(1);
        settings.onStopTrackingTouch(light, true);
        waitFor(() -> bike.backlight == 2);
        JMSeekBar autoOff = settings.findViewById(R.id.auto_off_seekBar);
        autoOff.setProgress(5);
        settings.onStopTrackingTouch(autoOff, true);
        waitFor(() -> bike.autoOffMin == 5);
    }

    @Test
    public void legacySettingsClampTheSpeedLimitInTheBikesUnit() {
        bike.unit = 1;
        // The bike stores 25 while showing "16 mph", so the limit is kept in km/h and converted
        // for display: 25 × 0.621 ≈ 15.5 rounds to 16, and 24 gives about 14.9, which is shown as
        // 15.
        bike.speedLimit = 25;
        bikeTab("B2", "C8:47:8C:00:21:02").getView().findViewById(R.id.setting).performClick();
        BleSetActivity settings = (BleSetActivity) open(main);
        View screen = settings.getWindow().getDecorView();
        waitFor(() -> text(screen, R.id.rateLimiting).equals("16 mph"));
        // At 25, add is refused as the highest limit in this screen.
        settings.findViewById(R.id.add_speed).performClick();
        idle();
        assertEquals("This is the highest speed limit", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.cut_speed).performClick();
        waitFor(() -> bike.speedLimit == 24);
        assertEquals("15 mph", text(screen, R.id.rateLimiting));
        // Switching to km writes unit 0 to the bike.
        settings.findViewById(R.id.km).performClick();
        waitFor(() -> bike.unit == 0);
    }
}
