// Stand-in for the Tuya SDK (not served here): one room of a home.
package com.tuya.smart.home.sdk.api;

public interface ITuyaRoom {
}
