/*
 * Reads connectivity and Wi-Fi state from Android system services: whether the active network is
 * connected, and the name of the current Wi-Fi network. getWifiName resolves the name. On API 28
 * and below it prefers the saved configuration whose network id matches the current connection.
 * Otherwise it uses the connection info SSID, then the Wi-Fi NetworkInfo extra info. SSIDs come
 * back with their surrounding double quotes stripped, and an empty string means no usable name.
 */
package com.dorbevo.common.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import com.dorbevo.common.utils.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class NetworkUtil {

    public enum NetworkType {
        NETWORK_WIFI,                       //!< WIFI
        NETWORK_4G,                         //!< 4G
        NETWORK_3G,                         //!< 3G和3G以上,移动和联通的3G UMTS或电信的EVDO
        NETWORK_2G,                         //!< 2G
        NETWORK_UNKNOWN,                    //!< 未知网络
        NETWORK_NO,                         //!< 没有网络
    }

    /**
     * 获取活动网络信息
     *
     * @return 网络信息
     */
    private static NetworkInfo getActiveNetworkInfo2(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }

    public static String getWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                String ssid = wifiInfo.getSSID();//this may be <unknow ssid> , not really SSID

                // The connection info may report the placeholder "<unknown ssid>" rather than a
                // real name; in that case the Wi-Fi NetworkInfo extra info is used instead.
                if (TextUtils.isEmpty(ssid) || ssid.equals("<unknown ssid>")) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    ssid = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getExtraInfo();
                }

                // Only a name wrapped in double quotes and longer than two characters is returned,
                // without its quotes. Any other value, including an unquoted one, falls through to
                // the empty string.
                if (!TextUtils.isEmpty(ssid) && ssid.length() > 2 && ssid.charAt(0) == '\"'
                        && ssid.charAt(ssid.length() - 1) == '\"') {
                    return ssid.substring(1, ssid.length() - 1);
                }
            }

        }
        return "";
    }

    public static String getWifiName(Context context) {
        String wifiName;
        // The configured-network lookup applies only up to Android 9 (API 28) and only when it
        // yields a non-empty name. It is evaluated twice, once for the test and once for the
        // value.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !TextUtils.isEmpty(getCurrentWifiConfigSsid(context))) {
            wifiName = getCurrentWifiConfigSsid(context);
        } else {
            wifiName = getWifiSsid(context);
        }
        return wifiName;
    }

    public static String getCurrentWifiConfigSsid(Context context) {
        String result = "";
        List<WifiConfiguration> wifiConfigurations = getConfiguredNetworks(context);
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Stays -1 when there is no connection info, so only a configuration whose networkId is
        // also -1 can match.
        int netId = -1;
        if (wm != null && wm.getConnectionInfo() != null) {
            netId = wm.getConnectionInfo().getNetworkId();
        }
        for (WifiConfiguration wifiConfiguration : CollectionUtil.safeFor(wifiConfigurations)) {
            if (netId == wifiConfiguration.networkId && !TextUtils.isEmpty(wifiConfiguration.SSID)) {
                String ssid = wifiConfiguration.SSID;
                // As in getWifiSsid, only a quoted SSID is accepted. A matching but unquoted entry
                // is skipped, and the loop keeps searching.
                if (ssid.length() > 2 && ssid.charAt(0) == '\"'
                        && ssid.charAt(ssid.length() - 1) == '\"') {
                    result = ssid.substring(1, ssid.length() - 1);
                    break;
                }
            }
        }
        return result;
    }

    public static List<WifiConfiguration> getConfiguredNetworks(Context context) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // A new list is returned on every path. It is empty when the service is missing or reports
        // no saved networks, so callers can iterate without a null check.
        List<WifiConfiguration> wifiConfigurations = new ArrayList<>();
        if (wm != null && CollectionUtil.isNotEmpty(wm.getConfiguredNetworks())) {
            wifiConfigurations.addAll(wm.getConfiguredNetworks());
        }
        return wifiConfigurations;
    }

    /**
     * 判读网络是否连接
     *
     * @return true 已连接网络, false 网络未连接
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo mNetworkInfo = getActiveNetworkInfo2(context);
        if (mNetworkInfo != null) {
            // 不空判断是否连接
            return mNetworkInfo.isConnected();
        }
        return false;
    }
}
