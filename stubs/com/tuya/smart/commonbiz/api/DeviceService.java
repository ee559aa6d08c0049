// Stand-in for the Tuya SDK (not served here): the device service the service registry hands out.
package com.tuya.smart.commonbiz.api;

public class DeviceService extends AbsDeviceService {
}
