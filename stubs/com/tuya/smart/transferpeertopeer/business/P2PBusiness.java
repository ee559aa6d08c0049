// Stand-in for the Tuya SDK (not served here): asks the cloud for a P2P session with a device (the Tuya cloud is not reached here).
package com.tuya.smart.transferpeertopeer.business;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;

public class P2PBusiness extends Business {
    public void requestP2PSessionInit(String devId, ResultListener<JSONObject> listener) {
        unavailable("tuya.m.rtc.session.init", listener);
    }
}
