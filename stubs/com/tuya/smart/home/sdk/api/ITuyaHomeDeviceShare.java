// Stand-in for the Tuya SDK (not served here): devices shared with other users, and those shared with the signed-in user.
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.ShareSentUserDetailBean;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

public interface ITuyaHomeDeviceShare {
    /** Shares devices of a home with the user whose account id is uid. */
    void addShareWithHomeId(long homeId, String countryCode, String uid, List<String> devIds, ITuyaResultCallback<SharedUserInfoBean> callback);

    /** The users devices of the home are shared with. */
    void queryUserShareList(long homeId, ITuyaResultCallback<List<SharedUserInfoBean>> callback);

    /** The users one device is shared with. */
    void queryDevShareUserList(String devId, ITuyaResultCallback<List<SharedUserInfoBean>> callback);

    void getUserShareInfo(long memberId, ITuyaResultCallback<ShareSentUserDetailBean> callback);

    void renameShareNickname(long memberId, String name, IResultCallback callback);

    /** Stops sharing the device with the share relation (or with everyone it is shared with from the home of that id). */
    void disableDevShare(String devId, long memberId, IResultCallback callback);

    /** The signed-in user drops a device shared with them. */
    void removeReceivedDevShare(String devId, IResultCallback callback);
}
