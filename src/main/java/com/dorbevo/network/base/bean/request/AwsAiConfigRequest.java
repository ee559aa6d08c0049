/*
 * Wraps a device uuid and a list of AwsAiDetection entries in a Body so both travel as one
 * request.
 */
package com.dorbevo.network.base.bean.request;

import com.dorbevo.network.base.bean.BaseRequest;
import com.dorbevo.network.base.bean.entity.AwsAiDetection;

import java.util.List;

public class AwsAiConfigRequest extends BaseRequest {
    public Body body;

    public AwsAiConfigRequest(String uuid, List<AwsAiDetection> config_list) {
        body = new Body();
        body.uuid = uuid;
        // The list reference is stored as passed, so later changes the caller makes to that list
        // show up in this request's body.
        body.config_list = config_list;
    }

    public class Body {
        String uuid;
        List<AwsAiDetection> config_list;
    }
}
