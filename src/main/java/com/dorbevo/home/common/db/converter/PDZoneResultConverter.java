/*
 * Lets greenDAO store a PDZoneResult property as a JSON text column.
 */
package com.dorbevo.home.common.db.converter;

import com.dorbevo.home.common.db.bean.PDZoneResult;

public class PDZoneResultConverter extends ModelConverter<PDZoneResult> {

}
