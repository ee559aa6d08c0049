/*
 * Holds a long msg_id, a device uuid and an int status in a BaseRequest Body; msg_id is a long
 * here, while DelSystemMsgRequest and UpdateMsgStatuesRequest take a String id.
 */
package com.dorbevo.network.base.bean.request;

import com.dorbevo.network.base.bean.BaseRequest;

public class UpdateAccessStatusRequest extends BaseRequest {
    public Body body;

    public UpdateAccessStatusRequest(long msg_id, String uuid, int status) {
        body = new Body();
        body.msg_id = msg_id;
        body.uuid = uuid;
        body.status = status;
    }

    public class Body {
        long msg_id;
        String uuid;
        int status;
    }
}
