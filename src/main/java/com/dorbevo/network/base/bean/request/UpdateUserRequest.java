/*
 * Holds password, nickname, photo and level in a BaseRequest Body; all four are Strings, so
 * callers must keep the constructor's order, and level is a String, not a number.
 */
package com.dorbevo.network.base.bean.request;

import com.dorbevo.network.base.bean.BaseRequest;

public class UpdateUserRequest extends BaseRequest {
    public Body body;

    public UpdateUserRequest( String password, String nickname, String photo, String level) {
        body = new Body();
        body.password = password;
        body.nickname = nickname;
        body.photo = photo;
        body.level = level;
    }

    public class Body {
        String password;
        String nickname;
        String photo;
        String level;
    }
}
