/*
 * A single setting entry pairing a string key with a Long value.
 */
package com.braderix.abtestkit.bean

class SettingData {
    var settingKey: String = ""
    var settingValue: Long = 0L
}
