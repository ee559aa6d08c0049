// Stand-in for the Tuya SDK (not served here): told when a local alarm rings or its notification is tapped: opens the alarm's device panel.
package com.tuya.smart.rnplugin.tyrctlocalalarmmanager.alarm.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.panelcaller.activity.TuyaPanelActivity;

public class OpenPanelReceiver extends BroadcastReceiver {
    public static final String EXTRA_DEV_ID = "extra_alarm_dev_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        String devId = intent.getStringExtra(EXTRA_DEV_ID);
        if (devId == null) return;
        Intent panel = new Intent(context, TuyaPanelActivity.class)
                .putExtra(TuyaPanelActivity.EXTRA_DEV_ID, devId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(panel);
    }
}
