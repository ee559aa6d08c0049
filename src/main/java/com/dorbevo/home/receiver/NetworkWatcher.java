/*
 * Watches connectivity broadcasts through one static receiver instance, which register creates and
 * registers once and unregister removes. Listeners are kept in a static list that is separate from
 * the instance. On each broadcast that has an available active network, the network type is
 * compared with the last one seen, and listeners are told only when the type differs. A lost
 * network is ignored and does not update the stored type, so wifi, then no network, then wifi
 * again gives no notification.
 */
package com.dorbevo.home.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.dorbevo.common.utils.log.DorbevoLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NetworkWatcher extends BroadcastReceiver {

    private static NetworkWatcher instance;
    /**
     * Static, so listeners outlive an unregister and register cycle; null and duplicate listeners
     * are rejected.
     */
    private static List listeners = new ArrayList();
    /**
     * Starts at -1, so the first available network of any type notifies listeners; for example,
     * the first wifi broadcast compares TYPE_WIFI with -1.
     */
    private int lastNetworkType = -1;

    public static void addListener(OnNetworkChangedListener listener) {
        if (listener == null) return;
        if (listeners.contains(listener)) return;
        listeners.add(listener);
    }

    private void notifyListeners() {
        for (Iterator it = listeners.iterator(); it.hasNext();) {
            ((OnNetworkChangedListener)it.next()).onNetworkChanged();
        }
    }

    public static void register(Context context) {
        if (instance == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            instance = new NetworkWatcher();
            // On API 33 and above, the flag marks the receiver as not exported, so other apps
            // cannot send to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(instance, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(instance, filter);
            }
        }
    }

    public static void unregister(Context context) {
        if (instance != null)
            context.unregisterReceiver(instance);

        // Cleared even when already null; the next register builds a new instance whose
        // lastNetworkType is back at -1.
        instance = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager conn = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") NetworkInfo network = conn.getActiveNetworkInfo();
        // Returns before lastNetworkType is updated, so the disconnected gap is invisible to the
        // next comparison.
        if (network == null || !network.isAvailable()) return;

        switch(network.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                DorbevoLog.errorCaller("use wifi network");
                if (lastNetworkType != ConnectivityManager.TYPE_WIFI) {
                    notifyListeners();
                }
                break;
            case ConnectivityManager.TYPE_MOBILE:
                DorbevoLog.errorCaller("use data network");
                if (lastNetworkType != ConnectivityManager.TYPE_MOBILE) {
                    notifyListeners();
                }
                break;
            // Types other than wifi and mobile are compared by their raw value, so switching
            // between two other types also notifies.
            default:
                DorbevoLog.errorCaller("use unknown network " + network.getType());
                if (lastNetworkType != network.getType()) {
                    notifyListeners();
                }
                break;
        }

        // Recorded after listeners run, so each listener sees the change before the stored type
        // moves on.
        lastNetworkType = network.getType();
    }

    public interface OnNetworkChangedListener {
        void onNetworkChanged();
    }
}
