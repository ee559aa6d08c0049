// Stand-in for the Tuya SDK (not served here): the timer service the service registry hands out.
package com.tuya.smart.timer.sdk;

public class TimerService extends AbsTimerService {
}
