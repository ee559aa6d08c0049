/*
 * Packs device details (uuid, model, version, name), an account, and cloud_status and cloud_time
 * values into a public Body; unlike many sibling requests it does not extend BaseRequest.
 */
package com.dorbevo.network.base.bean.request;

public class DanaDeviceAddRequest {
    public Body body;

    public DanaDeviceAddRequest(String uuid, String model, String version, String name, String account, String cloud_status, int cloud_time) {
        body = new Body();
        body.account = account;
        body.cloud_status = cloud_status;
        body.uuid = uuid;
        body.model = model;
        body.version = version;
        body.name = name;
        body.cloud_time = cloud_time;
    }

    public class Body {
        public String account;
        public String cloud_status;
        public String uuid;
        public String model;
        public String version;
        public String name;
        /**
         * cloud_time is a primitive int, so it always holds a value (0 when the caller passes 0),
         * while the string fields may be null.
         */
        public int cloud_time;
    }
}
