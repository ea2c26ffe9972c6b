/*
 * Drives the app's bike screens end to end under Robolectric against the test server that
 * AppTestBase starts, checking both what the screens show and what the server recorded. Most tests
 * open the app through startLoggedIn, which keeps MainActivity's controller in mainScreen so a
 * test can stop it while another screen covers it and bring it back through back; closeMainScreen
 * destroys it after each test. Bluetooth tests put Bike objects in range and in finally clear them
 * and destroy the BleManager, so later tests start without leftover devices or connections.
 * Helpers set up the server directly (token, unit, bind) and read it back (bikes, count), so setup
 * skips the UI.
 */
package com.selleno.aventon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.selleno.aventon.modules.SplashActivity;
import com.selleno.aventon.modules.dialog.PromptDialog;
import com.selleno.aventon.modules.login.ble.BleSearchActivity;
import com.selleno.aventon.modules.login.bind.WatchChooseActivity;
import com.selleno.aventon.modules.login.nickname.NicknameActivity;
import com.selleno.aventon.modules.login.qr.QrCodeActivity;
import com.selleno.aventon.modules.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import bike.Bike;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

/** Jobs J8–J14: binding bikes by QR code or Bluetooth, white-list, rename, unbind, switch bikes. */
public class BikeBindingJobsTest extends AppTestBase {

    /**
     * One password for every account these tests register, so server.login(email, PASSWORD) can
     * fetch a token for an account that was logged in through the UI.
     */
    private static final String PASSWORD = "secret123";

    /** MainActivity, paused and stopped while another screen covers it. */
    private ActivityController<MainActivity> mainScreen;

    /** Closes the app's main screen, so that it no longer hears the next test's events. */
    @After
    public void closeMainScreen() {
        // JUnit makes a new instance for each test, so mainScreen is null only when the test
        // failed before startLoggedIn assigned it.
        if (mainScreen != null) {
            mainScreen.pause().stop().destroy();
        }
    }

    @Test
    public void j8_chooseTheBikeComputerModel() {
        MainActivity main = startLoggedIn("j8@test.example");
        main.findViewById(R.id.login_binding).performClick();
        WatchChooseActivity choose = (WatchChooseActivity) follow(main);
        RecyclerView list = choose.findViewById(R.id.recycler_view);
        // The two model rows arrive from GET /computer/bind/list, which the last assertion checks
        // was requested.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).findViewById(R.id.watch_img_select).performClick();
        // nextStarted removes the intent without building the activity, so choose stays in front
        // and row 1 can be tapped next.
        assertEquals(QrCodeActivity.class.getName(), nextStarted(choose));
        row(list, 1).findViewById(R.id.watch_img_select).performClick();
        assertEquals(BleSearchActivity.class.getName(), nextStarted(choose));
        assertTrue(server.requests().contains("GET /computer/bind/list"));
    }

