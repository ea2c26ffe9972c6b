/*
 * Runs the account journeys end to end under Robolectric. Each test launches the app through
 * SplashActivity into MainActivity, taps real views, and checks the screens opened, the toasts,
 * the Hawk keys, the database tables and what the server object recorded (mails, requests, push
 * tokens). Addresses carry System.nanoTime, so accounts made by different tests never collide.
 * Tests that edit the server catalogue restore it in finally. After every start, main points at
 * the newest MainActivity controller, and all controllers are closed after each test.
 */
package com.selleno.aventon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.firebase.messaging.RemoteMessage;
import com.orhanobut.hawk.Hawk;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.greendao.DaoUtilsStore;
import com.selleno.aventon.modules.SplashActivity;
import com.selleno.aventon.modules.car.CarFragment;
import com.selleno.aventon.modules.car.LoginFragment;
import com.selleno.aventon.modules.found.FoundFragment;
import com.selleno.aventon.modules.h5.UrlActivity;
import com.selleno.aventon.modules.login.LoginActivity;
import com.selleno.aventon.modules.login.forget.ForgetPwdActivity;
import com.selleno.aventon.modules.my.revise.ReviseInfoActivity;
import com.selleno.aventon.modules.my.news.SystemNewsActivity;
import com.selleno.aventon.modules.register.RegisterActivity;
import com.selleno.aventon.modules.register.success.SuccessRegisterActivity;
import com.selleno.aventon.network.parameter.bean.UserBean;
import com.selleno.aventon.network.parameter.bean.UserData;
import com.selleno.aventon.modules.dialog.CityDialog;
import com.selleno.aventon.modules.dialog.PromptDialog;
import com.selleno.aventon.modules.dialog.StatementDialog;
import com.selleno.aventon.modules.dialog.UpdateAppDialog;
import com.selleno.aventon.modules.dialog.UpdateEmailDailog;
import com.selleno.aventon.modules.h5.H5Activity;
import com.selleno.aventon.modules.main.MainActivity;
import com.selleno.aventon.modules.main.MyFirebaseMessagingService;
import com.selleno.aventon.network.parameter.bean.UpdateFlagBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import server.Server;

/** Jobs J1–J7: first launch consent, app update, push routing, register, log in, reset password, log out. */
public class AccountJobsTest extends AppTestBase {

    /**
     * Controller of the MainActivity built by the latest start call. openLogin pauses it,
     * logInFromBikeTab resumes it, and tests recreate it or hand it new intents.
     */
    private ActivityController<MainActivity> main;
    /**
     * Every controller start has built, in order. Only start adds to it, so its size counts the
     * MainActivity instances a test created.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    /** The bus and the database are static: close every MainActivity so none hears the next test. */
    @After
    public void closeMainActivities() {
        for (ActivityController<MainActivity> c : started) c.close();
    }

    // J1
    @Test
    public void firstLaunchAsksForConsentUntilConfirmed() {
        // No consent is stored yet, so the first launch shows the consent PromptDialog.
        MainActivity activity = start(null);
        // Cancel must finish the activity without storing ACTION_GO_XIEYI, so the next launch asks
        // again.
        dialog(activity, PromptDialog.class).getView().findViewById(R.id.cancel).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertFalse(Hawk.get("ACTION_GO_XIEYI", false));

        // Second launch: the flag is still false, so the prompt comes back.
        start(null);
        main.recreate();                      // the screen turns while the consent is shown
        // recreate swaps in a new activity instance, so the reference is read again; both the
        // statement and the consent prompt must reappear on it.
        activity = main.get();
        idle();
        assertNotNull(dialog(activity, StatementDialog.class));
        PromptDialog prompt = dialog(activity, PromptDialog.class);
        TextView msg = prompt.getView().findViewById(R.id.msg);
        // openLink taps the clickable span over each phrase and returns the page the opened
        // H5Activity loads, so each link is checked down to its URL.
        assertEquals("http://app-h5.example/en/agreement.html", openLink(activity, msg, "the terms of service"));
        assertEquals("http://app-h5.example/en/privacy.html", openLink(activity, msg, "Privacy Policy"));
        // Confirm stores ACTION_GO_XIEYI as true.
        prompt.getView().findViewById(R.id.confirm).performClick();
        idle();
        assertTrue(Hawk.get("ACTION_GO_XIEYI", false));

        // Third launch with consent stored: neither dialog may appear.
        activity = start(null);
        assertNull(dialog(activity, PromptDialog.class));
        assertNull(dialog(activity, StatementDialog.class));
    }

