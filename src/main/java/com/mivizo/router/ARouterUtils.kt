package com.mivizo.router

import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter

object ARouterUtils {

    private val addedGroups = HashSet<String>()

    /**
     * Opens the screen routed under [path], with [pairs] and then [extras] as its extras. The app
     * has no route interceptors, and ARouter's own interceptor service is found only by the dex
     * scan at init, which finds nothing on the JVM: the postcard takes the green channel.
     */
    @JvmStatic
    @JvmOverloads
    fun startActivity(path: String, vararg pairs: Pair<String, Any?>, extras: Bundle? = null) {
        addRouteGroup(path)
        val postcard = ARouter.getInstance().build(path).greenChannel().with(*pairs)
        if (extras != null) {
            postcard.with(extras)
        }
        postcard.navigation()
    }

    /**
     * Adds, once, the route group that arouter-compiler wrote for the first segment of [path]; the
     * build has no plugin that registers the groups.
     */
    private fun addRouteGroup(path: String) {
        val group = path.trim('/').substringBefore('/')
        if (addedGroups.add(group)) {
            runCatching {
                Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$$group")
                    .getDeclaredConstructor().newInstance() as IRouteGroup
            }.onSuccess { ARouter.getInstance().addRouteGroup(it) }
        }
    }
}
