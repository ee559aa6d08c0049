// Stand-in for the Tuya SDK (not served here): hands a fragment life event to the listeners.
package com.tuya.smart.homepage.trigger.chain;

import com.tuya.smart.homepage.trigger.api.enums.FragmentLifecycleEnum;

public interface IDispatcher {
    void dispatch(FragmentLifecycleEnum trigger);
}
