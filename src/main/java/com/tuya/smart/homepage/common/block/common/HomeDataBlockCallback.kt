/*
 * Receives home detail or device list results for a HomeDataBlock, writes either the error fields
 * or the home bean into the block's shared wrapper, and dispatches it.
 */
package com.tuya.smart.homepage.common.block.common

import com.tuya.smart.commonbiz.api.family.ITuyaHomeResultCallbackEx
import com.tuya.smart.home.sdk.bean.HomeBean
import com.tuya.smart.homepage.api.log

internal class HomeDataBlockCallback(
    val block: HomeDataBlock
) : ITuyaHomeResultCallbackEx() {
    override fun onError(errorCode: String?, errorMsg: String?) {
        log(block.tag, "failed to load home data:{$errorCode == $errorMsg}")
        block.wrapper.apply {
            this.errCode = errorCode
            this.errMsg = errorMsg
            // Clears any earlier bean so observers never see stale data next to an error.
            this.homeBean = null
        }
        block.dispatch()
    }

    override fun onSuccess(bean: HomeBean?, isCache: Boolean) {
        // Only success, cached or not, removes the block from auto-start; errors keep it there.
        block.removeFromAUtoStart()
        log(block.tag, "load data success, cache: $isCache")
        block.wrapper.apply {
            errMsg = null
            errCode = null
            homeBean = bean
        }
        block.dispatch()
    }
}