    // J2
    @Test
    public void newerServerVersionOffersForcedUpdateThroughTheStore() {
        // The catalogue is shared by all tests, so the original array is kept and put back in
        // finally.
        JsonArray versions = server.catalogue().getAsJsonArray("versions");
        // deepCopy keeps the saved array untouched while entry 0 of the copy is replaced.
        JsonArray offered = versions.deepCopy();
        // A type '2' entry with version 9.9.9 and forceUpdate 1 is newer than the app, so a forced
        // update dialog is expected.
        offered.set(0, JsonParser.parseString("{type:'2',versionCode:'99',versionName:'9.9.9',forceUpdate:1}"));
        server.catalogue().add("versions", offered);
        try {
            MainActivity activity = start(null);
            UpdateAppDialog update = dialog(activity, UpdateAppDialog.class);
            View view = update.getView();
            // Forced update: the close button is hidden and the dialog is still added after the
            // update tap.
            assertEquals(View.GONE, view.findViewById(R.id.close).getVisibility());
            assertEquals("V9.9.9", ((TextView) view.findViewById(R.id.version_name)).getText().toString());
            view.findViewById(R.id.immediatelyUpdate).performClick();
            // The update tap must open the store page for the app's package as an ACTION_VIEW
            // intent.
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.selleno.aventon", store.getDataString());
            assertTrue(update.isAdded());

            // 1.1 is newer than the app's 1.0.0 although it has fewer parts
            offered.set(0, JsonParser.parseString("{type:'2',versionCode:'2',versionName:'1.1',forceUpdate:1}"));
            // offered is the array the catalogue now holds, so changing its entry 0 changes what
            // this launch reads without adding it again.
            View newer = dialog(start(null), UpdateAppDialog.class).getView();
            assertEquals("V1.1", ((TextView) newer.findViewById(R.id.version_name)).getText().toString());
        } finally {
            server.catalogue().add("versions", versions);
        }
    }

    // J2: no entry of the app's type
    @Test
    public void withoutServerEntryPlayCoreFindsNothingAndADeclinedVersionIsKept() throws Exception {
        // The original is kept for restoring, and the copy drops every type '2' entry, so the
        // server offers no version for this app.
        JsonArray versions = server.catalogue().getAsJsonArray("versions");
        JsonArray others = new JsonArray();
        for (int i = 0; i < versions.size(); i++) {
            if (!"2".equals(versions.get(i).getAsJsonObject().get("type").getAsString())) others.add(versions.get(i));
        }
        server.catalogue().add("versions", others);
        try {
            MainActivity activity = start(null);
            assertNull(dialog(activity, UpdateAppDialog.class));
            // appUpdateManager is a private field of BaseActivity, read by reflection to show the
            // Play Core check was set up.
            Field manager = BaseActivity.class.getDeclaredField("appUpdateManager");
            manager.setAccessible(true);
            assertNotNull("the Play Core check ran", manager.get(activity));
            // Play Core finds no update here: no flow is started; the user declining one is its result.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
            // Delivers a cancelled result for request code 1024, as when the user declines the
            // update flow. The activity then stores exactly one UpdateFlagBean row, with id "1"
            // and version code "0".
            shadowOf(activity).callOnActivityResult(1024, Activity.RESULT_CANCELED, null);
            List<UpdateFlagBean> declined = DaoUtilsStore.getInstance().getUpdateFlagBeanUtils().queryAll();
            assertEquals(1, declined.size());
            assertEquals("1", declined.get(0).getId());
            assertEquals("0", declined.get(0).getVersionCode());
        } finally {
            server.catalogue().add("versions", versions);
        }
    }

