/*
 * Runs the app's main tabbed screen. On creation it clears leftover fragments, turns on push
 * auto-init, builds a non-cancellable update dialog and asks the presenter for the server version,
 * whose result comes back through sys_version. Tab switching is left to MainPresenter, which is
 * both the RadioGroup listener and the source of the first car tab, and RxBus login and
 * ride-record events call back into it. On first run it shows the agreement prompt with clickable
 * links, and it routes any push payload in the launch intent or a new intent to a screen or tab.
 */
package com.selleno.aventon.modules.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.selleno.aventon.App;
import com.selleno.aventon.R;
import com.selleno.aventon.base.common.BaseActivity;
import com.selleno.aventon.base.common.BasePresenter;
import com.selleno.aventon.base.common.enums.StatusBarMode;
import com.selleno.aventon.base.common.enums.TopBarType;
import com.selleno.aventon.base.common.greendao.DaoManager;
import com.selleno.aventon.base.common.utils.ActivityUtils;
import com.selleno.aventon.base.common.utils.AppUtils;
import com.selleno.aventon.base.common.utils.FragmentUtils;
import com.selleno.aventon.base.common.utils.LanguageUtils;
import com.selleno.aventon.base.common.utils.LogUtils;
import com.selleno.aventon.base.common.utils.NotificationUtils;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.base.common.utils.ToastUtils;
import com.selleno.aventon.base.common.widget.AppRadioButton;
import com.selleno.aventon.modules.SplashActivity;
import com.selleno.aventon.modules.dialog.PromptDialog;
import com.selleno.aventon.modules.dialog.StatementDialog;
import com.selleno.aventon.modules.dialog.UpdateAppDialog;
import com.selleno.aventon.modules.h5.H5Activity;
import com.selleno.aventon.modules.h5.UrlActivity;
import com.selleno.aventon.modules.my.news.SystemNewsActivity;
import com.selleno.aventon.network.parameter.bean.SysVersion;
import com.selleno.aventon.send.LoginEvent;
import com.selleno.aventon.send.NoTrackEvent;
import com.google.firebase.messaging.FirebaseMessaging;
import com.orhanobut.hawk.Hawk;

import javax.inject.Inject;

/**
 * Implements MainView so the presenter can reach this activity; the injected presenter is the same
 * object createPresenter returns and the one listening to the tab group.
 */
public class MainActivity extends BaseActivity<MainView> implements MainView {
    @BindView(R.id.main_group)
    RadioGroup mMainGroup;
    @BindView(R.id.fragment_found)
    AppRadioButton fragment_found;
    @BindView(R.id.fragment_car)
    RadioButton fragment_car;
    @Inject
    MainPresenter presenter;
    /**
     * Time of the last back press that showed the exit toast, compared with the next press in
     * onKeyDown.
     */
    private long mLastPressBackKeyTime;
    private App app;
    /**
     * Built once in initView and shown again whenever sys_version finds a newer server version.
     */
    private UpdateAppDialog updateAppDialog;//版本更新
    int type = 0;

    @Override
    protected BasePresenter<MainView> createPresenter() {
        return presenter;
    }

    @Override
    protected boolean isOpenDagger() {
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Removes every fragment the manager already holds, so the container starts empty before
        // the presenter adds its own tab fragments.
        FragmentUtils.removeAll(getSupportFragmentManager());

        //  推送
        FirebaseMessaging instance = FirebaseMessaging.getInstance();
        // Lets Firebase Messaging create its registration token automatically.
        instance.setAutoInitEnabled(true);

        updateAppDialog = new UpdateAppDialog(this);
        // Back presses and outside touches cannot dismiss the update dialog.
        updateAppDialog.setCancelable(false);
        // The answer arrives asynchronously in sys_version(SysVersion) below.
        presenter.sys_version();//检测版本更新
    }

    @Override
    protected void setListener() {
        // Tab changes go straight to the presenter, which owns the fragment map and the show/hide
        // logic.
        mMainGroup.setOnCheckedChangeListener(presenter);
        // Setting a listener does not fire it, so the car tab's fragment is shown here by calling
        // the presenter directly.
        presenter.onCheckedChanged(mMainGroup, R.id.fragment_car);
        RxBus.toObservableAndBindToLifecycle(LoginEvent.class, this).subscribe(loginEvent -> {
            // Only events whose is_request_bike_user_list is 0 or 2 rebuild the car tab; other
            // values are ignored.
            if (loginEvent.is_request_bike_user_list==0||loginEvent.is_request_bike_user_list==2){
                // Drops events that arrive within 300 ms of the last handled one; for example,
                // events at 1000 ms and 1200 ms handle only the first.
                if (Math.abs(carTime-System.currentTimeMillis())<300)return;
                carTime=System.currentTimeMillis();
                // If the car tab is already checked, the presenter is re-run so it can swap
                // LoginFragment and CarFragment; otherwise the tab is only switched when the event
                // asks for it, and checking the button then fires the listener.
                if (mMainGroup.getCheckedRadioButtonId() == R.id.fragment_car) {
                    presenter.onCheckedChanged(mMainGroup, R.id.fragment_car);
                }else if (loginEvent.isChangeFragment){
                    ((RadioButton)mMainGroup.findViewById(R.id.fragment_car)).setChecked(true);
                }
            }
        });
        // Later uploads of stored ride records pass false, so a successful upload updates the
        // records instead of deleting them.
        RxBus.toObservableAndBindToLifecycle(NoTrackEvent.class, this).subscribe(noTrackEvent -> presenter.bike_track_not(false));

    }

