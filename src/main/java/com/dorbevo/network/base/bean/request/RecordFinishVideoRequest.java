/*
 * Wraps one integer id in a public Body; it does not extend BaseRequest.
 */
package com.dorbevo.network.base.bean.request;

public class RecordFinishVideoRequest {
    public Body body;

    public RecordFinishVideoRequest(int id) {
        body = new Body();
        body.id = id;
    }

    public class Body {
        public int id;
    }
}
