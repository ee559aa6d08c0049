/*
 * Acts as a callback that, when invoked, fetches the user's devices, converts them on the IO
 * dispatcher and delivers the result to the wrapped block.
 */
package com.mivizo.lib.yriotcore.processor

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.mivizo.lib.yriotcore.IotCoreManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

internal class QueryDeviceLambda(
    private val lifecycleOwner: LifecycleOwner,
    private val block: (result: Map<String, Any?>) -> Unit
) : (Map<String, Any?>) -> Unit {
    override fun invoke(it: Map<String, Any?>) {
        // lifecycleScope cancels this coroutine when the owner is destroyed, so the request stops
        // with it; the incoming map is not read.
        lifecycleOwner.lifecycleScope.launch {
            // Convert the user's devices off the main thread, then hand the result to the block
            IotCoreManager.getApi().getUserDevices()
                .transform { response ->
                    QueryDeviceTransformCollector(this).emit(response)
                }.flowOn(Dispatchers.IO)
                .catch { forceUpdateDeviceErrorHandler(it) }
                .collect(QueryDeviceCollector(this, block))
        }
    }
}
