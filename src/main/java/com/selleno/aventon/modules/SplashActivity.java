package com.selleno.aventon.modules;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selleno.aventon.base.common.utils.RestartUtils;
import com.selleno.aventon.modules.main.MainActivity;

import dagger.android.AndroidInjection;

/**
 * 启动页: marks a normal start, so that BaseActivity does not restart the app, and goes on to
 * MainActivity with the extras it was started with (push notifications carry them).
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        RestartUtils.getInstance().setAppStatus(1);
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
