/*
 * Holds two separate AppVersionResult entries, child and gateway. Setting one never touches the
 * other, and either may be null.
 */
package com.dorbevo.network.base.bean.entity;

public class DoorbellAppVersionResult {
    private AppVersionResult child;
    private AppVersionResult gateway;

    public AppVersionResult getChild() {
        return child;
    }

    public AppVersionResult getGateway() {
        return gateway;
    }

    public void setChild(AppVersionResult child) {
        this.child = child;
    }

    public void setGateway(AppVersionResult gateway) {
        this.gateway = gateway;
    }
}
