package com.dorbevo.home.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries a map, such as a device's data points, in an intent's extras.
 */
public class SerializableMap implements Serializable {

    private Map map;

    public Map getMap() {
        return map;
    }

    public void setMap(Map map) {
        this.map = map;
    }
}
