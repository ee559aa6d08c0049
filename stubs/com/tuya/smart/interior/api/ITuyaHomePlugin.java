// Stand-in for the Tuya SDK (not served here): the home part of the SDK as a plugin.
package com.tuya.smart.interior.api;

import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;
import com.tuya.smart.home.sdk.api.ITuyaHomeManager;
import com.tuya.smart.home.sdk.api.ITuyaRoom;

public interface ITuyaHomePlugin {
    ITuyaHomeDataManager getDataInstance();

    ITuyaHome newHomeInstance(long homeId);

    ITuyaHomeManager getHomeManagerInstance();

    ITuyaRoom newRoomInstance(long roomId);
}
