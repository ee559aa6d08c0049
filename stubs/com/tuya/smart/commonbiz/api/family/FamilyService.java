// Stand-in for the Tuya SDK (not served here): the home service the service registry hands out.
package com.tuya.smart.commonbiz.api.family;

public class FamilyService extends AbsFamilyService {
}
