/*
 * Pairs two DeviceUpdateStatusResult values, one for the hub and one for the camera, with plain
 * accessors.
 */
package com.dorbevo.network.base.bean.entity;

public class HubUpdateStatusResult {
    /**
     * These fields have no access modifier, so other classes in this package can read or change
     * them without the getters and setters.
     */
    DeviceUpdateStatusResult hubUpdateStatusResult;
    DeviceUpdateStatusResult camUpdateStatusResult;

    public DeviceUpdateStatusResult getCamUpdateStatusResult() {
        return camUpdateStatusResult;
    }

    public DeviceUpdateStatusResult getHubUpdateStatusResult() {
        return hubUpdateStatusResult;
    }

    public void setCamUpdateStatusResult(DeviceUpdateStatusResult camUpdateStatusResult) {
        this.camUpdateStatusResult = camUpdateStatusResult;
    }

    public void setHubUpdateStatusResult(DeviceUpdateStatusResult hubUpdateStatusResult) {
        this.hubUpdateStatusResult = hubUpdateStatusResult;
    }
}
