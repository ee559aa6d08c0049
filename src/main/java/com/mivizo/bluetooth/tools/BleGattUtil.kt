/*
 * Tests GATT characteristic property bit masks against single flags. Each specific check delegates
 * to hasProperty, and isWritable accepts any of three write flags.
 */
package com.mivizo.bluetooth.tools

import android.bluetooth.BluetoothGattCharacteristic

object BleGattUtil {
    val instance: BleGattUtil get() = this

    /**
     * 目标属性是否在整体属性中
     */
    fun hasProperty(targetProperty: Int, properties: Int): Boolean {
        // Parses as (targetProperty and properties) > 0, so it is true when any bit of
        // targetProperty is set in properties; NOTIFY 0x10 against 0x1A gives 0x10, so true.
        return targetProperty and properties > 0
    }

    fun isNotifiable(properties: Int): Boolean {
        return hasProperty(BluetoothGattCharacteristic.PROPERTY_NOTIFY, properties)
    }

    fun isIndicable(properties: Int): Boolean {
        return hasProperty(BluetoothGattCharacteristic.PROPERTY_INDICATE, properties)
    }

    fun isReadable(properties: Int): Boolean {
        return hasProperty(BluetoothGattCharacteristic.PROPERTY_READ, properties)
    }

    /**
     * True when the characteristic allows a plain, no-response or signed write.
     */
    fun isWritable(properties: Int): Boolean {
        return hasProperty(BluetoothGattCharacteristic.PROPERTY_WRITE, properties)
                || hasProperty(BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, properties)
                || hasProperty(BluetoothGattCharacteristic.PROPERTY_SIGNED_WRITE, properties)
    }
}
