/*
 * Lets greenDAO store a PirState property as a JSON text column.
 */
package com.dorbevo.home.common.db.converter;

import com.dorbevo.sdk.device.bean.hub.PirState;

public class PirStateConverter extends ModelConverter<PirState> {

}
