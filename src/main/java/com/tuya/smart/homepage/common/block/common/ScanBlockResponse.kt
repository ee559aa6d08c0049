/*
 * Forwards each activator response to its scan block as a data change with value true.
 */
package com.tuya.smart.homepage.common.block.common

import com.tuya.smart.activator.config.api.IResponse

internal class ScanBlockResponse(private val block: ScanBlock) : IResponse {
    override fun onResponse() {
        block.dispatchDataChange(true)
    }
}
