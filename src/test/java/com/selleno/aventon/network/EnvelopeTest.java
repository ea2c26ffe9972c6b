/*
 * Runs the app's API requests from AppApiManager().getReq() into a Probe subscriber and asserts
 * what reaches each of its hooks, the loading dialog, the latest toast, Hawk storage and the
 * RxBus. send subscribes on the Android main-thread scheduler and returns only after the probe has
 * seen onError or onComplete, so every assertion after it sees finished handling. The first test
 * covers a successful login, a refused password, an ApiException raised without any request, and a
 * server that cannot be reached. The second test repeats a stale-token request for 3002 and 3001
 * and checks that the user is logged out. Both tests share the server from AppTestBase, Hawk and
 * the RxBus, and the first one changes a system property that it restores afterwards.
 */
package com.selleno.aventon.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.orhanobut.hawk.Hawk;
import com.selleno.aventon.AppTestBase;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.base.network.network.Api;
import com.selleno.aventon.base.network.network.ApiException;
import com.selleno.aventon.base.network.network.RemoteSubscriber;
import com.selleno.aventon.modules.dialog.LoadingDialog;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.modules.main.MainActivity;
import com.selleno.aventon.modules.my.about.AboutActivity;
import com.selleno.aventon.network.parameter.bean.UserBean;
import com.selleno.aventon.network.parameter.bean.UserData;
import com.selleno.aventon.network.parameter.req.LoginBody;
import com.selleno.aventon.send.LoginEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The {code, msg, data} envelope through AppResponseBodyConverter and AppRemoteSubscriber, against
 * the backend stand-in: 200 hands data to onNext, another code reaches onErrorCode with its
 * error_<code> string, 3001/3002 log the user out.
 */
public class EnvelopeTest extends AppTestBase {

    /** Records what reaches the subscriber's hooks. */
    private static class Probe<T> extends AppRemoteSubscriber<T> {
        /**
         * next gathers every onNext value, while code and msg stay null unless onAppErrorCode
         * runs, which is what the assertNull checks rely on.
         */
        final List<T> next = new ArrayList<>();
        Integer code;
        String msg;
        boolean done;

        Probe(Dialog dialog) {
            super(dialog);
        }

        @Override
        public void onNext(T t) {
            super.onNext(t);
            next.add(t);
        }

        @Override
        protected void onAppErrorCode(int errorCode, String error) {
            code = errorCode;
            msg = error;
        }

        @Override
        public void onError(Throwable e) {
            // done is set only after super has returned, so the base class's terminal handling is
            // complete before send returns and isShowing is asserted.
            super.onError(e);
            done = true;
        }

        @Override
        public void onComplete() {
            super.onComplete();
            done = true;
        }
    }

    /**
     * Observing on the main thread makes the hooks run on the main looper, and waitFor holds the
     * test until a terminal event arrives.
     */
    private static <T> Probe<T> send(Flowable<T> call, Dialog dialog) {
        Probe<T> probe = new Probe<>(dialog);
        call.observeOn(AndroidSchedulers.mainThread()).subscribe(probe);
        waitFor(() -> probe.done);
        return probe;
    }

    /**
     * Resolves app string resources so that toasts are compared with the app's own texts rather
     * than with literals.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void code200HandsTheDataOnAndOtherCodesReachOnErrorCode() {
        MainActivity main = startApp();
        String email = "envelope@example.com";
        // Registers the account on the test server so that the login below can succeed.
        server.register(email, "secret1");
        AppReq req = new AppApiManager().getReq();

        LoadingDialog dialog = new LoadingDialog(main);
        Probe<UserBean> ok = send(req.login(new LoginBody(email, null, "secret1", null)), dialog);
        assertNull(ok.code);
        assertEquals(1, ok.next.size());
        // the token taken out of data is one the stand-in accepts
        assertEquals(200, server.call(ok.next.get(0).token, "GET", "/user", null).get("code").getAsInt());
        assertFalse(dialog.isShowing());

        // Resetting the toasts means the latest toast can only come from the next call.
        ShadowToast.reset();
        Probe<UserBean> refused = send(req.login(new LoginBody(email, null, "wrong-password", null)), dialog);
        assertTrue(refused.next.isEmpty());
        assertEquals(Integer.valueOf(1001), refused.code);
        // msg holds the server's message text, while the toast shows the app's error_1001 string.
        assertEquals("Wrong e-mail or password", refused.msg);
        assertEquals(text(R.string.error_1001), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // 50032 has its string but its screen shows a dialog instead of the toast
        ShadowToast.reset();
        // Flowable.error reaches the subscriber without any request, and passing null means no
        // dialog is used.
        Probe<String> tooShort = send(Flowable.error(new ApiException("short", 50032)), null);
        assertEquals(Integer.valueOf(50032), tooShort.code);
        assertEquals(0, ShadowToast.shownToastCount());

        // no server at all: the network failure still reaches onErrorCode
        String base = System.getProperty(Api.SERVER_PROPERTY);
        // Points the API at port 1 on localhost, and the AppApiManager is built only after that so
        // the login goes there.
        System.setProperty(Api.SERVER_PROPERTY, "http://127.0.0.1:1/");
        try {
            Probe<UserBean> down = send(new AppApiManager().getReq().login(new LoginBody(email, null, "secret1", null)), null);
            assertEquals(Integer.valueOf(RemoteSubscriber.ERROR_NETWORK), down.code);
        } finally {
            // Restored in finally so that a failed assertion does not leave the broken address set
            // for later tests.
            System.setProperty(Api.SERVER_PROPERTY, base);
        }
    }

    @Test
    public void loginCodesLogTheUserOutBackToMainActivity() {
        MainActivity main = startApp();
        AppReq req = new AppApiManager().getReq();
        List<LoginEvent> events = new ArrayList<>();
        // Collects every LoginEvent posted while the loop runs.
        Disposable sub = RxBus.toObservable(LoginEvent.class).subscribe(events::add);
        try {
            for (int expected : new int[]{3002, 3001}) {
                // A second screen is opened on top of MainActivity so the test can check that it
                // gets closed.
                Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
                UserBean stale = new UserBean();
                stale.token = "expired-token";
                // Only the 3002 pass stores a stale login user, and the 3001 pass runs with none
                // stored.
                if (expected == 3002) {
                    Hawk.put(Global.ACTION_KEY_LOGIN_USER, stale);
                }
                // The data and the bike count are seeded so that their clearing can be observed
                // afterwards.
                Hawk.put(Global.ACTION_KEY_USER_DATA, new UserData());
                Hawk.put(Global.ACTION_KEY_BIKE_LIST, 1);
                // Events and toasts are cleared on each pass so that both counts refer to this
                // code only.
                events.clear();
                ShadowToast.reset();

                Probe<UserData> probe = send(req.user(), null);

                assertNull("login codes are not handed on", probe.code);
                assertFalse(Hawk.contains(Global.ACTION_KEY_LOGIN_USER));
                assertFalse(Hawk.contains(Global.ACTION_KEY_USER_DATA));
                // The bike list is set to 0 rather than removed.
                assertEquals(Integer.valueOf(0), Hawk.get(Global.ACTION_KEY_BIKE_LIST));
                assertEquals(text(R.string.error_27), ShadowToast.getTextOfLatestToast());
                assertTrue("screens above MainActivity close", about.isFinishing());
                assertFalse(main.isFinishing());
                assertEquals(1, events.size());
                assertTrue(events.get(0).isChangeFragment);
            }
        } finally {
            // Disposing the RxBus subscription keeps it from collecting events in later tests.
            sub.dispose();
        }
    }
}
