package com.dorbevo.home.common.db.bean;

/**
 * The PIR plan cached for a device, stored as JSON by PirPlanResultConverter. Nothing in the app
 * reads its content.
 */
public class PirPlanResult {
}
