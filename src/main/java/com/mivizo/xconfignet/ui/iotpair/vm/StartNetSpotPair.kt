/*
 * An inline shortcut that passes the SSID and password straight to PairRepository's NetSpot
 * scanning.
 */
package com.mivizo.xconfignet.ui.iotpair.vm

import com.mivizo.xconfignet.repository.PairRepository

internal inline fun startNetSpotPair(ssid: String, password: String) =
    PairRepository.startNetSpotScanning(ssid, password)