    // J4
    @Test
    public void registerSendsTheMailAndTheSuccessScreenResendsAndChangesIt() {
        // nanoTime makes the address unique, so the account and the counted mails belong to this
        // test alone.
        String email = "new-" + System.nanoTime() + "@example.com";
        RegisterActivity register = openRegister(start(null));
        // Matching passwords. The server records sex_keep as gender 3, as checked below.
        fillRegister(register, email, "secret1", "secret1");
        ((RadioButton) register.findViewById(R.id.sex_keep)).setChecked(true);
        ((EditText) register.findViewById(R.id.city)).setText("Lyon");
        // The country field opens CityDialog; confirming its preselected entry fills the field,
        // which must not stay empty.
        register.findViewById(R.id.country_address).performClick();
        idle();
        dialog(register, CityDialog.class).getView().findViewById(R.id.confirm).performClick();
        idle();
        String country = ((TextView) register.findViewById(R.id.country_address)).getText().toString();
        assertFalse(country.isEmpty());
        register.findViewById(R.id.register).performClick();
        // Registration is asynchronous; the success screen being started marks that the server
        // answered.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(1, mailsTo(email, "register"));
        // The stored profile is read from the server with a fresh login token, independent of the
        // app.
        JsonObject user = server.call(server.login(email, "secret1"), "GET", "/user", null).getAsJsonObject("data");
        assertEquals("Lyon", user.get("city").getAsString());
        assertEquals(country, user.get("country").getAsString());
        assertEquals(3, user.get("gender").getAsInt());

        SuccessRegisterActivity success = (SuccessRegisterActivity) follow(register);
        success.findViewById(R.id.again_send).performClick();
        // Resend adds a second register mail to the same address, and the app confirms it with a
        // toast.
        waitFor(() -> mailsTo(email, "register") == 2);
        waitFor(() -> "Email sent".equals(ShadowToast.getTextOfLatestToast()));

        // The changed address gets its own register mail, counted separately from the first.
        String changed = "changed-" + email;
        success.findViewById(R.id.update_email).performClick();
        idle();
        View change = dialog(success, UpdateEmailDailog.class).getView();
        ((EditText) change.findViewById(R.id.email)).setText(changed);
        change.findViewById(R.id.update_email_send).performClick();
        waitFor(() -> mailsTo(changed, "register") == 1);

        // the profile shows the choice made at sign-up
        logIn(email, "secret1");
        // A freshly built profile screen must show the gender chosen at sign-up with the sex_keep
        // label.
        ReviseInfoActivity profile = Robolectric.buildActivity(ReviseInfoActivity.class).setup().get();
        assertEquals(profile.getString(R.string.sex_keep), ((TextView) profile.findViewById(R.id.gender)).getText().toString());
    }

    // J4: refused before anything is sent
    @Test
    public void registerRefusesAnInvalidEmailAndPasswordsThatDiffer() {
        String email = "refused-" + System.nanoTime() + "@example.com";
        RegisterActivity register = openRegister(start(null));
        // A malformed address is refused with error_01 before any request.
        fillRegister(register, "not-an-email", "secret1", "secret1");
        register.findViewById(R.id.register).performClick();
        idle();
        assertEquals(register.getString(R.string.error_01), ShadowToast.getTextOfLatestToast());

        fillRegister(register, email, "secret1", "secret2");
        // Waits past the 500 ms click throttle. Without it, the second tap on register would be
        // dropped and the error_01 toast would remain.
        pauseForThrottle();
        register.findViewById(R.id.register).performClick();
        idle();
        assertEquals(register.getString(R.string.error_03), ShadowToast.getTextOfLatestToast());
        // Nothing started and no mail to the valid address: the mismatch stopped registration
        // locally.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals(0, mailsTo(email, "register"));
    }

