// Stand-in for the Tuya SDK (not served here): what a toast shows: text, icon, animation, theme and how long.
package com.tuya.smart.widget.toast

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.animation.Animation
import android.widget.Toast

class TYToastBuildConfig {
    var content: String? = null
    var iconDraw: Drawable? = null
    var iconUri: Uri? = null
    var iconAnimation: Animation? = null
    var themeId: String? = null
    var duration: Int = Toast.LENGTH_SHORT
}
