/*
 * Lets greenDAO store a DoorbellInfo property as a JSON text column.
 */
package com.dorbevo.home.common.db.converter;

import com.dorbevo.sdk.device.bean.hub.DoorbellInfo;

public class DoorbellInfoConverter extends ModelConverter<DoorbellInfo> {
}