    /**
     * Time the last LoginEvent was handled; starts at 0 so the first event always passes the 300
     * ms check.
     */
    private long carTime=0;

    /**
     * Uploads pending ride records with isFirst true before anything else, then shows the
     * agreement dialogs if the Hawk flag is unset and handles push extras from the launch intent.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //车小盒兼容处理
        presenter.bike_track_not(true);

        //进入应用弹出协议框
        if (!Hawk.get("ACTION_GO_XIEYI", false)) {
            String msg = getString(R.string.xieyiTitle_01);
            SpannableStringBuilder builder = new SpannableStringBuilder(msg);
            if (LanguageUtils.isZhText()) {
                // The Chinese text uses fixed character ranges 14–18 and 21–25, so these offsets
                // must match the string resource for that language.
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_color_DCD932)), 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Span type 5 is used for the terms link and 6 for the privacy link; each is
                // passed on as the "type" extra to H5Activity.
                MyClickableSpan myClickableSpanTerms = new MyClickableSpan(5);
                builder.setSpan(myClickableSpanTerms, 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_color_DCD932)), 21, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                MyClickableSpan myClickableSpanPrivacyPolicy = new MyClickableSpan(6);
                builder.setSpan(myClickableSpanPrivacyPolicy, 21, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                // Span lengths come from the literals: "the terms of service" has 20 characters
                // and "Privacy Policy" has 14. Both phrases must appear exactly like this in the
                // English resource.
                int termsStart = msg.indexOf("the terms of service");
                int privacyPolicyStart = msg.indexOf("Privacy Policy");
                int termsEnd = termsStart + 20;
                int privacyPolicyEnd = privacyPolicyStart + 14;
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_color_DCD932)), termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                MyClickableSpan myClickableSpanTerms = new MyClickableSpan(5);
                builder.setSpan(myClickableSpanTerms, termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_color_DCD932)), privacyPolicyStart, privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                MyClickableSpan myClickableSpanPrivacyPolicy = new MyClickableSpan(6);
                builder.setSpan(myClickableSpanPrivacyPolicy, privacyPolicyStart, privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The prompt carries the highlighted, clickable message built above.
            PromptDialog dialog = new PromptDialog(MainActivity.this);
            dialog.setTitleStr(getString(R.string.xieyiTitle)).setCancelStr(getString(R.string.xieyiTitle_04)).setConfirmStr(getString(R.string.xieyiTitle_05)).setMsgSpannable(builder).setOnPromptClickListener(new PromptDialog.OnPromptClickListener() {
                @Override
                public void onPromptConfirm() {
                    // Saving the flag stops the agreement dialogs from being shown on later
                    // starts.
                    Hawk.put("ACTION_GO_XIEYI", true);
                }

                @Override
                public void onPromptCancel() {
                    // Declining clears notifications and finishes all activities.
                    NotificationUtils.cancelAll();
                    ActivityUtils.finishAllActivities();
                }
            }).show();
            // Shown together with the prompt every time the flag is still unset.
            new StatementDialog(MainActivity.this).show();
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            try {
                int pushType = 0;
                // The push type arrives as a String extra; any other type throws
                // ClassCastException, which the catch below logs.
                String s = (String) extras.get("pushType");
                if (s != null && !s.isEmpty()) {
                    // A non-numeric value throws NumberFormatException, caught below. Values other
                    // than 1–4 fall through the switch and do nothing; for example "4" checks the
                    // found tab.
                    pushType = Integer.valueOf(s);
                }
                Log.e("ContentValues", "processLogic: 11 " + pushType);
                switch (pushType) {
                    case 1://系统通知
                        ActivityUtils.startActivity(SystemNewsActivity.class);
                        break;
                    case 2://跳转URL
                        // Copies pushData into "url" and hands the whole extras bundle to
                        // UrlActivity.
                        extras.putString("url", (String) extras.get("pushData"));
                        ActivityUtils.startActivity(extras, UrlActivity.class);
                        break;
                    case 3://跳转车
                        extras.putInt("type", 3);
                        // Checking the button fires the presenter's listener, which shows that
                        // tab's fragment.
                        fragment_car.setChecked(true);
                        break;
                    case 4://骑行之嗨
                        extras.putInt("type", 4);
                        fragment_found.setChecked(true);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Link span for the agreement text that opens H5Activity with its fixed type when tapped.
     */
    public static class MyClickableSpan extends ClickableSpan {
        private final int type;

