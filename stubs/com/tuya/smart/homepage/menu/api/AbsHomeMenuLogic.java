// Stand-in for the Tuya SDK (not served here): the menu's logic on the home fragment.
package com.tuya.smart.homepage.menu.api;

import com.tuya.smart.homepage.trigger.api.listener.ILifecycleListener;

public abstract class AbsHomeMenuLogic implements ILifecycleListener {
}
