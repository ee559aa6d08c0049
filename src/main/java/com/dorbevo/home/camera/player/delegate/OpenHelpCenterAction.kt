/*
 * Opens a fixed help-center article in the in-app web view. It starts from the delegate's activity
 * and uses the help-center string resource as the title.
 */
package com.dorbevo.home.camera.player.delegate

import com.dorbevo.home.R
import com.dorbevo.home.application.activity.WebViewActivity

internal class OpenHelpCenterAction(private val delegate: LiveErrorViewDelegate) :
    Function0<Unit> {
    override operator fun invoke() = WebViewActivity.startWithDefaults(
        delegate.activity, "https://help.example/hc/en-us/articles/5257314867479-Error-Message-Camera-Unavailable-Offline-", delegate.activity.getString(
            R.string.dorbevo_help_center
        )
    )
}
