/*
 * Base popup that follows one activity, named by its class name, on behalf of a fragment. It holds
 * weak references to the fragment and its host activity and lazily builds a
 * SimpleActivityLifecycleCallback that carries the show and dismiss listeners. Subclasses override
 * isCanShow to register that callback and open their own UI, while show and dismiss here do
 * nothing.
 */
package com.tuya.smart.homepage.popview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tuya.smart.homepage.popview.api.IPopView
import com.tuya.smart.homepage.popview.api.OnPopViewDismissListener
import com.tuya.smart.homepage.popview.api.OnPopViewShowListener
import java.lang.ref.WeakReference

internal open class ActivityPopupView(fragment: Fragment, private val name: String,
                                      private val canShow: Boolean) : IPopView {

    /**
     * Held weakly so the popup does not keep the activity or fragment alive, which means every
     * get() may return null.
     */
    val activity: WeakReference<FragmentActivity?> = WeakReference(fragment.activity)
    val fragment: WeakReference<Fragment> = WeakReference(fragment)

    // Null when the host activity is already gone or finishing
    val callback by lazy {
        activity.get()?.run {
            if (!isFinishing && !isDestroyed) {
                SimpleActivityLifecycleCallback(name)
            } else {
                null
            }
        }
    }

    override fun isCanShow(): Boolean {
        return true
    }

    override fun show() {

    }

    override fun dismiss(isCrowdOut: Boolean) {

    }

    /**
     * Because lazy caches a null result too, a callback that was null at first access stays null,
     * and listeners set here are then dropped.
     */
    override fun setOnDismissListener(dismissListener: OnPopViewDismissListener?) {
        callback?.dismissListener = dismissListener
    }

    override fun setOnShowListener(showListener: OnPopViewShowListener?) {
        callback?.showListener = showListener
    }


}
