/*
 * Handles Firebase Cloud Messaging messages by logging the data payload and converting it with
 * PushConvertor into a custom payload. When that payload is non-empty, it shows a notification for
 * the stored account and passes the payload to PushManager in a Bundle. The notification title and
 * body are then added to the data map, and the whole map is broadcast as JSON. New tokens are only
 * logged.
 */
package com.dorbevo.home.push;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dorbevo.common.bean.push.PushMessageBaseExtras;
import com.dorbevo.common.utils.json.GsonHelper;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.push.helper.DorbevoPushMsgHelper;
import com.dorbevo.home.util.preference.GlobalPrefs;

import java.util.Map;

public class FirebaseMessageService extends FirebaseMessagingService {

    /**
     * Returns false when the payload fails to parse or has an empty account; the match ignores
     * case, so "ABC" matches a stored "abc".
     */
    private boolean isMessageForCurrentUser(String msg) {
        GlobalPrefs globalPrefs = GlobalPrefs.getInstance(BaseApplication.mCtx);
        PushMessageBaseExtras pushMessageBaseExtras = GsonHelper.convertJson(msg, PushMessageBaseExtras.class);
        return pushMessageBaseExtras != null && !TextUtils.isEmpty(pushMessageBaseExtras.getUser_account()) && pushMessageBaseExtras.getUser_account().equalsIgnoreCase(globalPrefs.getAccount());
    }

    /**
     * 通知栏提示
     */
    public void showNotification(String data, RemoteMessage.Notification notification) {
        // A data-only message has no notification block, so nothing is shown even for the right
        // account.
        if (isMessageForCurrentUser(data) && notification != null) {
            PushMsgManager.getInstance().showNotification(data, notification.getTitle(), notification.getBody());
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        DorbevoLog.debugCaller("-->> MessageService onMessageReceived id: " + remoteMessage.getMessageId() + " from: " + remoteMessage.getFrom());

        Map<String, String> data = remoteMessage.getData();

        // Every data entry is logged at error level.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            DorbevoLog.errorCaller("key  " + entry.getKey() + " value  " + entry.getValue());
        }

        RemoteMessage.Notification notification = remoteMessage.getNotification();

        Map<String, String> newData = remoteMessage.getData();
        if (newData != null) {
            String customPayload = PushConvertor.convert(newData);
            if (!TextUtils.isEmpty(customPayload)) {
                showNotification(customPayload, notification);
                Bundle bundle = new Bundle();
                bundle.putString(DorbevoPushMsgHelper.PUSH_MSG_KEY, customPayload);
                PushManager.INSTANCE.onPushData(bundle);
            }
            // The title and body are added only after the custom payload has been built, so they
            // reach the broadcast JSON but not the converted payload.
            if (notification != null) {
                newData.put("msgTitle", notification.getTitle());
                newData.put("msgContent", notification.getBody());
            }
            // The broadcast runs whether or not conversion produced a payload.
            PushManager.INSTANCE.broadcastMessage(GsonHelper.convertToJson(newData));
        }
    }

    @Override
    public void onNewToken(String s) {
        // The token is logged here and not passed on.
        DorbevoLog.debugChunked("FirebaseMessageService", "-->> onNewToken token:" + s);
    }
}
