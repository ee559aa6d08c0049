// Stand-in for the Tuya SDK (not served here): helpers of the guide layer: whether the screen is a tablet's, and which guides were already shown (kept in shared preferences, by the anchor view's id name).
package com.tuya.smart.homepage.mask
import android.content.Context
import android.content.res.Configuration
import android.view.View

object Helper {
    private const val PREFS = "homepage_guide_mask"

    @JvmStatic
    fun isPad(context: Context?): Boolean {
        context ?: return false
        return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    @JvmStatic
    fun hasShown(context: Context, anchorView: View): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key(anchorView), false)

    @JvmStatic
    fun markShown(context: Context, anchorView: View) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(key(anchorView), true).apply()
    }

    private fun key(view: View): String =
        if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString())
        else view.javaClass.name
}
