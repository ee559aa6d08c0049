/*
 * Binds Boolean LiveData to dialogs, so that true shows a dialog and false dismisses it, for as
 * long as the given lifecycle owner is active. DialogFragments are shown through a shared weak set
 * of pending dialogs. This way, a second true that arrives before the show has committed does not
 * show the same fragment twice.
 */
package com.mivizo.base.mvvm

import android.app.Dialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.Collections
import java.util.WeakHashMap

fun LiveData<Boolean>.observe(activity: FragmentActivity, dialogFragment: DialogFragment) {
    observe(activity, Observer { isShow ->
        dialogFragment.show(activity.supportFragmentManager, isShow)
    })
}

@PublishedApi
internal val pendingDialogs: MutableSet<DialogFragment> = Collections.newSetFromMap(WeakHashMap())

inline fun DialogFragment.show(fragmentManager: FragmentManager, isShow: Boolean) {
    if (isShow) {
        if (!isShowing() && this !in pendingDialogs) {
            // The fragment's own toString text is used as its tag.
            show(fragmentManager, "$this")
            pendingDialogs.add(this)
            // A second, empty transaction clears the pending mark in its commit callback.
            fragmentManager.beginTransaction().runOnCommit { pendingDialogs.remove(this) }.commit()
        }
    } else {
        if (isShowing()) {
            dismiss()
        }
    }
}

fun LiveData<Boolean>.observe(fragment: Fragment, dialogFragment: DialogFragment) {
    // Observes through the view lifecycle, so updates stop when the fragment's view is destroyed.
    observe(fragment.viewLifecycleOwner, Observer { isShow ->
        dialogFragment.show(fragment.parentFragmentManager, isShow)
    })
}

fun LiveData<Boolean>.observe(lifecycleOwner: LifecycleOwner, dialog: Dialog?) {
    observe(lifecycleOwner, Observer { isLoading ->
        if (isLoading) {
            // A null dialog makes both branches do nothing.
            if (dialog?.isShowing != true) {
                dialog?.show()
            }
        } else {
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        }
    })
}

inline fun DialogFragment.isShowing(): Boolean {
    // The Elvis operator binds tighter than &&, so a fragment that is being removed counts as not
    // showing.
    return dialog != null && dialog?.isShowing ?: false && !isRemoving
}
