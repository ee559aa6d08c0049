/*
 * Process-wide holder of LiveData flags for the home menu entries; clearAllMenu resets the energy,
 * security, gateway and IPC flags to false.
 */
package com.tuya.smart.homepage.menu

import androidx.lifecycle.MutableLiveData

object HomeMenuManager {

    val data : HashMap<String, MutableLiveData<Boolean>> by lazy { HashMap<String, MutableLiveData<Boolean>>() }
    private val energy : MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    private val security : MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    private val gateway : MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    private val ipc : MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Uses setValue, so it must run on the main thread; active observers of each flag are
     * notified.
     */
    fun clearAllMenu() {
        energy.value = false
        security.value = false
        gateway.value = false
        ipc.value = false
    }
}
