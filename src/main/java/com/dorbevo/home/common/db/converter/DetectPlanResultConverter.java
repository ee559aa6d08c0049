/*
 * Lets greenDAO store a DetectPlanResult property as a JSON text column.
 */
package com.dorbevo.home.common.db.converter;

import com.dorbevo.home.common.db.bean.DetectPlanResult;

public class DetectPlanResultConverter extends ModelConverter<DetectPlanResult> {

}
