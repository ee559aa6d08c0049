// Stand-in for the Tuya SDK (not served here): keeps the home's device limit, as the "device_limit" block reports it, in the logic that asked.
package com.tuya.smart.homepage.simple
import androidx.lifecycle.Observer

internal class MaxAllowNumCallback(private val logic: SimpleMaxAllowDeviceNumLogic) : Observer<Int> {
    override fun onChanged(value: Int) {
        logic.maxAllowNum = value
    }
}
