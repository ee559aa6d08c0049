// Stand-in for LoadingStateView (com.dylanc.loadingstateview, not served here): what a toolbar shows, plus extra values stored by name.
package com.dylanc.loadingstateview

import android.view.View
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ToolbarConfig(
    var title: String? = null,
    var navBtnType: NavBtnType = NavBtnType.ICON,
    var navIcon: Int? = null,
    var onNavClickListener: View.OnClickListener? = null,
    var rightText: String? = null,
    var rightIcon: Int? = null,
    var onRightClickListener: View.OnClickListener? = null
) {
    internal val extras = HashMap<String, Any?>()
}

/** A ToolbarConfig property kept in its extras under the property's name. */
fun <T> toolbarExtras(): ReadWriteProperty<ToolbarConfig, T> = object : ReadWriteProperty<ToolbarConfig, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: ToolbarConfig, property: KProperty<*>): T = thisRef.extras[property.name] as T

    override fun setValue(thisRef: ToolbarConfig, property: KProperty<*>, value: T) {
        thisRef.extras[property.name] = value
    }
}
