// Stand-in for the Tuya SDK (not served here): the Google map pages (not part of this app).
package com.tuya.smart.map;

public abstract class AbsGoogleMapService {
}
