/*
 * A home-screen device card view that copies each property assignment straight into its sub-views:
 * image, name, room, sensor status, wake/switch icon, arrow, group icon and divider. Most setters
 * store the value and then call one of three refresh routines. updateRoomName sets the room text
 * and visibility and then calls updateSensorStatus, which shows the divider only next to a visible
 * room name. updateSwitchIcon picks the switch icon, colour and click listener, and
 * Bluetooth-offline takes priority over the others. Colours, iconfont style and minimum width come
 * from a lazily loaded feature bean, which onPreDraw uses to widen the card.
 */
package com.tuya.smart.uibizcomponents.home.devicecard

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.TouchDelegate
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.tuya.smart.TYThemeUtil
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.theme.util.AppUtil
import com.tuya.smart.uibizcomponents.TYUiBizThemeConfig
import com.tuya.smart.uibizcomponents.basecontainer.UIBizCmpBaseContainer
import com.tuya.smart.uibizcomponents.basecontainer.annotation.SubComponent
import com.tuya.smart.uibizcomponents.home.devicecard.api.ITYHomeDeviceCard
import com.tuya.smart.uibizcomponents.home.devicecard.constants.TYHomeDeviceCardSensorStatusType
import com.tuya.smart.uibizcomponents.home.devicecard.feature.HomeDeviceCardFeatureBean
import com.tuya.smart.uibizcomponents.iconfonts.setIconfont
import com.tuya.smart.uibizcomponents.utils.UIConfigUtil
import com.tuya.smart.utils.TYColorUtils
import com.tuya.smart.widget.TYSimpleDraweeView
import com.tuya.smart.widget.TYTextView
import java.io.IOException

/**
 * 首页垂直卡片(设备卡片)
 */
class TYHomeDeviceCard @JvmOverloads @Throws(IOException::class) constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : UIBizCmpBaseContainer(context, attrs, defStyleAttr), ITYHomeDeviceCard {
    /**
     * Every use of these sub-view fields goes through ?., so a null sub-view turns its setter into
     * a no-op while the property still keeps its value.
     */
    @SubComponent(key = "A")
    internal var deviceImageView: TYSimpleDraweeView? = null//设备图片
    @SubComponent(key = "C")
    internal var deviceNameView: TYTextView? = null//设备名称
    @SubComponent(key = "E")
    internal var roomNameView: TYTextView? = null//房间名称
    @SubComponent(key = "F")
    internal var statusView: TYTextView? = null//传感器状态
    @SubComponent(key = "B")
    internal var switchView: TYTextView? = null//唤醒设备图标
    @SubComponent(key = "G")
    internal var functionArrowView: TYTextView? = null//功能箭头
    @SubComponent(key = "D")
    internal var groupIconView: TYTextView? = null//群组
    @SubComponent(key = "H")
    internal var dividerView: TYTextView? = null//竖线分割符

    /**
     * Looked up once by the component name "homeDeviceCard". A null bean gives a null iconfont
     * style and a minimum width of 0 in onPreDraw.
     */
    val featureBean: HomeDeviceCardFeatureBean? by lazy {
        UIConfigUtil.getFeatureBean(
            componentName,
            HomeDeviceCardFeatureBean::class.java
        )
    }
    /**
     * Setters read this cached style, while init reads featureBean?.iconfontStyle directly; both
     * resolve to the same value.
     */
    private val featureIconfontStyle: String? by lazy {
        featureBean?.iconfontStyle
    }

    /**
     * The private setter re-renders the status line, so assigning sensorStatusType recolours it at
     * once. The default matches the NORMAL fallback colour.
     */
    var sensorStatusColor: Int = TyTheme.B3().n3
        private set(value) {
            field = value
            updateSensorStatus()
        }

    override fun getComponentName(): String = "homeDeviceCard"

    @DrawableRes
    override var deviceIconResId: Int = 0
        /**
         * 设备图片id
         */
        set(value) {
            field = value
            deviceImageView?.setActualImageResource(value)
        }

    override var deviceIconUri: String? = null
        /**
         * 设备图片URL
         */
        set(value) {
            field = value;
            deviceImageView?.setImageURI(value)
        }

    override var deviceName: CharSequence? = ""
        /**
         * 设备名称
         */
        set(value) {
            field = value
            deviceNameView?.setText(value)
        }

    override var roomName: CharSequence? = ""
        /**
         * 房间名称(用于区分设备)
         */
        set(value) {
            // Goes through updateRoomName, which also refreshes the status line because the
            // divider depends on whether the room name is visible.
            field = value
            updateRoomName()
        }

    override var isShowRoomName: Boolean = true
        /**
         * 是否显示房间名称
         */
        set(value) {
            field = value
            updateRoomName()
        }

    @Throws(IOException::class)
    private fun showDividerView(show: Boolean) {
        // When true, the divider iconfont is applied again. When false, only the glyph text is
        // blanked and the view's visibility is left alone.
        if (show) dividerView?.let {
            setIconfont(
                it,
                featureIconfontStyle,
                "home_card_line_IC1_N6"
            )
        } else {
            dividerView?.text = ""
        }
    }

