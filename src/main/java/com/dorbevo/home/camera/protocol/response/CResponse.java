/*
 * Base type for reply frames: each subclass fills itself from raw bytes and returns whether it
 * accepted the frame.
 */
package com.dorbevo.home.camera.protocol.response;

import androidx.annotation.NonNull;

public abstract class CResponse {
    public abstract boolean parse(@NonNull byte[] data);
}
