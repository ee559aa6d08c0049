// Stand-in for ViewBindingKTX (com.dylanc.viewbinding, not served here): an activity's binding, inflated and set as its content on first use.
@file:JvmName("ActivityBindingKt")

package com.dylanc.viewbinding

import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.viewbinding.ViewBinding

inline fun <reified VB : ViewBinding> ComponentActivity.binding(): Lazy<VB> = lazy(LazyThreadSafetyMode.NONE) {
    (VB::class.java.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB)
        .also { setContentView(it.root) }
}