    // J3
    @Test
    public void pushTypesOpenTheirScreens() throws Exception {
        // Push extras ride on the splash intent into MainActivity; type '1' opens
        // SystemNewsActivity.
        start(push("1", null));
        assertEquals(SystemNewsActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Type '2' opens UrlActivity and passes pushData as its url extra.
        start(push("2", "http://example.org/news"));
        Intent url = nextStarted();
        assertEquals(UrlActivity.class.getName(), url.getComponent().getClassName());
        assertEquals("http://example.org/news", url.getStringExtra("url"));

        // Type '4' selects the Found tab instead of starting another screen.
        MainActivity activity = start(push("4", null));
        assertEquals(R.id.fragment_found, ((RadioGroup) activity.findViewById(R.id.main_group)).getCheckedRadioButtonId());
        assertTrue(shown(activity) instanceof FoundFragment);

        // A notification opened while the app runs goes through SplashActivity; MainActivity is
        // singleTask, so Android hands the intent to the running instance's onNewIntent.
        activity.findViewById(R.id.fragment_record).performClick();
        // Count taken before the push arrives; unchanged afterwards means no MainActivity was
        // built for it.
        int instances = started.size();
        Intent launch = new Intent(activity, SplashActivity.class).putExtras(push("3", null));
        // SplashActivity is built with the push extras, and the intent it forwards is taken as the
        // one the system would deliver.
        Intent next = shadowOf(Robolectric.buildActivity(SplashActivity.class, launch).setup().get()).getNextStartedActivity();
        // The target's launch mode must be singleTask, which is why the intent goes to the running
        // instance below.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, activity.getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode);
        main.newIntent(next);
        idle();
        assertEquals(instances, started.size());
        // Type '3' switches from the record tab back to the bike tab, which shows LoginFragment
        // while logged out.
        assertEquals(R.id.fragment_car, ((RadioGroup) activity.findViewById(R.id.main_group)).getCheckedRadioButtonId());
        assertTrue(shown(activity) instanceof LoginFragment);
    }

    // J3: a push message makes the Me tab ask for its counts again
    @Test
    public void pushMessageRefreshesTheMessageCounts() {
        String email = "push-msg-" + System.nanoTime() + "@example.com";
        // The account is created on the server directly; only the login goes through the app.
        server.register(email, "secret1");
        MainActivity activity = start(null);
        logInFromBikeTab(activity, email, "secret1");
        activity.findViewById(R.id.fragment_my).performClick();
        // Opening the Me tab triggers GET /msg/hot; the count taken next is the baseline.
        waitFor(() -> server.requests().contains("GET /msg/hot"));
        long asked = server.requests().stream().filter("GET /msg/hot"::equals).count();
        // An empty message is enough: any push makes the app ask for the counts again.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").build());
        waitFor(() -> server.requests().stream().filter("GET /msg/hot"::equals).count() > asked);
    }

    // J3 + J5 with a bike: the test hands the app's messaging service a token, in Firebase's role.
    @Test
    public void afterLoginWithABikeTheHeldPushTokenIsSent() {
        String email = "push-" + System.nanoTime() + "@example.com";
        giveBike(email, "secret1");
        // The token arrives before login, so the app has to keep it and send it once a user is
        // logged in.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("fcm-token-1");
        MainActivity activity = start(null);
        logInFromBikeTab(activity, email, "secret1");
        assertTrue(shown(activity) instanceof CarFragment);
        // With a bike there is one device row and ACTION_KEY_BIKE_LIST is 1, against 2 in the
        // no-bike case.
        assertEquals(1, DaoUtilsStore.getInstance().getCarDeviceBeanUtils().queryAll().size());
        assertEquals(1, (int) Hawk.get("ACTION_KEY_BIKE_LIST", 0));
        // The token upload follows the login answer, hence the wait.
        waitFor(() -> server.pushToken(email) != null);
        assertEquals("fcm-token-1", server.pushToken(email));
    }

    // J5 without a bike
    @Test
    public void logInWithoutABikeShowsTheBindState() {
        String email = "login-" + System.nanoTime() + "@example.com";
        server.register(email, "secret1");
        MainActivity activity = start(null);
        logInFromBikeTab(activity, email, "secret1");
        UserBean user = Hawk.get("ACTION_KEY_LOGIN_USER");
        assertNotNull(user.token);
        assertEquals(email, ((UserData) Hawk.get("ACTION_KEY_USER_DATA")).email);
        // With no bike, ACTION_KEY_BIKE_LIST is 2, the bike tab's button offers binding, and
        // register is hidden.
        assertEquals(2, (int) Hawk.get("ACTION_KEY_BIKE_LIST", 0));
        Fragment bikeTab = shown(activity);
        assertTrue(bikeTab instanceof LoginFragment);
        assertEquals(activity.getString(R.string.bind_car), ((TextView) bikeTab.getView().findViewById(R.id.login_binding)).getText().toString());
        assertEquals(View.GONE, bikeTab.getView().findViewById(R.id.register).getVisibility());
    }

    // J5: a wrong password
    @Test
    public void wrongPasswordShowsTheServersMessage() {
        String email = "wrong-" + System.nanoTime() + "@example.com";
        server.register(email, "secret1");
        LoginActivity login = openLogin(start(null));
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.pwd)).setText("secret2");
        login.findViewById(R.id.login_binding).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The server's text for code 1001 is shown as is. The activity stays open and no user is
        // saved.
        assertEquals(Server.MESSAGES.get(1001), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(Hawk.get("ACTION_KEY_LOGIN_USER"));
    }

