/*
 * Wraps a single device uuid in a public Body; it does not extend BaseRequest.
 */
package com.dorbevo.network.base.bean.request;

public class UnsubscribePackageRequest {
    public Body body;

    public UnsubscribePackageRequest(String uuid) {
        body = new Body();
        body.uuid = uuid;
    }

    public class Body {
        public String uuid;
    }
}
