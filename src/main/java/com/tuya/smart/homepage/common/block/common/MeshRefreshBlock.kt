/*
 * Triggers a mesh refresh whenever the "refresh_mesh" block runs, by routing a "meshAction" URL
 * with action "meshRefresh" through UrlRouter; args are ignored.
 */
package com.tuya.smart.homepage.common.block.common

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.api.router.UrlRouter
import com.tuya.smart.homepage.api.BaseLogicBlock

class MeshRefreshBlock(private val activity: FragmentActivity) :
    BaseLogicBlock(activity, "refresh_mesh") {
    override fun run(args: Bundle?) {
        L.d("MeshRefreshBlock", "refresh")
        UrlRouter.execute(
            UrlRouter.makeBuilder(activity, "meshAction")
                .putString("action", "meshRefresh")
        )
    }
}
