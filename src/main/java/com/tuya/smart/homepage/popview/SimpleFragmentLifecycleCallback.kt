/*
 * Fragment counterpart of the activity callback, which calls the show listener when a fragment
 * whose class name equals name is created and the dismiss listener when that fragment's view is
 * destroyed.
 */
package com.tuya.smart.homepage.popview

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.tuya.smart.homepage.popview.api.OnPopViewDismissListener
import com.tuya.smart.homepage.popview.api.OnPopViewShowListener

internal class SimpleFragmentLifecycleCallback(private val name: String) : FragmentManager.FragmentLifecycleCallbacks() {

    var dismissListener: OnPopViewDismissListener? = null
    var showListener: OnPopViewShowListener? = null

    override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
        // It never unregisters itself, so each matching view destruction reports another dismiss.
        if (f.javaClass.name == name) {
            dismissListener?.onDismiss(false)
        }
    }

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        if (f.javaClass.name == name) {
            showListener?.onShow()
        }
    }
}
