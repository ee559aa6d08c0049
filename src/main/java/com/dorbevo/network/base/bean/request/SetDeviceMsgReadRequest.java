/*
 * Wraps one device uuid in a Body whose field has package access; it has no BaseRequest base
 * class.
 */
package com.dorbevo.network.base.bean.request;

public class SetDeviceMsgReadRequest {
    public Body body;

    public SetDeviceMsgReadRequest(String uuid) {
        body = new Body();
        body.uuid = uuid;
    }

    public class Body {
        String uuid;
    }

}
