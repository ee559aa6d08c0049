// Stand-in for the Tuya SDK (not served here): more about a condition: a geofence's centre and radius.
package com.tuya.smart.scene.model.condition;

import java.util.Map;

public class ConditionExtraInfo {
    private Map<String, Object> center;
    private int radius;

    /** The centre, with the keys "latitude" and "longitude". */
    public Map<String, Object> getCenter() { return center; }
    public void setCenter(Map<String, Object> center) { this.center = center; }
    public int getRadius() { return radius; }
    public void setRadius(int radius) { this.radius = radius; }
}
