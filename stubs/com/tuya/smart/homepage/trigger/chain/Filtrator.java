// Stand-in for the Tuya SDK (not served here): one step that hears a fragment life event, then passes it on along the chain.
package com.tuya.smart.homepage.trigger.chain;

public interface Filtrator {
    /** The rest of the chain. */
    interface Chain {
        void proceed();
    }

    void filter(Chain chain);
}
