/*
 * Wraps one nickname string in a BaseRequest Body; the field has package access and is set only by
 * the constructor.
 */
package com.dorbevo.network.base.bean.request;

import com.dorbevo.network.base.bean.BaseRequest;

public class UpdateNicknameRequest extends BaseRequest {
    public Body body;

    public UpdateNicknameRequest(String nickname) {
        body = new Body();
        body.nickname = nickname;
    }

    public class Body {
        String nickname;
    }
}
