/*
 * Callback that does nothing, for places that require a no-argument action.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.inputwifi

internal object NoOpAction : (() -> Unit) {
    override fun invoke() {
    }
}
