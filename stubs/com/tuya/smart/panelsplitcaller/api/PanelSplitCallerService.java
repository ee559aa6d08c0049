// Stand-in for the Tuya SDK (not served here): prepares the React Native context of split panel bundles.
package com.tuya.smart.panelsplitcaller.api;

public abstract class PanelSplitCallerService {
    public abstract void createBaseReactContext();
}
