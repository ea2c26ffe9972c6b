package com.selleno.aventon.modules.main;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.orhanobut.hawk.Hawk;
import com.selleno.aventon.base.common.utils.RxBus;
import com.selleno.aventon.network.parameter.bean.MsgHotBean;
import com.selleno.aventon.send.MsgHotEvent;

/**
 * Google 推送: keeps the push token that MainPresenter.initPushGoogleToken sends, and tells the
 * tabs that a message came.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(@NonNull String token) {
        Hawk.put("token_push", token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        // The Me tab asks msg/hot again. The other tabs read the counts of every event, so this
        // one carries an empty bean, whose counts are 0.
        MsgHotEvent event = new MsgHotEvent();
        event.isPush = true;
        event.msgHotBean = new MsgHotBean();
        RxBus.send(event);
    }
}
