/*
 * Defines a request: buildCmd fills the packet bytes and reports whether it succeeded, and data
 * returns those bytes.
 */
package com.dorbevo.home.camera.protocol.request;

public abstract class CRequest {

    public abstract boolean buildCmd();

    public abstract byte[] data();

}
