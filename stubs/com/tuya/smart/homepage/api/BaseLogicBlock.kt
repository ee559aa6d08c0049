// Stand-in for the Tuya SDK (not served here): one piece of the home page's logic, named, run on request and bound to a lifecycle.
package com.tuya.smart.homepage.api

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

abstract class BaseLogicBlock(lifecycleOwner: LifecycleOwner, val name: String) : DefaultLifecycleObserver {
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    abstract fun run(args: Bundle?)
}
