// Stand-in for the Tuya SDK (not served here): told when the current home changes.
package com.tuya.smart.homepage.simple
interface OnFamilyChange {
    fun onFamilyChange(familyId: Long)
}
