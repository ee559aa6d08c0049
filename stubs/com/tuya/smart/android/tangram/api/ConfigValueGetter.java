// Stand-in for the Tuya SDK (not served here): reads values of a remote configuration.
package com.tuya.smart.android.tangram.api;

public interface ConfigValueGetter {
    boolean valueBoolean(String key, boolean defaultValue);
}
