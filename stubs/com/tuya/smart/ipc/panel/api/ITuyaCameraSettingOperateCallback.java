// Stand-in for the Tuya SDK (not served here): told when the user works a camera setting item added by the app; cameras are not part of the in-memory cloud and nothing calls it, so it has no members here.
package com.tuya.smart.ipc.panel.api;

public interface ITuyaCameraSettingOperateCallback {
}
