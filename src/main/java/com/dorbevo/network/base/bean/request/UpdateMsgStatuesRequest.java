/*
 * Holds a String id and an int type in a BaseRequest Body, the same shape and base class as
 * DelSystemMsgRequest.
 */
package com.dorbevo.network.base.bean.request;

import com.dorbevo.network.base.bean.BaseRequest;

public class UpdateMsgStatuesRequest extends BaseRequest {
    public Body body;

    public UpdateMsgStatuesRequest(String id, int type) {
        body = new Body();
        body.id = id;
        body.type = type;
    }

    public class Body {
        public String id;
        public int type;
    }
}
