// Stand-in for Kotlin Android Extensions' synthetic views (kotlinx.android.synthetic, a removed compiler plugin): the views of panel_activity_alarm, found by id name.
@file:JvmName("PanelActivityAlarmKt")

package kotlinx.android.synthetic.main.panel_activity_alarm

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView

@Suppress("DiscouragedApi")
private fun <T : View> Activity.view(name: String): T =
    requireViewById(resources.getIdentifier(name, "id", packageName))

val Activity.rv_lv_clock_time: RecyclerView get() = view("rv_lv_clock_time")
val Activity.rl_list_background_tips: View get() = view("rl_list_background_tips")
val Activity.tv_timer_tip: View get() = view("tv_timer_tip")
val Activity.tv_add_clock_time: View get() = view("tv_add_clock_time")
val Activity.tv_empty_func: View get() = view("tv_empty_func")
