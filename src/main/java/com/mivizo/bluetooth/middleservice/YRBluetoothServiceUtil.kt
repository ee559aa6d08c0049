/*
 * Reads the single "peripheralID" string and the "peripheralIDs" list from a request map for the
 * controller's methods.
 */
package com.mivizo.bluetooth.middleservice

import com.mivizo.base.utils.DataFormatUtil

object YRBluetoothServiceUtil {
    fun getPeripheralId(param: Map<String, *>?): String {
        return DataFormatUtil.parseParamAsString(param, "peripheralID")
    }

    fun getPeripheralIds(param: Map<String, *>?): List<String> {
        return DataFormatUtil.parseParamAsList(param, "peripheralIDs")
    }
}
