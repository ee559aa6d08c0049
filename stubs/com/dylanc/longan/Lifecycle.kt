// Stand-in for Longan (com.dylanc.longan, not served here): runs a block when a lifecycle owner is destroyed.
@file:JvmName("LifecycleKt")

package com.dylanc.longan

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

fun LifecycleOwner.doOnLifecycle(onDestroy: () -> Unit) {
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            onDestroy()
        }
    })
}
