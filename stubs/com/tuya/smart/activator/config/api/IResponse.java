// Stand-in for the Tuya SDK (not served here): told that an auto-scan answered.
package com.tuya.smart.activator.config.api;

public interface IResponse {
    void onResponse();
}
