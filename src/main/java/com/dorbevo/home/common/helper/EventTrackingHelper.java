/*
 * Declares a holder-based singleton with a private constructor and no public members.
 */
package com.dorbevo.home.common.helper;

/**
 * EventTrackingHelper to track event
 */
public class EventTrackingHelper {

    private static class EventTrackingHelperHolder {
        private static final EventTrackingHelper instance = new EventTrackingHelper();
    }

    private EventTrackingHelper() {

    }
}
