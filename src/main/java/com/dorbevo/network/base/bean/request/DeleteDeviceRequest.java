package com.dorbevo.network.base.bean.request;

/**
 * The body names only the device's uuid; the endpoint decides what is deleted.
 */
public class DeleteDeviceRequest {
    public Body body;

    public DeleteDeviceRequest(String uuid) {
        body = new Body();
        body.uuid = uuid;
    }

    public class Body {
        public String uuid;
    }
}
