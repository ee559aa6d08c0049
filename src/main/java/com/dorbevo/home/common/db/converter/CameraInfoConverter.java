/*
 * Lets greenDAO store a CameraInfo property as a JSON text column.
 */
package com.dorbevo.home.common.db.converter;

import com.dorbevo.sdk.device.bean.hub.CameraInfo;

public class CameraInfoConverter extends ModelConverter<CameraInfo> {


}
