package com.dorbevo.sdk.device.bean.hub;

/**
 * Information a hub camera reports about itself; stored with its settings.
 */
public class CameraInfo {
}
