/*
 * Shows a settings screen for one device, named by the deviceId and productId extras that launch
 * passes in. onCreate builds label rows from the cached DeviceBean and hands them to a
 * MultiTypeAdapter. For a device the user owns, it also registers devListener, so SDK reports
 * about the name, online state, power mode and indicator light change those row objects in place
 * before the list is redrawn. A shared device gets no rows, only the no-data layout. The remove
 * button asks for confirmation, then either resets the device or drops the received share; success
 * returns to HomeActivity with a refresh type and closes this screen.
 */
package com.dorbevo.home.tuya.petfeeder.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.MultiTypeAdapter
import com.dylanc.longan.safeIntentExtras
import com.dylanc.longan.topActivity
import com.dylanc.viewbinding.OnItemClickListener
import com.dorbevo.home.R
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper
import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper
import com.dorbevo.home.databinding.ActivityPetFeederSettingBinding
import com.dorbevo.home.home.activity.HomeActivity
import com.dorbevo.home.tuya.device.model.DeviceModelImpl
import com.dorbevo.home.tuya.device.model.IDeviceModel
import com.dorbevo.home.tuya.petfeeder.adapter.LabelItem
import com.dorbevo.home.tuya.petfeeder.adapter.LabelSwitchItem
import com.dorbevo.home.tuya.petfeeder.adapter.LabelSwitchViewDelegate
import com.dorbevo.home.tuya.petfeeder.adapter.LabelViewDelegate
import com.dorbevo.home.tuya.plug.activity.DeviceInfoActivity
import com.dorbevo.home.tuya.plug.activity.RenameDeviceActivity
import com.dorbevo.home.tuya.setting.activity.TuyaCommonShareActivity
import com.dorbevo.home.util.DialogNewStyleUtil
import com.dorbevo.home.util.ErrorHandleUtil
import com.dorbevo.home.util.ToastUtil
import com.tuya.smart.android.device.bean.UpgradeInfoBean
import com.tuya.smart.home.sdk.TuyaHomeSdk
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.IGetOtaInfoCallback
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.ITuyaDevice
import com.tuya.smart.sdk.bean.DeviceBean

