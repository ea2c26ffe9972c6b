package com.selleno.aventon;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selleno.aventon.modules.SplashActivity;
import com.orhanobut.hawk.Hawk;
import com.selleno.aventon.modules.login.LoginActivity;
import com.selleno.aventon.modules.main.Global;
import com.selleno.aventon.modules.main.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.Server;

/**
 * Starts the backend stand-in once and points the app at it; helpers to start the app from its
 * launcher, follow started activities and let the main looper run until the stand-in answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = Server.start(0);
        }
        // a test class with its own shadows runs in another sandbox, with a server of its own
        System.setProperty("aventon.server", server.baseUrl());
    }

    /** The user grants what the app asks for. */
    @Before
    public void grantPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    /** App → SplashActivity → MainActivity, as the launcher starts it. */
    protected MainActivity startApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return (MainActivity) follow(splash);
    }

    /** Builds and shows the activity that {@code from} started last. */
    protected Activity follow(Activity from) {
        idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started from " + from, next != null);
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs in through the real LoginActivity with an account that the stand-in holds (registered
     * here when new) and waits until the screen closes and the login is stored.
     */
    protected void logIn(String email, String password) {
        if (server.login(email, password) == null) {
            server.register(email, password);
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.pwd)).setText(password);
        login.findViewById(R.id.login_binding).performClick();
        // the screen may close before the login's last answer; the bike flag is what it stores last
        waitFor(() -> login.isFinishing() && Hawk.get(Global.ACTION_KEY_BIKE_LIST, 0) != 0);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most thirty seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The texts of the visible TextViews below {@code view}, one a line. */
    protected static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
