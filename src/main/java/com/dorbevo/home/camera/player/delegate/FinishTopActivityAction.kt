/*
 * Finishes whichever activity is currently on top when invoked with no arguments.
 */
package com.dorbevo.home.camera.player.delegate

import com.dylanc.longan.topActivity

internal object FinishTopActivityAction : Function0<Unit> {
    override operator fun invoke() = topActivity.finish()
}
