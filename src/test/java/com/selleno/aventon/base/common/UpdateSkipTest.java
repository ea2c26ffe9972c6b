/*
 * Shadows AppUpdateManagerFactory so that BaseActivity's update check gets a FakeAppUpdateManager
 * that the test picks. offer builds that fake and publishes it in a static field, and asksToUpdate
 * runs checkGoogleUpdate and reports whether the fake's confirmation dialog appeared. offer must
 * run before each check, because create hands out whatever the field holds at that moment. The
 * test seeds row "1" with version "120", rejects 121 through onActivityResult, and then checks a
 * fresh MainActivity against the stored row.
 */
package com.selleno.aventon.base.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.selleno.aventon.AppTestBase;
import com.selleno.aventon.base.common.greendao.CommonDaoUtils;
import com.selleno.aventon.base.common.greendao.DaoUtilsStore;
import com.selleno.aventon.modules.main.MainActivity;
import com.selleno.aventon.network.parameter.bean.UpdateFlagBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * BaseActivity's Play Core check skips a version that was declined before (kept in UpdateFlagBean,
 * row "1") and offers a newer one; declining that one again replaces the stored version. Play
 * isn't here, so Play Core's own FakeAppUpdateManager stands in for the store's answer.
 */
@Config(shadows = UpdateSkipTest.ShadowAppUpdateManagerFactory.class)
public class UpdateSkipTest extends AppTestBase {

    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowAppUpdateManagerFactory {
        /**
         * This static field outlives a single activity and stays null until offer is first called.
         */
        static FakeAppUpdateManager store;

        @Implementation
        public static AppUpdateManager create(Context context) {
            return store;
        }
    }

    /** The store offers this version from now on; 0 offers none. */
    private static FakeAppUpdateManager offer(int versionCode) {
        FakeAppUpdateManager store = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        // Only positive codes mark an update as available. offer(0) yields a fake that reports no
        // update.
        if (versionCode > 0) {
            store.setUpdateAvailable(versionCode);
        }
        ShadowAppUpdateManagerFactory.store = store;
        return store;
    }

    private static boolean asksToUpdate(BaseActivity<?> activity, int versionCode) {
        FakeAppUpdateManager store = offer(versionCode);
        activity.checkGoogleUpdate(activity, false);
        idle();
        // This reads the same fake that create returned to the activity, so the dialog state
        // belongs to this check.
        return store.isConfirmationDialogVisible();
    }

    @Test
    public void aDeclinedVersionIsSkippedUntilANewerOneIsOffered() {
        CommonDaoUtils<UpdateFlagBean, String> flags = DaoUtilsStore.getInstance().getUpdateFlagBeanUtils();
        flags.deleteAll();
        flags.insert(new UpdateFlagBean("1", 0, "120"));   // 120 was declined on an earlier start
        // Any update check made while the app starts will find a fake with no update rather than a
        // null manager.
        offer(0);
        MainActivity main = startApp();

        // The stored version is 120, so the same offer is skipped while 121 is shown.
        assertFalse("the declined version is offered again", asksToUpdate(main, 120));
        assertTrue("a newer version is not offered", asksToUpdate(main, 121));

        // The rejection goes to the fake that offered 121. The cancelled result is then passed
        // back with MY_REQUEST_CODE, as the dialog would pass it.
        ShadowAppUpdateManagerFactory.store.userRejectsUpdate();
        ((BaseActivity<?>) main).onActivityResult(BaseActivity.MY_REQUEST_CODE, Activity.RESULT_CANCELED, null);
        // A count of one shows that the decline overwrote row "1" rather than adding a row.
        assertEquals(1, flags.queryAll().size());
        assertEquals("121", flags.queryById("1").getVersionCode());

        // The new activity has none of the first one's state, so skipping 121 here can only come
        // from the stored row.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(asksToUpdate(next, 121));
        assertTrue(asksToUpdate(next, 122));
    }
}
