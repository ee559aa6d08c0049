package com.mivizo.router

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

object ARouterUtils {

    /**
     * Opens the screen routed under [path], with [pairs] and then [extras] as its extras.
     */
    @JvmStatic
    @JvmOverloads
    fun startActivity(path: String, vararg pairs: Pair<String, Any?>, extras: Bundle? = null) {
        val postcard = ARouter.getInstance().build(path).with(*pairs)
        if (extras != null) {
            postcard.with(extras)
        }
        postcard.navigation()
    }
}
