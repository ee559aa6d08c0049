/*
 * Lets greenDAO store a DoorbellHubInfo property as a JSON text column.
 */
package com.dorbevo.home.common.db.converter;

import com.dorbevo.sdk.device.bean.hub.DoorbellHubInfo;

public class DoorbellHubInfoConverter extends ModelConverter<DoorbellHubInfo> {

}
