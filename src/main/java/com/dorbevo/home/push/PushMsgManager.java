package com.dorbevo.home.push;

import android.os.Bundle;

import com.dorbevo.common.bean.push.PushMessageBaseExtras;
import com.dorbevo.common.utils.json.GsonHelper;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.push.notification.NotificationManager;
import com.dorbevo.network.account.AccountService;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows the notification of a push received while the app runs, and checks the sign-in token.
 */
public class PushMsgManager {
    private static final PushMsgManager instance = new PushMsgManager();

    public static PushMsgManager getInstance() {
        return instance;
    }

    /**
     * Every payload field goes with the notification as a string extra, as the system hands a
     * push's data to the launch screen when it shows the notification itself.
     */
    public void showNotification(String payload, String title, String body) {
        PushMessageBaseExtras extras = GsonHelper.convertJson(payload, PushMessageBaseExtras.class);
        Map<String, String> fields = GsonHelper.convertJsonForCollection(payload, new TypeToken<Map<String, String>>() {});
        if (extras == null || fields == null) {
            return;
        }
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            bundle.putString(field.getKey(), field.getValue());
        }
        NotificationManager.getInstance().showNotification(BaseApplication.mCtx, extras.getCode(), title, body, bundle);
    }

    /**
     * Any signed-in request tells: the network layer broadcasts the token's expiry on its answer.
     */
    public void checkToken(Observer<Object> observer) {
        AccountService.getInstance().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