class PetFeederSettingActivity : AppCompatActivity(),
    OnItemClickListener<LabelItem> {
    companion object {
        /**
         * Starts the screen from whatever activity is on top, not from a context the caller
         * passes; the extra keys must match the ones the safeIntentExtras delegates below read.
         */
        fun launch(deviceId: String, productId: String) {
            val context = topActivity
            val bundle = bundleOf(
                "deviceId" to deviceId,
                "productId" to productId,
            )
            context.startActivity(Intent(context, PetFeederSettingActivity::class.java).putExtras(bundle))
        }
    }
    // Inflates the layout by reflection, sets it as content view and binds the lifecycle for data binding
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val inflated: ViewBinding = ActivityPetFeederSettingBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityPetFeederSettingBinding
        setContentView(inflated.root)
        if (inflated is ViewDataBinding) {
            inflated.lifecycleOwner = this
        }
        // The first access to binding also calls setContentView, so the first line in onCreate
        // that touches binding decides when the layout appears.
        inflated as ActivityPetFeederSettingBinding
    }
    private val deviceId: String by safeIntentExtras("deviceId")
    private val productId: String by safeIntentExtras("productId")
    /**
     * Resolved on first use from the SDK's cached data; the !! makes a missing device throw
     * instead of yielding null.
     */
    private val device: DeviceBean by lazy {
        TuyaHomeSdk.getDataInstance()?.getDeviceBean(deviceId)!!
    }
    /**
     * Kept apart from device.name so that a rename reported by onDevInfoUpdate is what
     * RenameDeviceActivity receives; it is assigned at the end of onCreate.
     */
    private lateinit var deviceName: String

    /**
     * The rows are kept as fields so that listener and OTA callbacks can change their values and
     * then notify the adapter; they are only initialised when the device is not shared, the same
     * branch that registers devListener and calls fetchOtaInfo.
     */
    private lateinit var nameItem: LabelItem
    private lateinit var powerModeItem: LabelItem
    private lateinit var indicatorLightItem: LabelSwitchItem
    private lateinit var updateItem: LabelItem
    private val adapter by lazy { MultiTypeAdapter() }
    private val deviceModel: IDeviceModel by lazy {
        DeviceModelImpl(deviceId)
    }
    private val tuyaDevice: ITuyaDevice by lazy {
        TuyaHomeSdk.newDeviceInstance(deviceId)
    }
    /**
     * Each callback mutates the held items and then calls notifyDataSetChanged, because items
     * change in place and their positions are not tracked.
     */
    private val devListener: IDevListener = object : IDevListener {
        override fun onDevInfoUpdate(devId: String) {
            val deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId)!!
            deviceName = deviceBean.name
            nameItem.value = deviceName
            adapter.notifyDataSetChanged()
        }

        // A row is only overwritten when the parsed map holds a value of the expected type;
        // otherwise the old text or switch state stays. For example, a payload with "101" set to
        // "no_adapter" and no "19" updates only powerModeItem.
        override fun onDpUpdate(devId: String, dps: String) {
            // resolve data points message
            val dpMap = DeviceHelper.getInstance().parseDps(dps) as Map<String, Any>?
            dpMap?.resolvePowerModeText()?.let{
                powerModeItem.value = it
            }
            dpMap?.getIndicatorLightState()?.let{
                indicatorLightItem.value = it
            }
            adapter.notifyDataSetChanged()
        }

        // Removal reported by the SDK is handled the same way as a successful remove from this
        // screen.
        override fun onRemoved(devId: String) {
            HomeActivity.startHomeWithRefresh(
                this@PetFeederSettingActivity,
                "TYPE_REMOVE_DEVICE"
            )
            finish()
        }

        // Going offline disables the name row click and the switch; coming back online enables
        // them again. The toast repeats on every offline report.
        override fun onStatusChanged(devId: String, online: Boolean) {
            nameItem.clickable = online
            indicatorLightItem.enabled = online
            adapter.notifyDataSetChanged()
            if (!online) {
                ToastUtil.showToast(this@PetFeederSettingActivity, "Your device is offline, please check it in time")
            }
        }

        override fun onNetworkStatusChanged(devId: String, status: Boolean) {}
    }
    /**
     * Used by both remove paths in showRemoveDialog; an error only shows a toast and leaves the
     * screen open.
     */
    private val callback = object: IResultCallback {
        override fun onError(code: String, error: String) {
            ErrorHandleUtil.showNetworkErrorToast(this@PetFeederSettingActivity)
        }
        override fun onSuccess() {
            HomeActivity.startHomeWithRefresh(
                this@PetFeederSettingActivity,
                "TYPE_REMOVE_DEVICE"
            )
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.tvTitle.setText(R.string.dorbevo_settings)
        binding.toolbar.ivLeft.setOnClickListener { finish() }
        binding.btnRemove.setOnClickListener { showRemoveDialog(it) }
        // For shared devices, none of the items, the adapter or the listener is set up.
        binding.recyclerView.isVisible = !device.isShare
        binding.layoutNoData.isVisible = device.isShare
        if(!device.isShare) {
            nameItem = LabelItem(R.string.name, device.name, device.isOnline)
            indicatorLightItem = LabelSwitchItem(
                R.string.indicator_light,
                device.dps.getIndicatorLightState() == true,
                device.isOnline,
            )
            powerModeItem = LabelItem(R.string.key_petfeeder_power_mode,
                device.dps.resolvePowerModeText() ?: getString(R.string.unknown), false)
            // Starts with no value; only fetchOtaInfo fills it in, and only in the full-settings
            // branch.
            updateItem = LabelItem(R.string.firmware, clickable = false)
            adapter.register(LabelViewDelegate(this))
            // The switch delegate gets deviceModel, so toggles go through it and not through
            // onItemClick here.
            adapter.register(LabelSwitchViewDelegate(deviceModel))
            // Simple products show only the name and sharing rows, and their OTA info is never
            // fetched.
            if(PowerStripHelper.getInstance().isSimpleSettingsProduct(productId)){
                adapter.items = (listOf(
                    nameItem,
                    LabelItem(R.string.key_petfeeder_device_sharing),
                ))
                binding.recyclerView.adapter = adapter
            } else {
                adapter.items = (listOf(
                    nameItem,
                    LabelItem(R.string.key_petfeeder_device_sharing),
                    indicatorLightItem,
                    LabelItem(R.string.information),
                    powerModeItem,
                    updateItem,
                ))
                binding.recyclerView.adapter = adapter
                fetchOtaInfo()
            }
            tuyaDevice.registerDevListener(devListener)
        }
        // Outside the non-shared branch, so shared devices get this toast too.
        if (!device.isOnline) {
            ToastUtil.showToast(this@PetFeederSettingActivity, "Your device is offline, please check it in time")
        }
        deviceName = device.name
    }
    override fun onDestroy() {
        super.onDestroy()
        tuyaDevice.unRegisterDevListener()
    }

    /**
     * Dispatches on the string resource id that each row was built with; rows with other ids, such
     * as the indicator light, power mode and firmware rows, do nothing here.
     */
    override fun onItemClick(data: LabelItem, position: Int) {
        when(data.name) {
            R.string.name ->
                RenameDeviceActivity.start(this, deviceId, device.productId, deviceName)
            R.string.key_petfeeder_device_sharing ->
                TuyaCommonShareActivity.start(this, deviceId, device.name)
            R.string.information ->
                DeviceInfoActivity.start(this, deviceId)
        }
    }

    /**
     * The message is the same in both cases; whether to factory-reset or to leave the share is
     * decided at confirm time from device.isShare.
     */
    private fun showRemoveDialog(view: View) {
        DialogNewStyleUtil.showConfirmCancelDialogWithTitleRes(
            view.context, R.string.remove_device,
            String.format(resources.getString(R.string.device_remove_tip), "pet feeder"), R.string.cancel_upper_case,
            R.string.confirm_upper_case, object : DialogNewStyleUtil.OnClickConfirmButtonListener {
                override fun onConfirm4() {
                    if (!device.isShare){
                        TuyaHomeSdk.newDeviceInstance(deviceId).resetFactory(callback)
                    } else {
                        TuyaHomeSdk.getDeviceShareInstance()
                            .removeReceivedDevShare(deviceId, callback)
                    }
                }

                override fun onCancel3() {}
            })
    }

    /**
     * Returns null when "19" is absent or not a Boolean, so onDpUpdate leaves the switch alone;
     * onCreate treats null as off.
     */
    private fun Map<String, Any>.getIndicatorLightState(): Boolean? = this["19"] as? Boolean

    @SuppressLint("NotifyDataSetChanged")
    private fun fetchOtaInfo(){
        // Uses only the first entry with type 0. Status 0 shows the firmware label with the
        // current version, 1 switches the label to update_upper and keeps the version, and 2 shows
        // the updating text. Any other status, or no matching entry, leaves the row unchanged but
        // still notifies. On failure the row keeps its empty value.
        deviceModel.getOtaInfo(object : IGetOtaInfoCallback {
            override fun onSuccess(upgradeInfoBeans: List<UpgradeInfoBean>?) {
                val ota = upgradeInfoBeans?.firstOrNull { it.type == 0 }
                ota?.let{
                    when(it.upgradeStatus){
                        0-> {
                            updateItem.name = R.string.firmware
                            updateItem.value = it.currentVersion
                        }
                        1-> {
                            updateItem.name = R.string.update_upper
                            updateItem.value = it.currentVersion
                        }
                        2-> {
                            updateItem.name = R.string.firmware
                            updateItem.value = getString(R.string.updating)
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }

            override fun onFailure(code: String?, error: String?) {
                // nothing
            }
        })
    }
    /**
     * Returns null only when "101" is missing or not a String; any String outside the three listed
     * maps to the unknown text, so callers can tell "no data" apart from an unrecognised value.
     */
    private fun Map<String, Any>.resolvePowerModeText() = when {
        this["101"] is String -> when(this["101"] as String){
            "ac_power_on" -> R.string.key_petfeeder_ac_power
            "ac_power_off" -> R.string.key_petfeeder_battery_power
            "no_adapter" -> R.string.key_petfeeder_power_off
            else -> R.string.unknown
        }.let { getString(it) }
        else -> null
    }
}
