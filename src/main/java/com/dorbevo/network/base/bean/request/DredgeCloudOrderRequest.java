/*
 * Collects a device uuid with integer package_id and pay_type values into a public Body; it does
 * not extend BaseRequest.
 */
package com.dorbevo.network.base.bean.request;

public class DredgeCloudOrderRequest {
    public Body body;

    public DredgeCloudOrderRequest(String uuid, int package_id, int pay_type) {
        body = new Body();
        body.uuid = uuid;
        body.package_id = package_id;
        body.pay_type = pay_type;
    }

    public class Body {
        public String uuid;
        public int package_id;
        public int pay_type;
    }

}
