/*
 * Renders LabelSwitchItem rows in a multitype list as a label plus a switch, and turns user
 * toggles into device commands through the IDeviceModel given at construction. Each bind detaches
 * the old listener, applies the item's state, then attaches a fresh listener. Only the
 * indicator-light row publishes anything, and a failed publish shows a toast on the top activity.
 */
package com.dorbevo.home.tuya.petfeeder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewDelegate
import com.dylanc.longan.topActivity
import com.dylanc.viewbinding.BindingViewHolder
import com.dorbevo.home.R
import com.dorbevo.home.databinding.ItemLabelSwitchBinding
import com.dorbevo.home.tuya.device.model.IDeviceModel
import com.dorbevo.home.util.showToastMessage
import com.tuya.smart.sdk.api.IResultCallback

class LabelSwitchViewDelegate(
    private val deviceModel: IDeviceModel
) : ItemViewDelegate<LabelSwitchItem, BindingViewHolder<ItemLabelSwitchBinding>>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): BindingViewHolder<ItemLabelSwitchBinding> {
        return BindingViewHolder(ItemLabelSwitchBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemLabelSwitchBinding>, item: LabelSwitchItem) {
        holder.binding.apply {
            tvKey.setText(item.name)
            // Detaching first stops the isChecked assignment below from firing a recycled row's
            // old listener and publishing a command the user never made.
            switchButton.setOnCheckedChangeListener(null)
            switchButton.isChecked = item.value
            switchButton.isEnabled = item.enabled

            // Any other name falls through the when, so that switch changes only on screen.
            switchButton.setOnCheckedChangeListener { view, isChecked ->
                when(item.name) {
                    // "19" is the indicator light data point
                    R.string.indicator_light -> deviceModel.publishDps(
                        "19",
                        isChecked,
                        object : IResultCallback {
                            override fun onSuccess() {

                            }

                            // A null error message becomes an empty toast.
                            override fun onError(code: String?, error: String?) {
                                topActivity.showToastMessage(error.orEmpty())
                            }
                        }
                    )
                }
            }
        }
    }

}