        public MyClickableSpan(int type) {
            this.type = type;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Bundle extras = new Bundle();
            extras.putInt("type", type);
            ActivityUtils.startActivity(extras, H5Activity.class);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Turns off the default underline; the link color comes from the ForegroundColorSpan
            // on the same range.
            ds.setUnderlineText(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the database connection before the base class tears the activity down.
        DaoManager.getInstance().closeConnection();//关闭数据库
        super.onDestroy();
    }

    @Override
    protected TopBarType getTopBarType() {
        return TopBarType.None;
    }

    @Override
    protected StatusBarMode showBarStatus() {
        return StatusBarMode.Screen;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            // A second back press within 1500 ms exits; for example presses at 10000 and 11200 ms
            // exit, while 10000 and 12000 ms only show the toast again and restart the window.
            if ((System.currentTimeMillis() - mLastPressBackKeyTime) <= 1500) {
                try {
                    NotificationUtils.cancelAll();
                    // Any exception while closing is swallowed so the key press still returns
                    // normally.
                    ActivityUtils.finishAllActivities();
                } catch (Exception e2) {
                }
            } else {
                mLastPressBackKeyTime = System.currentTimeMillis();
                ToastUtils.showLong(R.string.quit_app);
            }
        }
        // Returns false for every key, so the event is never reported as consumed.
        return false;
    }

    @Override
    protected void restartApp() {
        ActivityUtils.startActivity(SplashActivity.class);
        ActivityUtils.finishAllActivities();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra defaults to 2 when absent, so only an explicit -1 restarts through the splash
        // screen.
        int startLaunchAction = intent.getIntExtra("start_launch_action", 2);
        if (startLaunchAction == -1) {
            restartApp();
        }
        // Push extras are routed exactly as in processLogic.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            try {
                int pushType = 0;
                String s = (String) extras.get("pushType");
                if (s != null && !s.isEmpty()) {
                    pushType = Integer.valueOf(s);
                }
                Log.e("ContentValues", "onNewIntent: " + pushType);
                switch (pushType) {
                    case 1://系统通知
                        ActivityUtils.startActivity(SystemNewsActivity.class);
                        break;
                    case 2://跳转URL
                        extras.putString("url", (String) extras.get("pushData"));
                        ActivityUtils.startActivity(extras, UrlActivity.class);
                        break;
                    case 3://跳转车
                        extras.putInt("type", 3);
                        fragment_car.setChecked(true);
                        break;
                    case 4://骑行之嗨
                        extras.putInt("type", 4);
                        fragment_found.setChecked(true);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void sys_version(SysVersion sysBean) {
        // With no matching server entry, the base class's checkGoogleUpdate runs instead of the
        // dialog.
        if (sysBean == null) {
            checkGoogleUpdate(this, false);//检测版本更新
            return;
        }
        // Any exception here, such as a null versionName or a version part too long for a long, is
        // caught and no dialog appears.
        try {
            //后台更新版本号
            String versionNameNetwork = sysBean.versionName;
            LogUtils.d("versionName:" + versionNameNetwork);
            //本地当前版本号
            String currentVersionName = AppUtils.getAppVersionName();
            LogUtils.d("currentVersionName:" + currentVersionName);
            //网络版本号大于当前版本号
            if (compareVersionNames(versionNameNetwork, currentVersionName) > 0) {
                //更新
                updateAppDialog.setSysVersion(sysBean);
                // Shown only when the server version is strictly newer; an equal version such as
                // "2.0" against "2" compares as 0.
                updateAppDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Compares two dotted version names part by part as numbers. Missing parts count as 0, and
     * characters other than digits in a part are ignored.
     */
    private static int compareVersionNames(String a, String b) {
        // Example: "1.10.2" against "1.9" compares 1 with 1, then 10 with 9, and returns a
        // positive result.
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String sa = i < pa.length ? pa[i].replaceAll("[^0-9]", "") : "";
            String sb = i < pb.length ? pb[i].replaceAll("[^0-9]", "") : "";
            // Parts are compared as numbers, so "10" is greater than "9" even though it sorts
            // lower as text; a digit run longer than a long can hold throws NumberFormatException.
            long na = sa.isEmpty() ? 0 : Long.parseLong(sa);
            long nb = sb.isEmpty() ? 0 : Long.parseLong(sb);
            if (na != nb) {
                // The first part that differs decides the result; later parts are not read.
                return Long.compare(na, nb);
            }
        }
        return 0;
    }
}
