/*
 * Row data: a string resource name, the shown value text, and whether it can be clicked.
 */
package com.dorbevo.home.tuya.petfeeder.adapter

data class LabelItem(
    var name: Int,
    var value: String = "",
    var clickable: Boolean = true
)