    @Test
    public void j9_bindByQrCode() throws Exception {
        // For example this registers the code "@QR-A1-J9-0000000000000000000000@" with that MAC
        // and model A1.
        String qr = unit("J9", "C0:FF:EE:09:00:01", "A1");
        MainActivity main = startLoggedIn("j9@test.example");
        // The token lets the test read the account's bikes from the server rather than from the
        // screen.
        String token = server.login("j9@test.example", PASSWORD);
        // MainActivity drops a login event within 300 ms of the last one; a user's taps take longer
        Thread.sleep(300);
        main.findViewById(R.id.login_binding).performClick();
        WatchChooseActivity choose = (WatchChooseActivity) follow(main);
        // MainActivity is covered from here on, so it is paused and stopped as it would be on a
        // device.
        mainScreen.pause().stop();
        waitFor(() -> ((RecyclerView) choose.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        row(choose.findViewById(R.id.recycler_view), 0).findViewById(R.id.watch_img_select).performClick();
        QrCodeActivity scan = (QrCodeActivity) follow(choose);
        showQr(scan, qr);
        // Verifying the scanned code takes a server round trip, so the next screen starts only
        // after the looper has run for a while.
        waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        NicknameActivity nickname = (NicknameActivity) follow(scan);
        ((EditText) nickname.findViewById(R.id.nickname)).setText("Blue Commuter");
        nickname.findViewById(R.id.binding).performClick();
        waitFor(() -> bikes(token).contains("Blue Commuter"));
        // back waits for the nickname screen to close and then resumes MainActivity, which must
        // then reload and show the new bike.
        back(nickname);
        waitFor(() -> screenText(main.getWindow().getDecorView()).contains("Blue Commuter"));
        assertTrue(server.requests().contains("POST /bike/verify/qrcode"));
    }

    @Test
    public void qrCodeThatIsNotABikeCodeIsRefused() throws Exception {
        startLoggedIn("j9-bad@test.example");
        QrCodeActivity scan = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        // Requests counted before scanning, so the last assertion shows that neither code reached
        // the server.
        int verified = count("POST /bike/verify/qrcode");
        for (String code : new String[]{"QR-A1-0001-000000000000000000001", "@QR-A1-0001@"}) {
            showQr(scan, code);
            assertEquals(scan.getString(R.string.qrFormatError), ShadowToast.getTextOfLatestToast());
            // Resetting makes the next iteration compare against its own toast, not the one left
            // by the previous code.
            ShadowToast.reset();
        }
        // Lets any work queued by the scans run, so a verify request they triggered would be
        // counted.
        idle();
        assertEquals(verified, count("POST /bike/verify/qrcode"));
    }

    @Test
    public void j10_bindByBluetoothAndAWrongCrcIsNotListed() {
        MainActivity main = startLoggedIn("j10@test.example");
        String token = server.login("j10@test.example", PASSWORD);
        // Bluetooth must be on for the search screen to scan.
        BluetoothAdapter.getDefaultAdapter().enable();
        Bike forged = new Bike("C0:FF:EE:10:00:02", "Forged", "A1");
        // This unit answers with a wrong CRC; the count of one at the end shows it was filtered
        // out of the results.
        forged.badCrc = true;
        forged.enterRange();
        new Bike("C0:FF:EE:10:00:01", "Trail", "A1").enterRange();
        try {
            main.findViewById(R.id.login_binding).performClick();
            WatchChooseActivity choose = (WatchChooseActivity) follow(main);
            RecyclerView watches = choose.findViewById(R.id.recycler_view);
            waitFor(() -> watches.getAdapter().getItemCount() == 2);
            // Row 1 is the Bluetooth model, which leads to BleSearchActivity as j8 showed.
            row(watches, 1).findViewById(R.id.watch_img_select).performClick();
            BleSearchActivity search = (BleSearchActivity) follow(choose);
            RecyclerView found = search.findViewById(R.id.recycler_view);
            // a scan lasts 10 s; the first one may end before the model list came
            waitFor(() -> {
                // Advancing the looper clock by one second on each try lets whole 10-second scans
                // finish within waitFor's thirty seconds.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return found.getAdapter().getItemCount() > 0;
            });
            // The row is titled "City Commuter" plus the MAC, not the name "Trail" given to the
            // Bike.
            assertEquals("City Commuter - C0:FF:EE:10:00:01", screenText(row(found, 0)).split("\n")[0]);
            assertEquals(1, found.getAdapter().getItemCount());
            row(found, 0).findViewById(R.id.binding).performClick();
            NicknameActivity nickname = (NicknameActivity) follow(search);
            ((EditText) nickname.findViewById(R.id.nickname)).setText("Trail bike");
            nickname.findViewById(R.id.binding).performClick();
            waitFor(() -> bikes(token).contains("Trail bike"));
            assertTrue(bikes(token).contains("C0:FF:EE:10:00:01"));
            assertTrue(server.requests().contains("POST /bike/bluetooth/bind"));
        } finally {
            Bike.clearRange();
            // Destroying the BleManager drops its connections so the next test starts without
            // them.
            BleManager.getInstance().destroy();
        }
    }

    @Test
    public void j11_addABikeToTheBluetoothWhiteList() throws Exception {
        String qr = unit("J11", "C0:FF:EE:11:00:01", "B2");
        // Another account binds the unit through the server first, so this user adds a bike that
        // is already bound.
        String owner = token("j11-owner@test.example");
        bind(owner, qr, "Shared");
        MainActivity main = startLoggedIn("j11@test.example");
        String token = server.login("j11@test.example", PASSWORD);
        // The white-list entry sits on the "my" tab, which must be shown before it can be tapped.
        main.findViewById(R.id.fragment_my).performClick();
        main.findViewById(R.id.white_list).performClick();
        QrCodeActivity scan = (QrCodeActivity) follow(main);
        showQr(scan, qr);
        waitFor(() -> bikes(token).contains("C0:FF:EE:11:00:01"));
        waitFor(() -> scan.getString(R.string.addSuccess).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(bikes(token).contains("Shared"));
        // The white-list scan stays on the scanner and opens no nickname screen.
        assertEquals(null, shadowOf(scan).peekNextStartedActivity());
    }

    @Test
    public void j12_renameABike() {
        String token = token("j12@test.example");
        // Bound through the server before login, so the bike list MainActivity loads already holds
        // it.
        bind(token, unit("J12", "C0:FF:EE:12:00:01", "A1"), "Old name");
        MainActivity main = startLoggedIn("j12@test.example");
        waitFor(() -> screenText(main.getWindow().getDecorView()).contains("Old name"));
        main.findViewById(R.id.setting).performClick();
        Activity settings = follow(main);
        // Settings shows the current bike's name before the rename.
        assertEquals("Old name", ((TextView) settings.findViewById(R.id.carNickName)).getText().toString());
        settings.findViewById(R.id.carNickName).performClick();
        NicknameActivity nickname = (NicknameActivity) follow(settings);
        ((EditText) nickname.findViewById(R.id.nickname)).setText("New name");
        nickname.findViewById(R.id.binding).performClick();
        // The nickname screen closes only after the rename finished.
        waitFor(nickname::isFinishing);
        assertTrue(bikes(token).contains("New name"));
        // Both the still-open settings screen and MainActivity show the new name.
        assertEquals("New name", ((TextView) settings.findViewById(R.id.carNickName)).getText().toString());
        assertTrue(screenText(main.getWindow().getDecorView()).contains("New name"));
    }

    @Test
    public void j13_unbindABike() {
        String token = token("j13@test.example");
        bind(token, unit("J13a", "C0:FF:EE:13:00:01", "A1"), "First");
        bind(token, unit("J13b", "C0:FF:EE:13:00:02", "B2"), "Second");
        BluetoothAdapter.getDefaultAdapter().enable();
        // Only the first bike is in range, so the app connects to it and not to "Second".
        new Bike("C0:FF:EE:13:00:01", "First", "A1").enterRange();
        try {
            MainActivity main = startLoggedIn("j13@test.example");
            View screen = main.getWindow().getDecorView();
            waitFor(() -> connected("C0:FF:EE:13:00:01"));
            assertTrue(screenText(screen).contains("First"));
            Activity settings = confirmUnbind(main);
            // Unbinding the connected bike also disconnects it.
            assertFalse(connected("C0:FF:EE:13:00:01"));
            back(settings);
            waitFor(() -> screenText(screen).contains("Second"));
            assertTrue(bikes(token).contains("Second") && !bikes(token).contains("First"));
            // The second unbind leaves no bikes, so MainActivity then shows its bind prompt.
            back(confirmUnbind(main));
            waitFor(() -> screenText(screen).contains(main.getString(R.string.bind_car)));
            // The data array is empty once both bikes are unbound.
            assertEquals("[]", bikes(token));
            // The prefix matches each unbind request whatever bike id follows it.
            assertEquals(2, count("DELETE /bike/bind/"));
        } finally {
            Bike.clearRange();
            BleManager.getInstance().destroy();
        }
    }

    /** Bike tab, settings, unbind, confirm; MainActivity stays covered until back(settings). */
    private Activity confirmUnbind(MainActivity main) {
        // the bike list reloads after each change; a tap before it is back does nothing, so tap again
        waitFor(() -> {
            // Tapping only while no activity is queued means one intent at most, so follow builds
            // the settings screen once.
            if (shadowOf(main).peekNextStartedActivity() == null) main.findViewById(R.id.setting).performClick();
            return shadowOf(main).peekNextStartedActivity() != null;
        });
        Activity settings = follow(main);
        // The settings screen covers MainActivity until back(settings) resumes it.
        mainScreen.pause().stop();
        settings.findViewById(R.id.unbund_car).performClick();
        // Runs the tap's work so the PromptDialog fragment is added before the loop looks for it.
        idle();
        for (Fragment f : ((FragmentActivity) settings).getSupportFragmentManager().getFragments()) {
            if (f instanceof PromptDialog) f.getView().findViewById(R.id.confirm).performClick();
        }
        // Runs the confirmed unbind's queued work before the caller waits on its result.
        idle();
        return settings;
    }

    /** Waits until the covering screen closes and MainActivity shows again. */
    private void back(Activity covering) {
        waitFor(covering::isFinishing);
        // A stopped activity returns by restart, start and resume, in that order.
        mainScreen.restart().start().resume();
        idle();
    }

    @Test
    public void j14_switchBetweenBoundBikes() {
        String token = token("j14@test.example");
        bind(token, unit("J14a", "C0:FF:EE:14:00:01", "A1"), "Commuter");
        bind(token, unit("J14b", "C0:FF:EE:14:00:02", "B2"), "Tourer");
        BluetoothAdapter.getDefaultAdapter().enable();
        new Bike("C0:FF:EE:14:00:01", "Commuter", "A1").enterRange();
        // Both bikes are in range, so switching can connect to the second one.
        new Bike("C0:FF:EE:14:00:02", "Tourer", "B2").enterRange();
        try {
            MainActivity main = startLoggedIn("j14@test.example");
            RecyclerView list = main.findViewById(R.id.device_recycler_view);
            // The first bound bike is the one the app connects to at start.
            waitFor(() -> connected("C0:FF:EE:14:00:01"));
            assertEquals("Commuter", screenText(row(list, 0)).trim());
            // Tapping the current bike opens the list; three rows are expected with two bound
            // bikes.
            row(list, 0).performClick();
            assertEquals(3, list.getAdapter().getItemCount());
            // Image requests counted before the switch, so the last wait shows a new one for the
            // other bike.
            int images = count("GET /files/img/b2-");
            row(list, 2).performClick();
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals("Tourer", screenText(row(list, 0)).trim());
            // Switching disconnects the first bike as well as connecting the second.
            waitFor(() -> connected("C0:FF:EE:14:00:02") && !connected("C0:FF:EE:14:00:01"));
            waitFor(() -> count("GET /files/img/b2-") > images);
        } finally {
            Bike.clearRange();
            BleManager.getInstance().destroy();
        }
    }

    @Test
    public void cachedBikeListIsUsedWhenTheBackendFails() {
        String token = token("j14-cache@test.example");
        bind(token, unit("J14c", "C0:FF:EE:14:00:03", "B2"), "Cached");
        // Logging in once lets the app keep the bike list for the next start.
        startLoggedIn("j14-cache@test.example");
        // With down set, the server fails its requests, so the new start must fall back to the
        // kept list.
        server.down = true;
        try {
            MainActivity again = startApp();
            RecyclerView list = again.findViewById(R.id.device_recycler_view);
            waitFor(() -> list.getAdapter().getItemCount() == 1);
            assertEquals("Cached", screenText(row(list, 0)).trim());
        } finally {
            // The server is static and shared by later tests, so it is brought back up even when
            // the test fails.
            server.down = false;
        }
    }

    private static boolean connected(String mac) {
        // Matched by exact MAC string among the BleManager's connected devices.
        for (BleDevice device : BleManager.getInstance().getAllConnectedDevice()) {
            if (device.getMac().equals(mac)) return true;
        }
        return false;
    }

    private static void bind(String token, String qr, String name) {
        // Binds as the account directly on the server, with no screens involved.
        server.call(token, "POST", "/bike/bind", "{\"qrcode\":\"" + qr + "\",\"carName\":\"" + name + "\"}");
    }

    /** Registers an account on the stand-in and logs it in there; returns the token. */
    private static String token(String email) {
        server.register(email, PASSWORD);
        return server.login(email, PASSWORD);
    }

    /** Starts the app from its launcher and logs in on the login screen that covers it meanwhile. */
    private MainActivity startLoggedIn(String email) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        mainScreen = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        idle();
        mainScreen.pause().stop();
        logIn(email, PASSWORD);
        mainScreen.restart().start().resume();
        idle();
        return mainScreen.get();
    }

    /** Adds a bike unit to the stand-in's catalogue; returns its QR code. */
    private static String unit(String tag, String mac, String modelCode) {
        // For unit("J12", mac, "A1") this gives "@QR-A1-J12-0000000000000000000000@".
        String qr = "@QR-" + modelCode + "-" + tag + "-0000000000000000000000@";
        JsonObject unit = new JsonObject();
        unit.addProperty("qrcode", qr);
        unit.addProperty("bluetooth", mac);
        unit.addProperty("modelCode", modelCode);
        // Added to the server's catalogue so its verify and bind requests accept this code.
        server.catalogue().getAsJsonArray("units").add(unit);
        return qr;
    }

    /** The carName and bluetooth of every bike the stand-in lists for the account. */
    private static String bikes(String token) {
        // Returned as JSON text, so callers test for a name or MAC with contains and for no bikes
        // with "[]".
        return server.call(token, "GET", "/bike/user/list", null).get("data").toString();
    }

    /** How many requests the stand-in got that start with {@code request}. */
    private static int count(String request) {
        // A prefix match, so a method and path with varying ids or file names still count.
        return (int) server.requests().stream().filter(r -> r.startsWith(request)).count();
    }

    /** Holds a QR code made with the zxing core in front of the scanner's camera. */
    private static void showQr(QrCodeActivity scan, String text) throws Exception {
        // Each of the 200 by 200 modules becomes one pixel, black where the matrix bit is set.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                frame.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // Decoding the frame through the screen's own scanner view must give back the text, or the
        // QR never reached the app.
        assertEquals(text, ((ZXingView) scan.findViewById(R.id.zxingview)).decodeBitmap(frame));
        // Lets the screen's reaction to the scan run before the caller checks toasts or started
        // activities.
        idle();
    }

    /** Lays the list out and returns the view of row {@code position}. */
    private static View row(RecyclerView list, int position) {
        // The list has no size in the test, so it is measured and laid out at 1080 by 1920;
        // otherwise it holds no row views and the lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String nextStarted(Activity from) {
        // Runs the pending tap first, so the intent it starts is there to read.
        idle();
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }
}
