/*
 * Puts a device uuid and an int online value into a BaseRequest Body; because online is a plain
 * int, any value is stored as given, not only 0 or 1.
 */
package com.dorbevo.network.base.bean.request;

import com.dorbevo.network.base.bean.BaseRequest;

public class UpdateDeviceOnlineRequest extends BaseRequest {

    public Body body;

    public UpdateDeviceOnlineRequest(String uuid, int online) {
        body = new Body();
        body.uuid = uuid;
        body.online = online;
    }


    public class Body {
        String uuid;
        int online;
    }

}
