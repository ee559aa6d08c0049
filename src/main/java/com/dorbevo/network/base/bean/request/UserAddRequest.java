/*
 * Gathers account, password, zone, country, an int type, nickname, photo, phone_code and push
 * details into a public Body, copying all eleven constructor arguments unchanged; it does not
 * extend BaseRequest.
 */
package com.dorbevo.network.base.bean.request;

public class UserAddRequest {
    public Body body;

    public UserAddRequest(String account, String password, String zone, String country, int type, String nickname, String photo, String phone_code, String device_type, String push_type, String push_token) {
        body = new Body();
        body.account = account;
        body.password = password;
        body.zone = zone;
        body.country = country;
        body.type = type;
        body.nickname = nickname;
        body.photo = photo;
        body.phone_code = phone_code;
        body.device_type = device_type;
        body.push_type = push_type;
        body.push_token = push_token;
    }

    public class Body {
        public String account;
        public String password;
        public String zone;
        public String country;
        /**
         * Only type is an int; device_type and push_type are Strings here, whereas
         * ReportUserRequest stores both as ints and zone as a float, so the two classes are not
         * interchangeable for those values.
         */
        public int type;
        public String nickname;
        public String photo;
        public String phone_code;
        public String device_type;
        public String push_type;
        public String push_token;
    }
}
