/*
 * Holds one shared configuration for a keep-alive service. Callers set the channel, title, text,
 * click intent, icon and hide flags through chained setters, queue work with addCallback, and then
 * call register. register starts CactusService, as a foreground service unless the hide flag for
 * the running Android version is set. On each start command the service posts the notification
 * when not hidden, then runs and empties the queued callbacks. unregister empties the queue and
 * stops the service, whose onDestroy removes the notification. The notification fields are read
 * when the service starts, so later changes apply only to later starts.
 */
package com.selleno.aventon.service.cactus;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 骑行记录时的保活：register 启动带常驻通知的前台服务 CactusService，服务运行后执行已添加的回调（各执行一次），
 * unregister 停止服务。通知点击打开 setPendingIntent 给出的页面。
 */
public class Cactus {

    /**
     * Passed to startForeground, which needs a non-zero id.
     */
    private static final int NOTIFICATION_ID = 0x0CAC;
    /**
     * Created eagerly, because the system constructs CactusService without arguments and it
     * reaches the configuration only through getInstance.
     */
    private static final Cactus INSTANCE = new Cactus();

    /**
     * When null, the channel id is the package name plus "_cactus": for package a.b that gives
     * "a.b_cactus".
     */
    private String channelId;
    private String title;
    private String content;
    private PendingIntent pendingIntent;
    /**
     * Only one of the two hide flags is consulted, chosen by SDK level in isHidden.
     */
    private boolean hideNotification;
    private boolean hideNotificationAfterO;
    /**
     * 0 means the notification uses the application icon.
     */
    private int smallIcon;
    /**
     * Every read and write happens under this list's own lock.
     */
    private final List<CactusCallback> callbacks = new ArrayList<>();

    private Cactus() {
    }

    public static Cactus getInstance() {
        return INSTANCE;
    }

    /**
     * 服务运行后执行的工作。
     */
    public interface CactusCallback {
        void doWork();
    }

    public Cactus setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public Cactus setTitle(String title) {
        this.title = title;
        return this;
    }

    public Cactus setContent(String content) {
        this.content = content;
        return this;
    }

    public Cactus setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
        return this;
    }

    /**
     * Android O 以下是否不显示通知（不转为前台服务）。
     */
    public Cactus hideNotification(boolean hide) {
        this.hideNotification = hide;
        return this;
    }

    /**
     * Android O 及以上是否不显示通知（以普通服务启动）。
     */
    public Cactus hideNotificationAfterO(boolean hide) {
        this.hideNotificationAfterO = hide;
        return this;
    }

    public Cactus setSmallIcon(@DrawableRes int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /**
     * Callbacks added after the service has started wait for the next start command, that is, the
     * next register.
     */
    public Cactus addCallback(CactusCallback callback) {
        synchronized (callbacks) {
            callbacks.add(callback);
        }
        return this;
    }

    /**
     * Each call leads to a new onStartCommand, which runs the callbacks queued since the previous
     * one.
     */
    public void register(Context context) {
        Intent intent = new Intent(context, CactusService.class);
        if (isHidden()) {
            context.startService(intent);
        } else {
            // On Android O and later, the service must enter the foreground soon after this call;
            // onStartCommand does so because this branch runs only when isHidden is false.
            ContextCompat.startForegroundService(context, intent);
        }
    }

    /**
     * 停止服务（移除通知），未执行的回调一并丢弃。
     */
    public void unregister(Context context) {
        synchronized (callbacks) {
            // Cleared before stopping, so work queued earlier cannot run on a later register.
            callbacks.clear();
        }
        context.stopService(new Intent(context, CactusService.class));
    }

    private boolean isHidden() {
        // Example: on API 26 or higher only hideNotificationAfterO matters, whatever
        // hideNotification holds.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? hideNotificationAfterO : hideNotification;
    }

    private void runCallbacks() {
        List<CactusCallback> pending;
        synchronized (callbacks) {
            // Copied and cleared under the lock, then run outside it, so a callback that calls
            // addCallback neither disturbs the iteration nor runs in this pass.
            pending = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (CactusCallback callback : pending) {
            callback.doWork();
        }
    }

    private android.app.Notification buildNotification(Context context) {
        // The same id must be used for the channel and the builder below.
        String id = channelId != null ? channelId : context.getPackageName() + "_cactus";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Created only when absent, so the channel keeps the name and low importance it got at
            // first creation.
            if (manager != null && manager.getNotificationChannel(id) == null) {
                // The channel name falls back to the id when no title is set.
                manager.createNotificationChannel(new NotificationChannel(id,
                        title != null ? title : id, NotificationManager.IMPORTANCE_LOW));
            }
        }
        // Ongoing, so the user cannot swipe the notification away while the service runs.
        return new NotificationCompat.Builder(context, id)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(smallIcon != 0 ? smallIcon : context.getApplicationInfo().icon)
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
    }

    /**
     * 保活用的前台服务，清单中声明为 .service.cactus.Cactus$CactusService。
     */
    public static class CactusService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            Cactus cactus = getInstance();
            if (!cactus.isHidden()) {
                startForeground(NOTIFICATION_ID, cactus.buildNotification(this));
            }
            // Runs on the service's main thread, inside onStartCommand.
            cactus.runCallbacks();
            // Not sticky: after the system kills the process, the service does not come back until
            // register is called again.
            return START_NOT_STICKY;
        }

        @Override
        public void onDestroy() {
            // STOP_FOREGROUND_REMOVE exists from API 24; the boolean form removes the notification
            // on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                stopForeground(STOP_FOREGROUND_REMOVE);
            } else {
                stopForeground(true);
            }
            super.onDestroy();
        }

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }
}
