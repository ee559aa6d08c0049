/*
 * Builds a BaseRequest whose Body carries account, password, country, phone_code, zone and
 * phone_brand, all copied from the constructor.
 */
package com.dorbevo.network.base.bean.request;

import com.dorbevo.network.base.bean.BaseRequest;

public class LoginRequest extends BaseRequest {
    public Body body;

    public LoginRequest(String account, String password, String country, String phone_code, float zone, String phone_brand) {
        body = new Body();
        body.account = account;
        body.password = password;
        body.country = country;
        body.phone_code = phone_code;
        body.zone = zone;
        body.phone_brand = phone_brand;
    }

    public class Body {
        String account;
        String password;
        String country;
        String phone_code;
        /**
         * zone is a float here, while AutoLoginRequest and UserTokenRequest store zone as a
         * String.
         */
        float zone;
        /**
         * new_push is fixed to "1" by its initializer and the constructor never changes it, so
         * every body built here holds that value.
         */
        String new_push = "1";
        String phone_brand;
    }
}
