// Stand-in for the Tuya SDK (not served here): the user part of the SDK as a plugin.
package com.tuya.smart.interior.api;

import com.tuya.smart.sdk.api.ITuyaUser;

public interface ITuyaUserPlugin {
    ITuyaUser getUserInstance();
}
