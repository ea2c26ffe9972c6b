/*
 * Robolectric tests of the Me tab's screens, each run against the test server from the base class.
 * `me` logs in, starts the app and opens the Me tab, keeping MainActivity in `main`. `tap` then
 * clicks a view there, and `open` builds whatever activity the current top activity started last.
 * Dialogs are found as added fragments with `shown` and clicked with `click`. Lists are laid out
 * at 1080×1920 before rows are read. `pause` spaces repeated clicks by 600 ms. The class also
 * shadows the AMap location client so a test can deliver a location fix, and `j52DataCollection`
 * drives a `Bike` object that the app connects to over BLE.
 */
package com.selleno.aventon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selleno.aventon.base.common.greendao.CommonDaoUtils;
import com.selleno.aventon.base.common.greendao.DaoManager;
import com.selleno.aventon.base.common.greendao.DaoUtilsStore;
import com.selleno.aventon.base.common.greendao.ElectricityData;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.FileUtils;
import com.selleno.aventon.base.common.widget.TitleBar;
import com.selleno.aventon.modules.dialog.ChooseDateDialog;
import com.selleno.aventon.modules.dialog.ChooseDateTimeDialog;
import com.selleno.aventon.modules.dialog.ChooseDialog;
import com.selleno.aventon.modules.dialog.CityDialog;
import com.selleno.aventon.modules.dialog.DelShareDialog;
import com.selleno.aventon.modules.dialog.MapSelectDialog;
import com.selleno.aventon.modules.dialog.PhotoDialog;
import com.selleno.aventon.modules.dialog.PromptDialog;
import com.selleno.aventon.modules.login.collection.DataActivity;
import com.selleno.aventon.modules.login.collection.record.RecordActivity;
import com.selleno.aventon.modules.main.MainActivity;
import com.selleno.aventon.modules.my.MyFragment;
import com.selleno.aventon.modules.my.about.AboutActivity;
import com.selleno.aventon.modules.my.faq.FAQActivity;
import com.selleno.aventon.modules.my.feedback.FeedBackActivity;
import com.selleno.aventon.modules.my.feedback.details.FeedBackDetailsActivity;
import com.selleno.aventon.modules.my.feedback.have.HaveFeedBackActivity;
import com.selleno.aventon.modules.my.integral.IntegralActivity;
import com.selleno.aventon.modules.my.integral.details.IntegralDetailsActivity;
import com.selleno.aventon.modules.my.medal.MyMedalListActivity;
import com.selleno.aventon.modules.my.sale.PostSaleActivity;
import com.selleno.aventon.modules.my.sale.details.PostSaleDetalsActivity;
import com.selleno.aventon.modules.my.sale.map.GooglePostSaleActivity;
import com.selleno.aventon.modules.my.support.SupportActivity;
import com.selleno.aventon.modules.my.news.SystemNewsActivity;
import com.selleno.aventon.modules.my.pwd.RevisePwdActivity;
import com.selleno.aventon.modules.my.revise.InfoNickNameActivity;
import com.selleno.aventon.modules.my.revise.ReviseInfoActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.clj.fastble.BleManager;
import com.contrarywind.view.WheelView;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.Instant;
import java.util.List;

import bike.Bike;
import jxl.Workbook;
import zendesk.core.Zendesk;

/** Jobs J41–J52: the Me tab's screens, and the hidden data collection of the Bike tab. */
@Config(shadows = MeTabJobsTest.LocationClient.class)
public class MeTabJobsTest extends AppTestBase {

    /**
     * The one password that every account in these tests logs in with.
     */
    private static final String PWD = "secret1";
    /**
     * The MainActivity of the running test, set by `me` or directly, and used by `tap` and the tab
     * switches.
     */
    private MainActivity main;

