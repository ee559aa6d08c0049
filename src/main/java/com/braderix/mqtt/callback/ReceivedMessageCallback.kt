/*
 * Declares an empty public interface with no members to implement.
 */
package com.braderix.mqtt.callback

public interface ReceivedMessageCallback {
}