    // J6
    @Test
    public void forgottenPasswordMailIsSentOnlyForAValidAddress() {
        String email = "forgot-" + System.nanoTime() + "@example.com";
        server.register(email, "secret1");
        LoginActivity login = openLogin(start(null));
        login.findViewById(R.id.forget_pwd).performClick();
        ForgetPwdActivity forget = (ForgetPwdActivity) follow(login);
        View send = forget.findViewById(R.id.send);
        // send stays disabled until the field holds a valid address; surrounding spaces still
        // count as valid.
        assertFalse(send.isEnabled());
        ((EditText) forget.findViewById(R.id.email)).setText("forgot-at-example.com");
        assertFalse(send.isEnabled());
        ((EditText) forget.findViewById(R.id.email)).setText(" " + email + " ");
        assertTrue(send.isEnabled());
        send.performClick();
        // Only the valid address gets a forget-password mail.
        waitFor(() -> mailsTo(email, "forget-password") == 1);
        waitFor(() -> "Email sent".equals(ShadowToast.getTextOfLatestToast()));
    }

    // J7
    @Test
    public void logOutFromReviseInfoClearsTheSessionAndTheBikeTable() {
        String email = "quit-" + System.nanoTime() + "@example.com";
        giveBike(email, "secret1");
        MainActivity activity = start(null);
        logInFromBikeTab(activity, email, "secret1");
        assertTrue(shown(activity) instanceof CarFragment);
        activity.findViewById(R.id.fragment_my).performClick();
        idle();
        // Tapping the name on the Me tab opens ReviseInfoActivity, and MainActivity is paused
        // under it as on a device.
        shown(activity).getView().findViewById(R.id.name).performClick();
        main.pause();
        ReviseInfoActivity revise = (ReviseInfoActivity) follow(activity);
        revise.findViewById(R.id.quit_login).performClick();
        idle();
        // Login sent an event moments ago, and MainActivity drops one within 300 ms, so the logout
        // event is delayed past that window.
        pauseForLoginEvents();
        dialog(revise, PromptDialog.class).getView().findViewById(R.id.confirm).performClick();
        idle();
        assertTrue(revise.isFinishing());
        // Resuming lets MainActivity show the logged-out state on the bike tab.
        main.resume();
        idle();
        // Logout removes the three session keys and empties the bike table.
        assertNull(Hawk.get("ACTION_KEY_LOGIN_USER"));
        assertNull(Hawk.get("ACTION_KEY_USER_DATA"));
        assertNull(Hawk.get("ACTION_KEY_BIKE_LIST"));
        assertTrue(DaoUtilsStore.getInstance().getCarDeviceBeanUtils().queryAll().isEmpty());
        assertLoginShown(activity);
    }

    // J7: the stand-in answers 3002 for a token it no longer knows
    @Test
    public void expiredLoginIsLoggedOutTheSameWay() {
        String email = "expired-" + System.nanoTime() + "@example.com";
        server.register(email, "secret1");
        MainActivity activity = start(null);
        logInFromBikeTab(activity, email, "secret1");
        // The server forgets every token, so the Me tab's next request fails as an expired login.
        server.dropTokens();
        pauseForLoginEvents();
        activity.findViewById(R.id.fragment_my).performClick();
        // Here the logout is triggered by that failed request, so the test waits for the user key
        // to disappear.
        waitFor(() -> Hawk.get("ACTION_KEY_LOGIN_USER") == null);
        assertEquals(activity.getString(R.string.error_27), ShadowToast.getTextOfLatestToast());
        assertNull(Hawk.get("ACTION_KEY_USER_DATA"));
        // A manual logout removes ACTION_KEY_BIKE_LIST, but an expired login leaves it at 0.
        assertEquals(0, (int) Hawk.get("ACTION_KEY_BIKE_LIST"));
        assertLoginShown(activity);
    }

    // ---------------------------------------------------------------- helpers

    /** App → SplashActivity (with the extras a notification carries) → MainActivity, keeping its controller. */
    private MainActivity start(Bundle extras) {
        // Launches as the system would: SplashActivity carrying any notification extras.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        if (extras != null) {
            launch.putExtras(extras);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Lets the splash finish its queued work before the intent it started is read.
        idle();
        // MainActivity is built from the splash's forwarded intent, so it sees the same extras.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        started.add(main);
        idle();
        return main.get();
    }

    private RegisterActivity openRegister(MainActivity activity) {
        // While logged out, register sits on the bike tab's shown fragment.
        shown(activity).getView().findViewById(R.id.register).performClick();
        return (RegisterActivity) follow(activity);
    }

