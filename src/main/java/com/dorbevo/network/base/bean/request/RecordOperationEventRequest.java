/*
 * Records an event name, a device uuid and descr text in a public Body, copying each constructor
 * argument unchanged; it has no BaseRequest base class.
 */
package com.dorbevo.network.base.bean.request;

public class RecordOperationEventRequest {
    public Body body;

    public RecordOperationEventRequest(String event, String uuid, String descr) {
        body = new Body();
        body.event = event;
        body.uuid = uuid;
        body.descr = descr;
    }

    public class Body {
        public String event;
        public String uuid;
        public String descr;
    }
}
