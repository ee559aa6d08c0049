// Stand-in for the Tuya SDK (not served here): told when an action succeeded.
package com.tuyasmart.stencil.global.model;

public interface ISuccessCallback {
    void onSuccess();
}
