/*
 * Lets greenDAO store a DevAllSettingsV2 property as a JSON text column.
 */
package com.dorbevo.home.common.db.converter;

import com.dorbevo.sdk.device.bean.DevAllSettingsV2;

public class DevAllSettingsV2Converter extends ModelConverter<DevAllSettingsV2> {
}
