package com.dorbevo.home.common.helper.camera;

public class DeviceSettingHelper {
}
