// Stand-in for the Tuya SDK (not served here): the steps of a fragment's life.
package com.tuya.smart.homepage.trigger.api.enums;

public enum FragmentLifecycleEnum {
    ON_ATTACH,
    ON_CREATE,
    ON_CREATE_VIEW,
    ON_VIEW_CREATED,
    ON_ACTIVITY_CREATED,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY_VIEW,
    ON_DESTROY,
    ON_DETACH
}
