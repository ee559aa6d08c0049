/*
 * Describes a phone with phone_code, phone_model, phone_brand and phone_name strings in a public
 * Body. TwoAuthUpdateRequest reuses phone_code and phone_name, and TwoAuthDelRequest reuses only
 * phone_code.
 */
package com.dorbevo.network.base.bean.request;

public class TwoAuthOpenRequest {
    public Body body;

    public TwoAuthOpenRequest(String phone_code, String phone_model, String phone_brand, String phone_name) {
        body = new Body();
        body.phone_code = phone_code;
        body.phone_model = phone_model;
        body.phone_brand = phone_brand;
        body.phone_name = phone_name;
    }

    public class Body {
        public String phone_code;
        public String phone_model;
        public String phone_brand;
        public String phone_name;
    }

}
