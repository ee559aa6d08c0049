// Stand-in for the Tuya SDK (not served here): use case: the home page switches to another home.
package com.tuya.smart.homepage.device.list.usecase.api
interface ITuyaFamilyUseCase {
    fun shiftFamily(homeId: Long)
}
