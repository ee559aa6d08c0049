package com.dorbevo.network.base.bean.request;

public class TwoAuthLoginRequest {
    public Body body;

    /**
     * Signs in on a new phone with the code mailed for two-factor sign-in. The password is not
     * sent; phone_code names the phone, as in TwoAuthOpenRequest, and a null phone_name is left
     * out of the JSON.
     */
    public TwoAuthLoginRequest(String account, String country, float zone, String code, String phone_code, String phone_model, String phone_version, String phone_name) {
        body = new Body();
        body.account = account;
        body.country = country;
        body.zone = zone;
        body.code = code;
        body.phone_code = phone_code;
        body.phone_model = phone_model;
        body.phone_version = phone_version;
        body.phone_name = phone_name;
    }

    public class Body {
        public String account;
        public String country;
        public float zone;
        public String code;
        public String phone_code;
        public String phone_model;
        public String phone_version;
        public String phone_name;
    }
}