    /**
     * 是否显示群组图标
     */
    override var isGroup: Boolean = false
        set(value) {
            field = value
            if (value) groupIconView?.visibility = View.VISIBLE else groupIconView?.visibility =
                View.GONE
        }
    override var onSwitchClickListener: OnClickListener? = null
        /**
         * 唤醒设备图标点击监听
         */
        @Throws(IOException::class)
        set(value) {
            // The listener is attached only inside updateSwitchIcon, on the path where the switch
            // is visible and the device is not Bluetooth-offline.
            field = value
            updateSwitchIcon()
        }

    override var showSwitchButton: Boolean = false
        /**
         * 是否展示唤醒设备图标
         */
        @Throws(IOException::class)
        set(value) {
            field = value
            updateSwitchIcon()
        }

    override var isSwitchOn: Boolean = false
        /**
         * 设备开关是否开启(只能用于开关设备)
         */
        @Throws(IOException::class)
        set(value) {
            field = value
            updateSwitchIcon()
        }

    override var isBleOffline: Boolean = false
        /**
         * 设备是否蓝牙离线
         */
        @Throws(IOException::class)
        set(value) {
            // Offline overrides both areas: the switch shows the Bluetooth icon with no listener,
            // and the status text is cleared with the divider hidden.
            field = value
            updateSwitchIcon()
            updateSensorStatus()
        }

    override var onFunctionArrowClickListener: OnClickListener? = null
        /**
         * 功能箭头点击监听器
         */
        set(value) {
            field = value
            // Setting a non-null listener also makes the arrow clickable. Its touch area is
            // widened in init.
            functionArrowView?.setOnClickListener(field)
        }

    override var showFunctionArrow: Boolean = false
        /**
         * 是否展示功能箭头
         */
        set(value) {
            field = value
            if (value) functionArrowView?.visibility = View.VISIBLE else functionArrowView?.visibility =
                View.GONE
        }

    override var sensorStatusInfo: CharSequence? = ""
        /**
         * 传感器状态信息
         */
        set(value) {
            field = value
            updateSensorStatus()
        }

    override var sensorStatusType: TYHomeDeviceCardSensorStatusType =
        TYHomeDeviceCardSensorStatusType.NORMAL
        /**
         * 传感器状态类型
         */
        set(value) {
            field = value

            // WARNING and OFFLINE share one fixed colour, ALERT uses the theme colour m2, and
            // NORMAL or any other value uses the theme n3. This assignment goes through the
            // sensorStatusColor setter, which redraws the status.
            sensorStatusColor = when (value) {
                TYHomeDeviceCardSensorStatusType.WARNING -> Color.parseColor("#FFA000")
                TYHomeDeviceCardSensorStatusType.ALERT -> TyTheme.m2
                TYHomeDeviceCardSensorStatusType.OFFLINE -> Color.parseColor("#FFA000")
                else -> TyTheme.B3().n3
            }
        }

    override var sensorStatusTypeface: Typeface? = Typeface.DEFAULT
        /**
         * 传感器状态文案字体
         */
        set(value) {
            field = value
            updateSensorStatus()
        }

    override var placeholder: Int = 0
        /**
         * 占位图
         */
        set(value) {
            field = value

            // An id that cannot be resolved, such as the default 0, throws here and becomes null.
            // Null clears both images.
            val drawable: Drawable? = try {
                ContextCompat.getDrawable(context, value)
            } catch (e: Exception) {
                null
            }
            // The same drawable serves as placeholder and failure image, so a failed load looks
            // the same as a pending one.
            deviceImageView?.hierarchy?.setPlaceholderImage(drawable)
            deviceImageView?.hierarchy?.setFailureImage(drawable)
        }

