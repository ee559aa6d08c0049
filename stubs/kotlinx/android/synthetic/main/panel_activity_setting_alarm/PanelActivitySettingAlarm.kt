// Stand-in for Kotlin Android Extensions' synthetic views (kotlinx.android.synthetic, a removed compiler plugin): the views of panel_activity_setting_alarm, found by id name.
@file:JvmName("PanelActivitySettingAlarmKt")

package kotlinx.android.synthetic.main.panel_activity_setting_alarm

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.uispecs.component.NumberPicker

/**
 * Each access looks the id up by name and searches the views again, and a missing view throws,
 * while the plugin cached found views per activity.
 */
@Suppress("DiscouragedApi")
private fun <T : View> Activity.view(name: String): T =
    requireViewById(resources.getIdentifier(name, "id", packageName))

val Activity.tv_gcm_tip: TextView get() = view("tv_gcm_tip")
val Activity.rl_remark: View get() = view("rl_remark")
val Activity.rl_add_alarm_repeat_layout: View get() = view("rl_add_alarm_repeat_layout")
val Activity.rl_timer_switch: View get() = view("rl_timer_switch")
val Activity.timer_switch: CompoundButton get() = view("timer_switch")
val Activity.tv_add_alarm_repeat_setting: TextView get() = view("tv_add_alarm_repeat_setting")
val Activity.rv_add_alarm_list: RecyclerView get() = view("rv_add_alarm_list")
val Activity.np_hour: NumberPicker get() = view("np_hour")
val Activity.np_minute: NumberPicker get() = view("np_minute")
val Activity.np_meridiem: NumberPicker get() = view("np_meridiem")
val Activity.tv_remark: TextView get() = view("tv_remark")
