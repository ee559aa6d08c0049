/*
 * Popup that shows a scene recommendation dialog and reports the named activity's show and dismiss
 * through the inherited lifecycle callback.
 */
package com.tuya.smart.homepage.popview

import androidx.fragment.app.Fragment
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.scene.business.interfaces.IShowDialog

internal class RecommendScenePopupView(fragment: Fragment,
                                       private val dialog: IShowDialog, name: String,
                                       private val canShow: Boolean) :
    ActivityPopupView(fragment, name, canShow) {

    override fun isCanShow(): Boolean {
        activity.get()?.run {
            if (canShow) {
                callback?.let {
                    // Registered before showing so that lifecycle events of the named activity
                    // that follow the dialog reach the listeners.
                    application.registerActivityLifecycleCallbacks(it)
                    dialog.show()
                    L.d("SceneRecommend", "show recommend dialog")
                    return true
                }
            }
        }
        return false

    }

}
