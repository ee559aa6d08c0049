/*
 * Lets greenDAO store an MTAreaInfo property as a JSON text column.
 */
package com.dorbevo.home.common.db.converter;

import com.dorbevo.sdk.device.bean.MTAreaInfo;

public class MtAreaInfoConverter extends ModelConverter<MTAreaInfo> {
}
