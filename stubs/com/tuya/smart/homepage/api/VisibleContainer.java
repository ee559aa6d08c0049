// Stand-in for the Tuya SDK (not served here): a page part that knows whether it is visible.
package com.tuya.smart.homepage.api;

public interface VisibleContainer {
    boolean isContainerVisible();
}
