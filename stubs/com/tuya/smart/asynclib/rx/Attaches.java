// Stand-in for the Tuya SDK (not served here): what an Async can be made from.
package com.tuya.smart.asynclib.rx;

public final class Attaches {
    private Attaches() {}

    /** Work that keeps its promise to deliver a value later. */
    public interface Promise<T> {
        void keep(com.tuya.smart.asynclib.Async.Deferred<T> deferred);
    }
}