    /** Logs in, starts the app and opens the Me tab. */
    private MyFragment me(String email) {
        logIn(email, PWD);
        main = startApp();
        // Clicking the fragment_my tab makes the Me fragment added, so it can be found by type.
        main.findViewById(R.id.fragment_my).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return (MyFragment) f;
            }
        }
        throw new AssertionError("no Me tab");
    }

    /** Clicks a view of the Me tab and builds the screen it opened. */
    private Activity tap(int id) {
        // The click happens on `main` even when another screen is on top, since the Me tab's views
        // stay attached.
        main.findViewById(id).performClick();
        return open();
    }

    /** Builds the activity that the top activity started last. */
    private Activity open() {
        idle();
        // Building from the top activity means the caller needn't know which screen started the
        // new one.
        return follow(ActivityUtils.getTopActivity());
    }

    private static <T extends Fragment> T shown(FragmentActivity a, Class<T> type) {
        idle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Only an added fragment counts, so a dismissed dialog still held by the manager isn't
            // returned.
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static void click(Fragment dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        idle();
    }

    private static void titleRight(Activity a) {
        ((TitleBar) a.findViewById(R.id.titleBar)).getRightCtv().performClick();
        idle();
    }

    private static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // An exact 1080×1920 measure and layout creates the holders that row lookups need.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        // Requires the list's context to be its Activity, since the list is found again by id
        // there before the holder is read.
        list((Activity) rv.getContext(), rv.getId());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void text(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static String shows(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void pause() {
        try {
            // The 600 ms of real time spaces two clicks on the same control. An interrupt fails
            // the test.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void j41EditProfile() {
        me("j41@me.example");
        ReviseInfoActivity revise = (ReviseInfoActivity) tap(R.id.name);
        // avatar: album, crop, upload
        revise.findViewById(R.id.icon).performClick();
        click(shown(revise, PhotoDialog.class), R.id.album);
        // The album button starts ACTION_PICK. Answering it with a media URI makes the screen ask
        // for a crop next.
        Intent pick = shadowOf(revise).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(revise).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(revise).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop's EXTRA_OUTPUT URI is given a small byte stream, so reading the cropped file
        // succeeds and the upload is sent.
        Uri out = crop.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        shadowOf(revise.getContentResolver()).registerInputStream(out, new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2}));
        shadowOf(revise).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitFor(() -> server.requests().contains("POST /oss/upload"));
        // nickname
        revise.findViewById(R.id.nick_name_layout).performClick();
        idle();
        // The intent to the nickname screen is peeked before `open` consumes it, so the nickname
        // screen's result can be fed back to it by hand.
        Intent toNick = shadowOf(revise).peekNextStartedActivity();
        InfoNickNameActivity nick = (InfoNickNameActivity) open();
        // The name is typed with spaces around it, and the server later holds "Rider J41" without
        // them.
        text(nick, R.id.name, " Rider J41 ");
        nick.findViewById(R.id.save).performClick();
        idle();
        shadowOf(revise).receiveResult(toNick, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        // birthday, gender, country, city
        revise.findViewById(R.id.date_layout).performClick();
        // Confirming the date dialog untouched stores its default date, which the server returns
        // as "1-1-1991".
        click(shown(revise, ChooseDateDialog.class), R.id.confirm);
        revise.findViewById(R.id.gender_layout).performClick();
        ChooseDialog gender = shown(revise, ChooseDialog.class);
        ((WheelView) gender.getView().findViewById(R.id.data)).setCurrentItem(1);
        click(gender, R.id.confirm);
        revise.findViewById(R.id.country_layout).performClick();
        click(shown(revise, CityDialog.class), R.id.confirm);
        text(revise, R.id.city, "Lisbon");
        // leaving unsaved asks first
        revise.onClickLeftCtv();
        shown(revise, PromptDialog.class);
        assertFalse(revise.isFinishing());
        titleRight(revise);
        waitFor(() -> revise.getString(R.string.revise_success).equals(ShadowToast.getTextOfLatestToast()));
        String token = server.login("j41@me.example", PWD);
        JsonObject user = server.call(token, "GET", "/user", null).getAsJsonObject("data");
        assertEquals("1-1-1991", user.get("birthday").getAsString());
        assertEquals(2, user.get("gender").getAsInt());
        assertEquals(shows(revise, R.id.country), user.get("country").getAsString());
        assertEquals("Rider J41", user.get("nickName").getAsString());
        assertEquals("Lisbon", user.get("city").getAsString());
        assertTrue(user.get("headImg").getAsString().length() > 0);
        revise.onClickLeftCtv();
        assertTrue(revise.isFinishing());
        // Switching to another tab and back makes the Me tab show the saved nickname.
        main.findViewById(R.id.fragment_car).performClick();
        main.findViewById(R.id.fragment_my).performClick();
        idle();
        assertEquals("Rider J41", shows(main, R.id.name));
    }

    @Test
    public void j42ChangePassword() {
        me("j42@me.example");
        RevisePwdActivity pwd = (RevisePwdActivity) tap(R.id.revise_pwd);
        // A confirm password that differs from the new one is refused on the spot with error_03.
        text(pwd, R.id.old_pwd, "wrong12");
        text(pwd, R.id.pwd, "newpass1");
        text(pwd, R.id.confirm_pwd, "newpass2");
        pwd.findViewById(R.id.save).performClick();
        idle();
        assertEquals(pwd.getString(R.string.error_03), ShadowToast.getTextOfLatestToast());
        text(pwd, R.id.confirm_pwd, "newpass1");
        pause();
        pwd.findViewById(R.id.save).performClick();
        // With matching new passwords but a wrong old one, the server is asked and answers with
        // error_1004, and the screen stays open.
        waitFor(() -> server.requests().contains("PUT /user/password/old"));
        waitFor(() -> ShadowToast.getTextOfLatestToast().equals(pwd.getString(R.string.error_1004)));
        assertFalse(pwd.isFinishing());
        text(pwd, R.id.old_pwd, PWD);
        pause();
        pwd.findViewById(R.id.save).performClick();
        waitFor(pwd::isFinishing);
        // After the right old password, only the new password logs in.
        assertNotNull(server.login("j42@me.example", "newpass1"));
        assertEquals(null, server.login("j42@me.example", PWD));
    }

    @Test
    public void j43SystemNews() {
        me("j43@me.example");
        // Unread system news shows the dot on the Me tab before the news screen is opened.
        waitFor(() -> main.findViewById(R.id.newDot).getVisibility() == View.VISIBLE);
        SystemNewsActivity news = (SystemNewsActivity) tap(R.id.home_news);
        RecyclerView rv = list(news, R.id.news_recycler_view);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        row(rv, 0).performClick();
        Intent h5 = shadowOf(news).getNextStartedActivity();
        // Opening a news item starts the web page screen with type 4 and marks the item as read.
        assertEquals(4, h5.getIntExtra("type", 0));
        waitFor(() -> row(rv, 0).findViewById(R.id.readStatus).getVisibility() == View.INVISIBLE);
        String token = server.login("j43@me.example", PWD);
        // After one of the two items is read, the server's hot message count shows userMsgNum "1".
        assertEquals("1", server.call(token, "GET", "/msg/hot", null).getAsJsonObject("data").get("userMsgNum").getAsString());
        // A long press offers deletion, which leaves one item. The title-bar button then clears
        // the rest on the server.
        row(rv, 1).performLongClick();
        click(shown(news, DelShareDialog.class), R.id.del);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        titleRight(news);
        waitFor(() -> server.requests().contains("GET /msg/clear"));
        news.finish();
        main.findViewById(R.id.fragment_car).performClick();
        main.findViewById(R.id.fragment_my).performClick();
        // Leaving the Me tab and coming back refreshes the dot, which then stays hidden.
        waitFor(() -> main.findViewById(R.id.newDot).getVisibility() != View.VISIBLE);
    }

    @Test
    public void j44Medals() {
        me("j44@me.example");
        MyMedalListActivity none = (MyMedalListActivity) tap(R.id.see_more);
        // A new account has no medals: the full list screen shows the empty text, and the Me tab's
        // medal strip shows nothing.
        waitFor(() -> screenText(none.getWindow().getDecorView()).contains(none.getString(R.string.base_empty)));
        assertEquals("", screenText(list(main, R.id.medal_recycler_view)));
        none.finish();
        String token = server.login("j44@me.example", PWD);
        long dawn = Instant.parse("2024-05-01T06:30:00Z").toEpochMilli(); // medal/list sends no time zone: UTC
        server.call(token, "POST", "/bike/track", "{\"mileage\":\"12.5\",\"startTime\":\"" + dawn + "\"}");
        server.call(token, "POST", "/posted", "{\"content\":\"Dawn ride\"}");
        // Leaving the tab and coming back makes the Me tab fetch the medals again.
        main.findViewById(R.id.fragment_car).performClick();
        main.findViewById(R.id.fragment_my).performClick();
        String earned = "First ride\nEarly bird\nFirst post\n"; // not 100 km, nor Community star (10 posts)
        waitFor(() -> screenText(list(main, R.id.medal_recycler_view)).equals(earned));
        pause();
        MyMedalListActivity all = (MyMedalListActivity) tap(R.id.see_more);
        waitFor(() -> screenText(list(all, R.id.medal_recycler_view)).equals(earned));
    }

    @Test
    public void j45Points() {
        me("j45@me.example");
        IntegralActivity points = (IntegralActivity) tap(R.id.integral);
        // A new account shows 50 points and 5 entries in the points list.
        waitFor(() -> shows(points, R.id.integral_points).equals("50"));
        assertEquals(5, list(points, R.id.integral_recycler_view).getAdapter().getItemCount());
        points.findViewById(R.id.integral_details).performClick();
        IntegralDetailsActivity details = (IntegralDetailsActivity) open();
        // The details title starts with the same 50 points, followed by a space, and lists one
        // entry.
        assertTrue(shows(details, R.id.points_title).startsWith("50 "));
        RecyclerView rv = list(details, R.id.integral_details_recyclerview);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(server.requests().contains("GET /acc/point/active/list"));
    }

    @Test
    public void j46Faq() {
        me("j46@me.example");
        SupportActivity support = (SupportActivity) tap(R.id.support);
        row(list(support, R.id.recycler_view), 0).performClick();
        FAQActivity faq = (FAQActivity) open();
        RecyclerView rv = list(faq, R.id.faq_recycler_view);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // The questions list sits inside row 1 of the categories list, so it is measured with an
        // at-most height to take its content's height before its rows are read.
        RecyclerView questions = row(rv, 1).findViewById(R.id.question_recyclerview);
        list(faq, R.id.faq_recycler_view);
        questions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        questions.layout(0, 0, 1080, 1920);
        // Tapping question 1 starts the page screen with that question's URL, api_key included.
        questions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.title).performClick();
        Intent page = shadowOf(faq).getNextStartedActivity();
        assertEquals("https://help.example/questions/202?api_key=YOUR_API_KEY", page.getStringExtra("url"));
    }

    @Test
    public void j47Zendesk() {
        me("j47@me.example");
        // `getShown` records every screen shown so far in the process, so `before` skips entries
        // left by earlier tests.
        int before = Zendesk.INSTANCE.getShown().size();
        // Opening the Me tab sets the help desk identity to the logged-in email.
        assertTrue(String.valueOf(Zendesk.INSTANCE.getIdentity()).contains("email=j47@me.example"));
        main.findViewById(R.id.faq).performClick();
        main.findViewById(R.id.chart).performClick();
        idle();
        List<String> shown = Zendesk.INSTANCE.getShown();
        assertEquals("help center", shown.get(before));
        // The chart entry opens the chat with both engines, AnswerBot and Support, in that order.
        assertTrue(shown.get(before + 1), shown.get(before + 1).contains("engines=[AnswerBot, Support]"));
        SupportActivity support = (SupportActivity) tap(R.id.support);
        row(list(support, R.id.recycler_view), 1).performClick();
        // Support row 1 opens the new-request form as a URL in a page screen, while row 2 shows
        // the request list.
        Intent form = shadowOf(support).getNextStartedActivity();
        assertEquals("https://helpdesk.example/hc/en-us/requests/new", form.getStringExtra("url"));
        row(list(support, R.id.recycler_view), 2).performClick();
        assertEquals("request list", shown.get(before + 2));
        // after a log-out from the profile and another user's log-in, the Me tab sets that user
        support.finish();
        ReviseInfoActivity revise = (ReviseInfoActivity) tap(R.id.name);
        // Logging out takes a confirmed prompt on the profile screen. Once the next user is logged
        // in, the Me tab sets that user's identity.
        revise.findViewById(R.id.quit_login).performClick();
        click(shown(revise, PromptDialog.class), R.id.confirm);
        pause();
        logIn("j47-next@me.example", PWD);
        pause();
        main.findViewById(R.id.fragment_my).performClick();
        idle();
        assertTrue(String.valueOf(Zendesk.INSTANCE.getIdentity()).contains("email=j47-next@me.example"));
    }

    /**
     * The AMap location SDK can't locate here: this shadow keeps the listener that the code
     * registers, and the test hands it a fix as the SDK would.
     */
    @Implements(AMapLocationClient.class)
    public static class LocationClient {
        /**
         * Static, so that it holds the listener from the most recent client the app built, in this
         * test or an earlier one.
         */
        static AMapLocationListener listener;

        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setLocationListener(AMapLocationListener l) {
            // Kept so that a test can call `onLocationChanged` itself.
            listener = l;
        }

        @Implementation
        protected void setLocationOption(AMapLocationClientOption option) {
        }

        @Implementation
        protected void startLocation() {
        }

        @Implementation
        protected void onDestroy() {
        }
    }

    @Test
    public void j48Dealers() {
        me("j48@me.example");
        PostSaleActivity sale = (PostSaleActivity) tap(R.id.post_sale);
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setLatitude(37.7010);
        fix.setLongitude(-122.2010);
        // An error code of 0 makes the fix a success. The main looper is then advanced 600 ms so
        // the store request goes out.
        LocationClient.listener.onLocationChanged(fix);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView rv = list(sale, R.id.recycler_view);
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /store/list")));
        // The stores' first order puts Harbour E-Bikes first and Hill Cycle Works last. Sorting by
        // score puts Hill Cycle Works first and Riverside Bikes last.
        assertEquals("Harbour E-Bikes", ((TextView) row(rv, 0).findViewById(R.id.name)).getText().toString());
        assertEquals("Hill Cycle Works", ((TextView) row(rv, 2).findViewById(R.id.name)).getText().toString());
        sale.findViewById(R.id.score_sort).performClick();
        waitFor(() -> ((TextView) row(rv, 0).findViewById(R.id.name)).getText().toString().equals("Hill Cycle Works"));
        assertEquals("Riverside Bikes", ((TextView) row(rv, 2).findViewById(R.id.name)).getText().toString());
        // The search key " hill " with spaces finds the one matching store.
        text(sale, R.id.key, " hill ");
        sale.findViewById(R.id.search).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).findViewById(R.id.phone).performClick();
        idle();
        Intent dial = shadowOf(sale).getNextStartedActivity();
        // The phone button opens the dialer on "tel:" plus the store's number, and places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550202", dial.getDataString());
        titleRight(sale);
        Intent map = shadowOf(sale).getNextStartedActivity();
        assertEquals(GooglePostSaleActivity.class.getName(), map.getComponent().getClassName());
        // The map screen gets the fix's latitude as an extra.
        assertEquals(37.7010, map.getDoubleExtra("latitude", 0), 1e-9);
        row(rv, 0).performClick();
        PostSaleDetalsActivity details = (PostSaleDetalsActivity) open();
        assertEquals("5550202", shows(details, R.id.contactPhone));
        // Installing the four map apps makes each of them available in the map selection dialog.
        for (String app : new String[]{"com.google.android.apps.maps", "com.autonavi.minimap", "com.baidu.BaiduMap", "com.tencent.map"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = app;
            shadowOf(details.getPackageManager()).installPackage(info);
        }
        String[] expected = {"google.navigation:q=37.8,-122.44", "amapuri://route/plan/?sourceApplication=com.selleno.aventon&dlat=37.8&dlon=-122.44&dname=Hill%20Cycle%20Works",
                "baidumap://map/direction?destination=37.80", "qqmap://map/routeplan?type=drive&from=&fromcoord=CurrentLocation&to=Hill%20Cycle%20Works&tocoord=37.8,-122.44"};
        String[] packages = {"com.google.android.apps.maps", "com.autonavi.minimap", "com.baidu.BaiduMap", "com.tencent.map"};
        int[] ids = {R.id.google_map, R.id.gaode_map, R.id.baidu_map, R.id.tx_map};
        for (int i = 0; i < ids.length; i++) {
            details.findViewById(R.id.address).performClick();
            click(shown(details, MapSelectDialog.class), ids[i]);
            Intent navi = shadowOf(details).getNextStartedActivity();
            assertEquals(packages[i], navi.getPackage());
            // Each app gets an intent aimed at its package, whose data starts with that app's
            // route URI to the store at 37.8, −122.44. The pause keeps the repeated address taps
            // apart.
            assertTrue(navi.getDataString(), navi.getDataString().startsWith(expected[i]));
            pause();
        }
    }

    @Test
    public void j49Feedback() throws Exception {
        me("j49@me.example");
        SupportActivity support = (SupportActivity) tap(R.id.support);
        row(list(support, R.id.recycler_view), 3).performClick();
        FeedBackActivity mine = (FeedBackActivity) open();
        RecyclerView rv = list(mine, R.id.feed_back_recycler_view);
        // The title bar's right button on the feedback list opens the form for new feedback.
        titleRight(mine);
        HaveFeedBackActivity write = (HaveFeedBackActivity) open();
        write.findViewById(R.id.type_layout).performClick();
        ChooseDialog type = shown(write, ChooseDialog.class);
        ((WheelView) type.getView().findViewById(R.id.data)).setCurrentItem(1);
        click(type, R.id.confirm);
        // Position 0 of the empty photo list is the add cell. After the picked JPEG it holds 2
        // entries.
        row(list(write, R.id.photo_recycler_view), 0).findViewById(R.id.img).performClick();
        click(shown(write, PhotoDialog.class), R.id.album);
        Intent pick = shadowOf(write).getNextStartedActivity();
        File photo = new File(write.getCacheDir(), "brake.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(2, ((RecyclerView) write.findViewById(R.id.photo_recycler_view)).getAdapter().getItemCount());
        text(write, R.id.desc, "The brake squeaks");
        write.findViewById(R.id.submit_to).performClick();
        // Submitting uploads the photo in a batch, closes the form, and the feedback list then
        // shows the one entry.
        waitFor(write::isFinishing);
        assertTrue(server.requests().contains("POST /oss/batch-upload"));
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).performClick();
        FeedBackDetailsActivity details = (FeedBackDetailsActivity) open();
        waitFor(() -> shows(details, R.id.desc).equals("The brake squeaks"));
        text(details, R.id.word, "Still squeaks");
        // A message sent from the details screen appears in its list, and the server stores it
        // first in msgList.
        details.findViewById(R.id.send).performClick();
        RecyclerView msgs = list(details, R.id.msg_recycler_view);
        waitFor(() -> msgs.getAdapter().getItemCount() == 1);
        String token = server.login("j49@me.example", PWD);
        JsonObject sent = server.call(token, "GET", "/feedback/list", null).getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        JsonObject full = server.call(token, "GET", "/feedback/" + sent.get("id").getAsString(), null).getAsJsonObject("data");
        assertEquals("2", full.get("type").getAsString());
        assertTrue(full.get("imgs").getAsString().startsWith(server.baseUrl()));
        assertEquals("Still squeaks", full.getAsJsonArray("msgList").get(0).getAsJsonObject().get("msg").getAsString());
    }

    /** The points of the first data set the chart holds. */
    private static int points(LineChart chart) throws Exception {
        // The chart's data sits in the private `mData` field of BarLineChartBase, which reflection
        // reads. A chart with no data counts 0 points.
        Field data = BarLineChartBase.class.getDeclaredField("mData");
        data.setAccessible(true);
        LineData lines = (LineData) data.get(chart);
        return lines == null ? 0 : lines.getDataSetByIndex(0).getEntryCount();
    }

    /** Sets the hour and minute wheels of the date-time dialog that {@code field} opens. */
    private static void pickTime(RecordActivity record, int field, int hour, int minute) {
        // Tapping the field opens the date-time dialog. Its hour and minute wheels are set by
        // index, and confirming fills the field.
        record.findViewById(field).performClick();
        ChooseDateTimeDialog dialog = shown(record, ChooseDateTimeDialog.class);
        ((WheelView) dialog.getView().findViewById(R.id.hour)).setCurrentItem(hour);
        ((WheelView) dialog.getView().findViewById(R.id.minute)).setCurrentItem(minute);
        click(dialog, R.id.confirm);
    }

    @Test
    public void j52DataCollection() throws Exception {
        String email = "j52@me.example", mac = "C0:FF:EE:00:15:52";
        server.register(email, PWD);
        // The bike's MAC is bound to the account before login, so the app connects to that bike on
        // start.
        server.call(server.login(email, PWD), "POST", "/bike/bluetooth/bind",
                "{\"bt\":\"" + mac + "\",\"modelCode\":\"A1\",\"carName\":\"J52\"}");
        BluetoothAdapter.getDefaultAdapter().enable();
        Bike bike = new Bike(mac, "J52", "A1");
        // 41500 mV and 2250 mA are stored as 41.5 V and 2.25 A.
        bike.voltageMv = 41500;
        bike.currentMa = 2250;
        bike.enterRange();
        // External storage is marked mounted so the spreadsheet export can write its file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try {
            logIn(email, PWD);
            main = startApp();
            waitFor(bike::isConnected);
            View hint = main.findViewById(R.id.hintFunction);
            // Four taps on the hidden hint view open the data collection screen.
            for (int i = 0; i < 4; i++) {
                hint.performClick();
            }
            DataActivity data = (DataActivity) open();
            CommonDaoUtils<ElectricityData, Long> db = DaoUtilsStore.getInstance().getElectricityDataUtils();
            int before = db.queryAll().size();
            data.findViewById(R.id.controlBt).performClick();
            // Recording stores rows over time, so the test waits for at least two new rows and
            // checks the last one's values.
            waitFor(() -> db.queryAll().size() >= before + 2);
            ElectricityData last = db.queryAll().get(db.queryAll().size() - 1);
            assertEquals(41.5f, last.getVValue(), 1e-4);
            assertEquals(2.25f, last.getAValue(), 1e-4);
            assertTrue(points(data.findViewById(R.id.liner)) >= 2);
            pause();
            data.findViewById(R.id.controlBt).performClick();
            idle();
            // After the second click stops recording, 1.2 s lets a last row land. The count must
            // then stay unchanged over 2 more seconds.
            Thread.sleep(1200);
            idle();
            int stopped = db.queryAll().size();
            Thread.sleep(2000);
            idle();
            assertEquals(stopped, db.queryAll().size());

            titleRight(data);
            RecordActivity record = (RecordActivity) open();
            // Setting the end to 23:59 covers the rows just recorded, so the chart shows exactly
            // `stopped - before` points.
            pickTime(record, R.id.end_time_value, 23, 59);
            record.findViewById(R.id.search).performClick();
            idle();
            LineChart chart = record.findViewById(R.id.liner);
            assertEquals(stopped - before, points(chart));
            titleRight(record);
            File dir = new File(record.getExternalFilesDir(null), "Record");
            // The title bar's right button starts the export, which is done once `isExport` turns
            // false.
            waitFor(() -> !record.isExport);
            File[] sheets = dir.listFiles((d, n) -> n.endsWith(".xls"));
            assertEquals(1, sheets.length);
            Workbook book = Workbook.getWorkbook(sheets[0]);
            // The sheet holds a header row plus one row per recorded point. Cell (1, 1) is the
            // first point's 41.5 V.
            assertEquals(1 + stopped - before, book.getSheet(0).getRows());
            assertEquals("41.5", book.getSheet(0).getCell(1, 1).getContents());
            book.close();
            // an end before the start is refused, and the chart keeps its result
            pause();
            // A start of 23:59 with an end of 00:00 is refused with endTimeLess, and the chart
            // keeps its earlier points.
            pickTime(record, R.id.start_time_value, 23, 59);
            pause();
            pickTime(record, R.id.end_time_value, 0, 0);
            pause();
            record.findViewById(R.id.search).performClick();
            idle();
            assertEquals(record.getString(R.string.endTimeLess), ShadowToast.getTextOfLatestToast());
            assertEquals(stopped - before, points(chart));
        } finally {
            // Takes the bike out of range and destroys the BLE manager even on failure, so later
            // tests find no connected bike.
            Bike.clearRange();
            BleManager.getInstance().destroy();
        }
    }

    @Test
    public void j50About() throws Exception {
        // No login is needed here; the top activity after the tab click is MainActivity, which
        // `tap` works on.
        startApp().findViewById(R.id.fragment_my).performClick();
        main = (MainActivity) ActivityUtils.getTopActivity();
        AboutActivity about = (AboutActivity) tap(R.id.about);
        assertEquals(about.getString(R.string.app_name), shows(about, R.id.about_app_name));
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        // The version text contains the versionName from the package manager.
        assertTrue(shows(about, R.id.about_version).contains(version));
    }

    @Test
    public void j51ClearCache() throws Exception {
        me("j51@me.example");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // One file each in the internal cache, the external cache and the temp photo directory.
        // Their parent directories are made first.
        File[] files = {new File(main.getCacheDir(), "a.tmp"), new File(main.getExternalCacheDir(), "b.tmp"),
                new File(FileUtils.getTempPhotoParentPath(), "c.jpg")};
        for (File f : files) {
            f.getParentFile().mkdirs();
            assertTrue(f.createNewFile());
        }
        // Closing the connection first makes the insert open the database anew in this test's data
        // directory.
        DaoManager.getInstance().closeConnection(); // an earlier test's session is open on its own data dir
        DaoUtilsStore.getInstance().getElectricityDataUtils().insert(new ElectricityData(null, 1L, 1f, 36f));
        assertTrue(main.getDatabasePath("bikeWiseBle.db").exists());
        assertEquals(1, DaoUtilsStore.getInstance().getElectricityDataUtils().queryAll().size());
        // Clearing the cache deletes all three files, empties the ElectricityData table, and shows
        // clear_cache_success.
        main.findViewById(R.id.clear_cache).performClick();
        idle();
        assertEquals(main.getString(R.string.clear_cache_success), ShadowToast.getTextOfLatestToast());
        for (File f : files) {
            assertFalse(f.getPath(), f.exists());
        }
        assertTrue(DaoUtilsStore.getInstance().getElectricityDataUtils().queryAll().isEmpty());
        // a row written after the clear outlives a restart's new connection
        DaoUtilsStore.getInstance().getElectricityDataUtils().insert(new ElectricityData(null, 2L, 1f, 36f));
        DaoManager.getInstance().closeConnection();
        assertEquals(2L, (long) DaoUtilsStore.getInstance().getElectricityDataUtils().queryAll().get(0).getDate());
        // The Me tab still opens screens after the clear.
        RevisePwdActivity next = (RevisePwdActivity) tap(R.id.revise_pwd);
        assertFalse(next.isFinishing());
    }
}
