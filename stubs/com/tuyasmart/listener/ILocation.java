// Stand-in for the Tuya SDK (not served here): a location provider that can start and stop.
package com.tuyasmart.listener;

public interface ILocation {
    void start();

    void stop();
}
