/*
 * Returns the activity's default ViewModelProvider.Factory each time it is invoked, so the factory
 * is read when called, not when this object is built.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.inputwifi

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryOfActivity(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