    init {
        TYUiBizThemeConfig.themeBind(this)

        val iconfontStyle = featureBean?.iconfontStyle
        /**
         * IconFont
         */
        switchView?.visibility = View.GONE
        functionArrowView?.let {
            setIconfont(
                it,
                iconfontStyle,
                "home_card_down_s_IC1_N6"
            )
            // The arrow starts hidden until showFunctionArrow is set to true.
            it.visibility = View.GONE
        }
        groupIconView?.let {
            val height1 = it.layoutParams.height

            val layoutParams = it.layoutParams
            // Makes the icon square from a fixed height. For example, a height of 20px gives a
            // width of 20px. MATCH_PARENT and WRAP_CONTENT are negative, so such views keep their
            // width.
            if (height1 > 0) {
                layoutParams.width = height1
            }
            // Assigning the params back makes the view re-layout with the new width.
            it.layoutParams = layoutParams
        }
        groupIconView?.let {
            setIconfont(
                it,
                iconfontStyle,
                "home_card_group_IC1_N6"
            )
            it.visibility = View.GONE
        }

        dividerView?.let {
            val layoutParams = it.layoutParams
            val height1 = layoutParams.height
            if (height1 > 0) layoutParams.width = height1
            it.layoutParams = layoutParams
        }

        dividerView?.let {
            setIconfont(
                it,
                iconfontStyle,
                "home_card_line_IC1_N6"
            )
            // The divider starts hidden; updateSensorStatus decides later whether it is shown.
            it.visibility = View.GONE
        }

        statusView?.gravity = Gravity.CENTER_VERTICAL

        // From here, onPreDraw runs before each draw of the view tree and applies the minimum
        // width.
        viewTreeObserver.addOnPreDrawListener(this)

        // 扩大功能箭头的点击区域
        val dp2px = TYThemeUtil.dp2px(context, 11f)
        val arrow = functionArrowView;
        if (arrow != null) {
            val parent = arrow.parent;
            if (parent != null) {
                // The parent is captured once here, so no delegate is installed if the arrow had
                // no parent during init. Each layout of the arrow rebuilds the touch rect from its
                // bounds in parent coordinates, expanded by 11dp on every side. For example, at 3x
                // density the arrow spanning 100..124 becomes 67..157. A parent holds only one
                // delegate, so each call replaces the previous one.
                arrow.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
                    val padding = dp2px
                    val viewTouchDelegate =
                        TouchDelegate(
                            Rect(left - padding, top - padding, right + padding, bottom + padding),
                            arrow
                        )

                    (parent as View).setTouchDelegate(viewTouchDelegate)
                }
            }
        }
    }

    /**
     * Update room name
     */
    private fun updateRoomName() {

        // The text is set even when the view will be hidden, so it is already current once the
        // view is shown again.
        roomNameView?.text = roomName

        // TextUtils.isEmpty treats null and "" alike, so either value hides the view.
        if (!isShowRoomName || TextUtils.isEmpty(roomName)) {
            roomNameView?.visibility = View.GONE
        } else {
            roomNameView?.visibility = View.VISIBLE
        }
        // The divider's visibility depends on the room view's visibility decided just above.
        updateSensorStatus()
    }

    /**
     * Update sensor status
     */
    private fun updateSensorStatus() {
        // Only the text is blanked; statusView stays visible and keeps its last colour and
        // typeface.
        if (TextUtils.isEmpty(sensorStatusInfo) || isBleOffline) {
            dividerView?.visibility = View.GONE
            statusView?.text = ""
        } else {

            // The divider separates the room name from the status, so it appears only when both
            // are present.
            if (roomNameView?.visibility == View.VISIBLE)
                dividerView?.visibility = View.VISIBLE
            else
                dividerView?.visibility = View.GONE

            statusView?.setTextColor(sensorStatusColor)
            statusView?.text = sensorStatusInfo
            statusView?.typeface = sensorStatusTypeface
        }
    }

    /**
     * Update switch icon
     */
    @Throws(IOException::class)
    private fun updateSwitchIcon() {
        // Priority order: Bluetooth-offline, then a hidden switch, then the on or off icon.
        if (isBleOffline) {
            switchView?.let {
                setIconfont(
                    it,
                    featureIconfontStyle,
                    "home_card_bluetooth_IC5_N6"
                )
            }
            switchView?.setTextColor(TYColorUtils.getColor(featureBean?.bleOfflineColor))
            // Removes any listener, so tapping the offline icon does nothing.
            switchView?.setOnClickListener(null)
            switchView?.visibility = View.VISIBLE
            return
        }

        // Returns before the listener is reassigned, so a listener set earlier stays on the hidden
        // view.
        if (!showSwitchButton) {
            switchView?.visibility = View.GONE
            return
        }

        if (isSwitchOn) {
            // 如果开关时开
            switchView?.let {
                setIconfont(
                    it,
                    featureIconfontStyle,
                    "home_card_switch_on_IC5_M3"
                )
            }
            switchView?.setTextColor(TYColorUtils.getColor(featureBean?.switchOpenColor))
        } else {
            // 如果开关时关
            switchView?.let {
                setIconfont(
                    it,
                    featureIconfontStyle,
                    "home_card_switch_off_IC5_N6"
                )
            }
            switchView?.setTextColor(TYColorUtils.getColor(featureBean?.switchCloseColor))
        }

        // Both the on and off states share the same listener; the view is shown only after it is
        // fully styled.
        switchView?.setOnClickListener(onSwitchClickListener)
        switchView?.visibility = View.VISIBLE
    }

    override fun onPreDraw(): Boolean {
        // On a pad, padMinWidth is used and falls back to minWidth when null; otherwise minWidth
        // is used. A missing value means 0, which changes nothing. For example, 100dp at density 2
        // gives 200px.
        val dp2px: Int = featureBean?.let {
            TYThemeUtil.dp2px(
                context, (if (AppUtil.isPad()) it.padMinWidth ?: it.minWidth else it.minWidth) ?: 0
            )
        } ?: 0

        // The card only grows: with a measured width of 180 and a minimum of 200px, the width
        // becomes 200. A card that is already wider is never shrunk.
        if (dp2px > measuredWidth) {
            val layoutParams = layoutParams
            layoutParams.width = dp2px
            setLayoutParams(layoutParams)
        }
        return super.onPreDraw()
    }
}
