/*
 * Lets greenDAO store a FormatInfo property as a JSON text column.
 */
package com.dorbevo.home.common.db.converter;

import com.dorbevo.sdk.device.bean.FormatInfo;

public class FormatInfoConverter extends ModelConverter<FormatInfo> {

}
