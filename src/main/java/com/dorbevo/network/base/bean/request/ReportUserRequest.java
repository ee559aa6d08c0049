/*
 * Bundles push settings, phone details, locale and app version data into one public Body; the
 * constructor copies all sixteen arguments into same-named fields and also sets new_push. It does
 * not extend BaseRequest.
 */
package com.dorbevo.network.base.bean.request;

public class ReportUserRequest {
    public Body body;

    /**
     * Argument order differs from field order (device_type comes before push_token here, and
     * phone_model before app_version_code), so callers must follow the parameter list, not the
     * Body layout; swapping two adjacent String arguments still compiles.
     */
    public ReportUserRequest(int push_type, int device_type, String push_token, String phone_code, String country, float zone, String nickname, String photo, String app_version, String phone_model, String phone_brand, String app_version_code, String phone_version, String phone_screen, String language, String package_name) {
        body = new Body();
        body.push_type = push_type;
        body.push_token = push_token;
        body.device_type = device_type;
        body.phone_code = phone_code;
        body.country = country;
        body.zone = zone;
        body.nickname = nickname;
        body.photo = photo;
        body.app_version = app_version;
        body.app_version_code = app_version_code;
        body.phone_model = phone_model;
        body.phone_brand = phone_brand;
        body.phone_version = phone_version;
        body.phone_screen = phone_screen;
        body.language = language;
        body.package_name = package_name;
        // new_push is always "1" after construction, the same fixed value LoginRequest holds.
        body.new_push = "1";
    }

    public class Body {
        public int push_type;
        public String push_token;
        public int device_type;
        public String phone_code;
        public String country;
        public float zone;
        public String nickname;
        public String photo;
        public String app_version;
        public String app_version_code;
        public String phone_model;
        public String phone_brand;
        public String phone_version;
        public String phone_screen;
        public String language;
        public String new_push;
        public String package_name;
    }

}
