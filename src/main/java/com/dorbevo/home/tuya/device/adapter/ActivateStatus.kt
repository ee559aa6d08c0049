/*
 * States a device row passes through during activation; DeviceActivatingAdapter maps each to a
 * status indicator.
 */
package com.dorbevo.home.tuya.device.adapter

enum class ActivateStatus {
    ACTIVATING, ACTIVATED, ACTIVATE_FAILED
}
