/*
 * Converts screen brightness between the system setting's 0–255 scale and a 0–100 percent scale.
 * Reads go to the global system setting. Writes only set a brightness override on the current
 * activity's window, on the main thread, and leave the system setting unchanged.
 */
package com.braderix.yrnative

import android.app.Activity
import android.provider.Settings
import android.view.WindowManager
import com.mivizo.base.utils.YRActivityManager
import com.mivizo.logger.YRLog
import com.dylanc.longan.TAG
import com.dylanc.longan.application
import com.dylanc.longan.mainThread

object YRNativeManager {

    fun getScreenBrightness(): Int {
        var brightness = -1
        try {
            val screenBrightness = Settings.System.getInt(
                application.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            )
            // Integer scaling to percent truncates, so a setting of 128 gives 12800 / 255 = 50.
            brightness = (screenBrightness * 100) / 0xff
            YRLog.i(TAG, "screenBrightness=$screenBrightness  brightness=$brightness")
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
        // Stays -1 when the setting is missing, the same value setScreenBrightness takes to mean
        // "follow the system".
        return brightness
    }

    fun setScreenBrightness(brightness: Int) {
        // Window attributes have to be changed on the UI thread, so the whole update is posted
        // there. If no activity is current, nothing happens.
        mainThread {
            //设置当前Window
            val activity: Activity? = YRActivityManager.getCurrentActivity()
            activity?.run {
                val window = activity.window
                val lp: WindowManager.LayoutParams = window.attributes
                // -1 removes the window override, so the system brightness applies again.
                if (brightness == -1) {
                    lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                } else {
                    var brightnessLevel = brightness
                    // Zero and negative values are raised to 1, so the window is set to 0.01
                    // rather than fully dark.
                    if (brightnessLevel <= 0) {
                        brightnessLevel = 1
                    }
                    // The window expects a fraction from 0 to 1, so 50 becomes 0.5f.
                    lp.screenBrightness = brightnessLevel / 100f
                }
                window.setAttributes(lp)
            }
        }
    }
}