    private static void fillRegister(Activity register, String email, String password, String again) {
        ((EditText) register.findViewById(R.id.email)).setText(email);
        ((EditText) register.findViewById(R.id.pwd)).setText(password);
        ((EditText) register.findViewById(R.id.confirm_pwd)).setText(again);
    }

    /**
     * Counts the mails the server recorded for this address and mail type.
     */
    private static int mailsTo(String email, String type) {
        int n = 0;
        for (Server.Mail mail : server.mails()) {
            if (mail.to.equals(email) && mail.type.equals(type)) n++;
        }
        return n;
    }

    /** Clicks on one view are throttled for 500 ms. */
    private static void pauseForThrottle() {
        try {
            // 600 ms clears the 500 ms throttle with margin.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /** MainActivity drops a login event within 300 ms of the last one; a user takes longer. */
    private static void pauseForLoginEvents() {
        // The same 600 ms pause also exceeds the 300 ms window.
        pauseForThrottle();
    }

    private static void assertLoginShown(MainActivity activity) {
        // Logged-out state: bike tab selected, LoginFragment showing the login label, register
        // visible.
        assertEquals(R.id.fragment_car, ((RadioGroup) activity.findViewById(R.id.main_group)).getCheckedRadioButtonId());
        Fragment bikeTab = shown(activity);
        assertTrue(bikeTab instanceof LoginFragment);
        assertEquals(activity.getString(R.string.login), ((TextView) bikeTab.getView().findViewById(R.id.login_binding)).getText().toString());
        assertEquals(View.VISIBLE, bikeTab.getView().findViewById(R.id.register).getVisibility());
    }

    private static Bundle push(String type, String data) {
        Bundle extras = new Bundle();
        extras.putString("pushType", type);
        // pushData may be null; of the types used here, only '2' reads it.
        extras.putString("pushData", data);
        return extras;
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The visible fragment of main_frame. */
    private static Fragment shown(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Tabs share main_frame and hidden ones stay added, so only the visible one matches;
            // returns null if none does.
            if (f.getId() == R.id.main_frame && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /** Bike tab → "Log in": LoginActivity, with MainActivity paused beneath it as on a device. */
    private LoginActivity openLogin(MainActivity activity) {
        shown(activity).getView().findViewById(R.id.login_binding).performClick();
        // MainActivity is paused before the new screen is followed, as on a device where the
        // caller pauses when LoginActivity opens.
        main.pause();
        return (LoginActivity) follow(activity);
    }

    private void logInFromBikeTab(MainActivity activity, String email, String password) {
        LoginActivity login = openLogin(activity);
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.pwd)).setText(password);
        login.findViewById(R.id.login_binding).performClick();
        // LoginActivity finishes only after a successful login, so this wait ends once the server
        // has accepted it.
        waitFor(login::isFinishing);
        main.resume();
        idle();
    }

    /** An account on the stand-in with one bike bound to it (the first unit nobody holds). */
    private static void giveBike(String email, String password) {
        server.register(email, password);
        String token = server.login(email, password);
        // Tries units in catalogue order. Binding a held unit answers with a code other than 200,
        // so the first free unit is bound.
        for (JsonElement unit : server.catalogue().getAsJsonArray("units")) {
            JsonObject body = new JsonObject();
            body.add("qrcode", unit.getAsJsonObject().get("qrcode"));
            body.addProperty("carName", "Mine");
            if (server.call(token, "POST", "/bike/bind", body.toString()).get("code").getAsInt() == 200) {
                return;
            }
        }
        throw new AssertionError("no free unit");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the given type in the support fragment manager, or null if
        // none is added.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** Taps the link on {@code phrase} and returns the page the started H5 screen loads. */
    private String openLink(Activity from, TextView text, String phrase) {
        Spanned spanned = (Spanned) text.getText();
        // Spans are looked up over the first occurrence of the phrase, and the first span found is
        // clicked.
        int at = spanned.toString().indexOf(phrase);
        android.text.style.ClickableSpan[] spans = spanned.getSpans(at, at + phrase.length(), android.text.style.ClickableSpan.class);
        spans[0].onClick(text);
        H5Activity h5 = (H5Activity) follow(from);
        WebView web = h5.findViewById(R.id.web_view);
        // The URL last loaded by the H5 screen's WebView.
        return shadowOf(web).getLastLoadedUrl();
    }
}
