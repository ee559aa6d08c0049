/*
 * Pairs an account with a device uuid in a public Body, copying both arguments unchanged; it does
 * not extend BaseRequest.
 */
package com.dorbevo.network.base.bean.request;

public class ShareDeviceRequest {

    public Body body;

    public ShareDeviceRequest(String account, String uuid) {
        body = new Body();
        body.account = account;
        body.uuid = uuid;
    }

    public class Body {
        public String account;
        public String uuid;
    }

}
