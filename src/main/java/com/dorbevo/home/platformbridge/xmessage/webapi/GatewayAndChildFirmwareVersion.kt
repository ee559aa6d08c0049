/*
 * Pairs two required FirmwareVersion values, gateway and child.
 */
package com.dorbevo.home.platformbridge.xmessage.webapi

data class GatewayAndChildFirmwareVersion(
        val gateway: FirmwareVersion,
        val child: FirmwareVersion,
)
