// Stand-in for the Tuya SDK (not served here): the security entrance's logic on the home fragment.
package com.tuya.smart.homepage.security.api;

import com.tuya.smart.homepage.trigger.api.listener.ILifecycleListener;

public abstract class AbsHomeSecurityLogic implements ILifecycleListener {
}
