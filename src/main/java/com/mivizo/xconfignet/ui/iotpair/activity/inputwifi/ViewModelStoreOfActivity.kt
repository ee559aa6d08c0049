/*
 * Returns the activity's viewModelStore each time it is invoked, so the store is read when called,
 * not at construction.
 */
package com.mivizo.xconfignet.ui.iotpair.activity.inputwifi

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreOfActivity(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
