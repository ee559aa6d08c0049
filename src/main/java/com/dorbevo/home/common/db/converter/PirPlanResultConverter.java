/*
 * Lets greenDAO store a PirPlanResult property as a JSON text column.
 */
package com.dorbevo.home.common.db.converter;

import com.dorbevo.home.common.db.bean.PirPlanResult;

public class PirPlanResultConverter extends ModelConverter<PirPlanResult> {

}
