/*
 * Wraps one key string in a public Body; it has no BaseRequest base class.
 */
package com.dorbevo.network.base.bean.request;

public class UpApkDownloadNumRequest {
    public Body body;

    public UpApkDownloadNumRequest(String key) {
        body = new Body();
        body.key = key;
    }

    public class Body {
        public String key;
    }
}
