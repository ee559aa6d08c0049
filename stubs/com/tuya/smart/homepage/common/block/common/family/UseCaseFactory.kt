// Stand-in for the Tuya SDK (not served here): makes the home page's use cases by their interface: ITuyaFamilyUseCase and ITuyaDeviceListUseCase.
package com.tuya.smart.homepage.common.block.common.family
import com.tuya.smart.homepage.device.list.usecase.DeviceListUseCase
import com.tuya.smart.homepage.device.list.usecase.FamilyUseCase
import com.tuya.smart.homepage.device.list.usecase.api.ITuyaDeviceListUseCase
import com.tuya.smart.homepage.device.list.usecase.api.ITuyaFamilyUseCase

object UseCaseFactory {
    inline fun <reified T> getAppUseCase(): T = create(T::class.java)

    @JvmStatic
    fun <T> create(type: Class<T>): T = type.cast(
        when (type) {
            ITuyaFamilyUseCase::class.java -> FamilyUseCase()
            ITuyaDeviceListUseCase::class.java -> DeviceListUseCase()
            else -> throw IllegalArgumentException("No use case for " + type.name)
        }
    )!!
}
