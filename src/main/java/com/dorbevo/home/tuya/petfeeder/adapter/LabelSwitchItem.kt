package com.dorbevo.home.tuya.petfeeder.adapter

/**
 * name is a string resource id and also picks which data point a toggle publishes.
 */
data class LabelSwitchItem(
    val name: Int,
    var value: Boolean,
    var enabled: Boolean // whether the switch is enabled or not
)
