// Stand-in for the Tuya SDK (not served here): the signed-in user's homes.
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import java.util.List;

public interface ITuyaHomeManager {
    void createHome(String name, double lon, double lat, String geoName, List<String> rooms, ITuyaHomeResultCallback callback);

    void queryHomeList(ITuyaGetHomeListCallback callback);

    void registerTuyaHomeChangeListener(ITuyaHomeChangeListener listener);

    void unRegisterTuyaHomeChangeListener(ITuyaHomeChangeListener listener);
}
