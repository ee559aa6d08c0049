// Stand-in for the Tuya SDK (not served here): the members of homes.
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaMemberResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

public interface ITuyaHomeMember {
    void addMember(long homeId, String name, String account, String countryCode, boolean admin, ITuyaMemberResultCallback callback);

    void queryMemberList(long homeId, ITuyaGetMemberListCallback callback);

    void removeMember(long memberId, IResultCallback callback);
}
