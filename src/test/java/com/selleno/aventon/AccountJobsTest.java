package com.selleno.aventon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.hawk.Hawk;
import com.selleno.aventon.base.common.greendao.DaoUtilsStore;
import com.selleno.aventon.modules.SplashActivity;
import com.selleno.aventon.modules.dialog.PromptDialog;
import com.selleno.aventon.modules.dialog.StatementDialog;
import com.selleno.aventon.modules.dialog.UpdateAppDialog;
import com.selleno.aventon.modules.h5.H5Activity;
import com.selleno.aventon.modules.main.MainActivity;
import com.selleno.aventon.network.parameter.bean.UpdateFlagBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs J1–J7: first launch consent, app update, push routing, register, log in, reset password, log out. */
public class AccountJobsTest extends AppTestBase {

    private ActivityController<MainActivity> main;

    // J1
    @Test
    public void firstLaunchAsksForConsentUntilConfirmed() {
        MainActivity activity = start(null);
        dialog(activity, PromptDialog.class).getView().findViewById(R.id.cancel).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertFalse(Hawk.get("ACTION_GO_XIEYI", false));

        activity = start(null);
        assertNotNull(dialog(activity, StatementDialog.class));
        PromptDialog prompt = dialog(activity, PromptDialog.class);
        TextView msg = prompt.getView().findViewById(R.id.msg);
        assertEquals("http://app-h5.example/en/agreement.html", openLink(activity, msg, "the terms of service"));
        assertEquals("http://app-h5.example/en/privacy.html", openLink(activity, msg, "Privacy Policy"));
        prompt.getView().findViewById(R.id.confirm).performClick();
        idle();
        assertTrue(Hawk.get("ACTION_GO_XIEYI", false));

        activity = start(null);
        assertNull(dialog(activity, PromptDialog.class));
        assertNull(dialog(activity, StatementDialog.class));
    }

    // J2
    @Test
    public void newerServerVersionOffersForcedUpdateThroughTheStore() {
        JsonArray versions = server.catalogue().getAsJsonArray("versions");
        JsonArray offered = versions.deepCopy();
        offered.set(0, JsonParser.parseString("{type:'2',versionCode:'99',versionName:'9.9.9',forceUpdate:1}"));
        server.catalogue().add("versions", offered);
        try {
            MainActivity activity = start(null);
            UpdateAppDialog update = dialog(activity, UpdateAppDialog.class);
            View view = update.getView();
            assertEquals(View.GONE, view.findViewById(R.id.close).getVisibility());
            assertEquals("V9.9.9", ((TextView) view.findViewById(R.id.version_name)).getText().toString());
            view.findViewById(R.id.immediatelyUpdate).performClick();
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.selleno.aventon", store.getDataString());
            assertTrue(update.isAdded());
        } finally {
            server.catalogue().add("versions", versions);
        }
    }

    // J2: no entry of the app's type
    @Test
    public void withoutServerEntryPlayCoreFindsNothingAndADeclinedVersionIsKept() {
        JsonArray versions = server.catalogue().getAsJsonArray("versions");
        JsonArray others = new JsonArray();
        for (int i = 0; i < versions.size(); i++) {
            if (!"2".equals(versions.get(i).getAsJsonObject().get("type").getAsString())) others.add(versions.get(i));
        }
        server.catalogue().add("versions", others);
        try {
            MainActivity activity = start(null);
            assertNull(dialog(activity, UpdateAppDialog.class));
            // Play Core finds no update here: no flow is started; the user declining one is its result.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
            shadowOf(activity).callOnActivityResult(1024, Activity.RESULT_CANCELED, null);
            List<UpdateFlagBean> declined = DaoUtilsStore.getInstance().getUpdateFlagBeanUtils().queryAll();
            assertEquals(1, declined.size());
            assertEquals("1", declined.get(0).getId());
            assertEquals("0", declined.get(0).getVersionCode());
        } finally {
            server.catalogue().add("versions", versions);
        }
    }

    // ---------------------------------------------------------------- helpers

    /** App → SplashActivity (with the extras a notification carries) → MainActivity, keeping its controller. */
    private MainActivity start(Bundle extras) {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        if (extras != null) {
            launch.putExtras(extras);
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        idle();
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        idle();
        return main.get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> type) {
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
        int at = spanned.toString().indexOf(phrase);
        android.text.style.ClickableSpan[] spans = spanned.getSpans(at, at + phrase.length(), android.text.style.ClickableSpan.class);
        spans[0].onClick(text);
        H5Activity h5 = (H5Activity) follow(from);
        WebView web = h5.findViewById(R.id.web_view);
        return shadowOf(web).getLastLoadedUrl();
    }
}
