package com.selleno.aventon;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.FirebaseApp;
import com.kingja.loadsir.core.LoadSir;
import com.orhanobut.hawk.Hawk;
import com.selleno.aventon.base.common.callback.EmptyCallback;
import com.selleno.aventon.base.common.callback.ErrorCallback;
import com.selleno.aventon.base.common.callback.LoadingCallback;
import com.selleno.aventon.base.common.utils.Utils;
import com.selleno.aventon.di.DaggerAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;
import zendesk.core.Zendesk;
import zendesk.support.Support;

/**
 * The application: builds the Dagger graph and sets up what every screen relies on.
 */
public class App extends DaggerApplication {

    public static App instance;
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = this;
        Utils.init(this);
        Hawk.init(this).build();
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new LoadingCallback())
                .commit();
        // 推送: the options come from the google_app_id, google_api_key and project_id strings.
        FirebaseApp.initializeApp(this);
        // 客服: the settings are the zendesk_url, zendesk_app_id and zendesk_client_id strings.
        Zendesk.INSTANCE.init(this, getString(R.string.zendesk_url), getString(R.string.zendesk_app_id), getString(R.string.zendesk_client_id));
        Support.INSTANCE.init(Zendesk.INSTANCE);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }

    public static Context getmContext() {
        return mContext;
    }

    /**
     * Opens this app's page in the Play Store, or in the browser when no store is installed.
     */
    public void gotoGoogleMarket() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(intent);
        }
    }
}
