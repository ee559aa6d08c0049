/*
 * Filters results from the Nordic scanner library by the service data they advertise under one
 * fixed service UUID. isIotCoreDevice checks only whether that UUID key is present.
 * matchesModelIdRange parses the byte-reversed service data with IotCoreHelper and compares the
 * two-byte product id against an inclusive range. Neither method keeps any state.
 */
package com.mivizo.lib.yriotcore.bluetooth

import android.os.ParcelUuid

import com.mivizo.lib.yriotcore.util.HexUtil
import com.mivizo.lib.yriotcore.util.IotCoreHelper
import com.mivizo.logger.YRLog

import no.nordicsemi.android.support.v18.scanner.ScanResult

/**
 * 蓝牙扫描工具类
 */
object IotCoreBleUtil {

    /**
     * 判断扫描到的设备是否是IotCore蓝牙设备
     * */
    fun isIotCoreDevice(
        result: ScanResult,
    ): Boolean {
        // Every service-data entry is parsed in reversed byte order only for logging; the result
        // below depends on nothing but the presence of the key.
        result.scanRecord?.serviceData?.forEach { entry ->
            val model = IotCoreHelper.parseBleServiceData(entry.key.toString(), entry.value.reversedArray())
            YRLog.debug("${IotCoreBleUtil::class.java.name}",
                " -->> debug checkIsIotCoreBluetoothDevice serviceData model $model ")
        }
        // Comparing with true turns a missing scan record or missing service data into false
        // instead of null.
        return result.scanRecord?.serviceData?.containsKey(
            ParcelUuid.fromString("3e3d1158-5656-4217-b715-266f37eb5000")
        ) == true
    }

    /**
     * 判断扫描到的设备的productId是否在指定范围内
     * */
    fun matchesModelIdRange(result: ScanResult, minModelId: Int, maxModelId: Int): Boolean {
        val bytes = result.scanRecord?.serviceData?.get(ParcelUuid.fromString("3e3d1158-5656-4217-b715-266f37eb5000"))
        if (bytes != null) {
            // The bytes are reversed before parsing, the same as in isIotCoreDevice, and the UUID
            // text is passed as empty here.
            val model = IotCoreHelper.parseBleServiceData("", bytes.reversedArray())
            val productIdB = HexUtil.hexToBytes(model.productId)
            YRLog.debug(
                "${IotCoreBleUtil::class.java.name}",
                " -->> debug checkIotCoreBluetoothDeviceMatchModelId serviceData model $model"
            )
            // A product id that does not decode to exactly two bytes falls through to false.
            if (productIdB.isNotEmpty() && productIdB.size == 2) {
                val productIdNum = HexUtil.bytesToInt(productIdB)
                YRLog.debug("${IotCoreBleUtil::class.java.name}",
                    " -->> debug checkIotCoreBluetoothDeviceMatchModelId productIdNum $productIdNum $minModelId ~ $maxModelId productIdNum valid ${productIdNum >= minModelId && productIdNum <= maxModelId}"
                )
                // Both bounds are inclusive; with a range of 100 to 200, id 200 matches and 201
                // does not.
                return productIdNum >= minModelId && productIdNum <= maxModelId
            }
        }
        return false
    }

}
