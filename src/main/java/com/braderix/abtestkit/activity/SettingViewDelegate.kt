/*
 * Binds one SettingData to a row that shows its key and a switch. The switch is on only when
 * settingValue equals 1L. The switch can be checked only while the stored "IS_Manual_Priority"
 * flag is set. Its change listener writes 1L or 0L into every MMKVUtils.localConfigsList entry
 * with the same key, then logs the local and remote lists.
 */
package com.braderix.abtestkit.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.mivizo.abtestkit.databinding.ItemTestSettingBinding
import com.mivizo.logger.YRLog
import com.mivizo.yruibusiness.utils.viewbinding.BindingViewHolder
import com.drakeet.multitype.ItemViewDelegate
import com.braderix.abtestkit.bean.SettingData
import com.braderix.abtestkit.utils.MMKVUtils

class SettingViewDelegate :
    ItemViewDelegate<SettingData, BindingViewHolder<ItemTestSettingBinding>>() {

    override fun onBindViewHolder(
        holder: BindingViewHolder<ItemTestSettingBinding>,
        item: SettingData
    ) {
        holder.binding.apply {
            tvSettingName.text = item.settingKey//设置key
            // Clearing the old listener before setting isChecked stops a recycled row from firing
            // the previous item's listener and writing that item's key.
            switchButton.setOnCheckedChangeListener(null)
            // Any value other than 1L, for example 0L or 2L, shows as off.
            switchButton.isChecked = item.settingValue == 1L//设置switchbutton状态，开启或关闭
            YRLog.a.a("YRABTestKit", "YRABTestKit switchbutton ischeck=${switchButton.isChecked}  item value=${item.settingValue}")
            // Whether the switch can be toggled is decided at bind time from the stored flag.
            switchButton.setCheckAble(MMKVUtils.getSaveState("IS_Manual_Priority"))
            switchButton.setOnCheckedChangeListener { _, ischeck ->
                //如果手动配置优先开关开启，则可进行远程配置开关设置
                if (MMKVUtils.getSaveState("IS_Manual_Priority")) {
                    val settingData =
                        SettingData()
                    YRLog.a.a("YRABTestKit", "YRABTestKit setOnCheckedChangeListener ischeck=$ischeck  switchButton.isChecked=${switchButton.isChecked}")
                    // Every entry with a matching key is updated, not just the first. An empty
                    // list gives the range 0..-1, which runs no iterations.
                    for (it in 0..(MMKVUtils.localConfigsList.size-1)) {
                        if (item.settingKey == MMKVUtils.localConfigsList[it].settingKey) {
                            MMKVUtils.localConfigsList[it].settingValue =
                                if (ischeck) 1L else 0L
                        }
                    }
                    MMKVUtils.localConfigsList.forEachIndexed { index, settingData ->

                        YRLog.a.a("YRABTestKit", "YRABTestKit 本地数据列表index：$index key=${settingData.settingKey} value=${settingData.settingValue}")
                    }
                    MMKVUtils.remoteConfigsList.forEachIndexed { index, settingData ->

                        YRLog.a.a("YRABTestKit", "YRABTestKit 远端数据列表index：$index key=${settingData.settingKey} value=${settingData.settingValue}")
                    }
                }

            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup
    ) = BindingViewHolder(ItemTestSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)).also { holder ->

        holder.itemView.setOnClickListener {
            adapterItems[holder.adapterPosition] as SettingData
        }
    }

}
