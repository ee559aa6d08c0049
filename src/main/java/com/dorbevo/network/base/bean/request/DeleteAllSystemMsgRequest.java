package com.dorbevo.network.base.bean.request;

public class DeleteAllSystemMsgRequest {
    public Body body;

    /**
     * type is the kind of system message to delete, as in DelSystemMsgRequest.
     */
    public DeleteAllSystemMsgRequest(int type) {
        body = new Body();
        body.type = type;
    }

    public class Body {
        public int type;
    }
}
