// Stand-in for the Tuya SDK (not served here): the analytics service (no analytics are sent here).
package com.tuya.smart.statapi;

import java.util.Map;

public abstract class StatService {
    public abstract void setDebug(boolean debug);

    public abstract void event(String eventId);

    public abstract void event(String eventId, Map<String, String> params);
}
