package com.dorbevo.sdk.device.bean.hub;

/**
 * Information a doorbell hub reports about itself; stored with its settings.
 */
public class DoorbellHubInfo {
}
