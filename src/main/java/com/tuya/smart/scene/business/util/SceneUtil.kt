/*
 * Builds rounded-corner icon bitmaps, keeps them in an in-memory LRU cache, makes white
 * silhouettes of bitmaps, and routes scene create and edit requests for actions and conditions to
 * the matching screen. getBitmap looks in the shared cache using a key built from color, source
 * hash, size and radius. On a miss it calls roundBitmapByShader and stores the result. The launch
 * methods dispatch on an action executor string or a numeric condition type, and nothing opens
 * when a MicroServiceUtil service lookup returns null. The edit paths first check the device or
 * group through DeviceUtil, then show a toast or stop instead of opening a screen when the target
 * is removed, empty, missing or an offline ZigBee sub-device.
 */
package com.tuya.smart.scene.business.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.Shader
import android.util.LruCache
import androidx.activity.result.ActivityResultLauncher
import com.tuya.smart.scene.business.R
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.constant.pushTypeArray
import com.tuya.smart.scene.model.constant.SceneType
import kotlin.math.max

object SceneUtil {
    /**
     * Maximum heap the runtime may use, in kilobytes, so it matches the kilobyte units that sizeOf
     * returns.
     */
    private val maxMemory: Int = (Runtime.getRuntime().maxMemory() / 1024).toInt()
    /**
     * One eighth of the heap, but at least 4096 KB: a 256 MB heap gives 262144 / 8 = 32768 KB,
     * while a 16 MB heap gives 2048, which is raised to 4096.
     */
    private val cacheSize = max(maxMemory / 8, 4096)

    /**
     * Shared by every getBitmap call; once the summed entry sizes exceed cacheSize, the least
     * recently used entries are evicted.
     */
    private val mLruCache: LruCache<String, Bitmap> =
        object : LruCache<String, Bitmap>(cacheSize) {
            // Entries are weighed in kilobytes, so a 96x96 ARGB_8888 bitmap (36864 bytes) counts
            // as 36 against cacheSize.
            override fun sizeOf(
                key: String,
                bitmap: Bitmap
            ): Int {
                //重写此方法来衡量每张图片的大小，默认返回图片数量
                return bitmap.byteCount / 1024
            }
        }

    /**
     * Functional description:
     * Create a closed image and pass in the source image.
     *
     * @param outWidth  图片宽度
     * @param outHeight 图片高度
     * @param radius    圆角半径
     * @param colorCover 背景颜色值
     * @param fontBitmap 展示图
     * @return 圆角背景上绘制展示图后的 Bitmap
     */
    private fun roundBitmapByShader(
        outWidth: Int,
        outHeight: Int,
        radius: Int,
        colorCover: Int,
        fontBitmap: Bitmap?
    ): Bitmap? {
        // A null source yields null before any bitmap is allocated.
        if (fontBitmap == null) {
            return null
        }
        val backgroundBmp =
            Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        // The background is a solid colorCover fill used as the paint's shader, so drawRoundRect
        // paints that color only inside the rounded shape and leaves the corners transparent.
        backgroundBmp.eraseColor(colorCover)
        val bitmapShader =
            BitmapShader(backgroundBmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val bitmap = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.shader = bitmapShader
        val rect = RectF(0f, 0f, outWidth.toFloat(), outHeight.toFloat())
        // The same radius is used for the x and y corner radii.
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        val showRect = RectF()
        // The source is inset 15% on every side; for outWidth 100 it is drawn from 15 to 85, a
        // centered 70-pixel area.
        showRect.left = outWidth * 0.15f
        showRect.top = outHeight * 0.15f
        showRect.right = outWidth * 0.85f
        showRect.bottom = outHeight * 0.85f
        // With a null source rect the whole fontBitmap is stretched to fill showRect, so its
        // aspect ratio changes unless it is already square like the output.
        canvas.drawBitmap(
            fontBitmap,
            null,
            showRect,
            null
        )
        return bitmap
    }

    /**
     * The cache key is built from coverColor, fontBitmap.hashCode(), dstSize and radius. A cached
     * bitmap is returned as is.
     */
    fun getBitmap(dstSize: Int, radius: Int, coverColor: Int, fontBitmap: Bitmap?): Bitmap? {
        fontBitmap ?: return null
        var resultBitmap: Bitmap?
        val key = "$coverColor${fontBitmap.hashCode()}_${dstSize}_$radius"
        mLruCache[key].let {
            resultBitmap = it
        }
        if (resultBitmap != null) {
            return resultBitmap
        }
        // On a miss the output is square, with dstSize used for both width and height.
        resultBitmap = roundBitmapByShader(dstSize, dstSize, radius, coverColor, fontBitmap)
        resultBitmap?.let {
            mLruCache.put(key, it)
        }
        return resultBitmap
    }

    /**
     * SRC_ATOP with white keeps each pixel's alpha but replaces its color, producing a white
     * silhouette of the same size in a new bitmap; the source is not changed and the result is not
     * cached.
     */
    fun getBitmapWithColorFilter(source: Bitmap): Bitmap {
        val dest: Bitmap = Bitmap.createBitmap(
            source.width,
            source.height,
            Bitmap.Config.ARGB_8888
        )
        val paint = Paint()
        paint.isAntiAlias = true
        paint.colorFilter = PorterDuffColorFilter(
            Color.WHITE,
            PorterDuff.Mode.SRC_ATOP
        )

        Canvas(dest).drawBitmap(source, 0f, 0f, paint)

        return dest
    }

    /**
     * Unknown actionType values do nothing. resultLauncher is forwarded to all four screens, but
     * gwId is forwarded only for "dpIssue".
     */
    fun launchCreateAction(
        actionType: String,
        context: Context,
        gwId: String? = null,
        resultLauncher: ActivityResultLauncher<Intent>? = null,
    ) {
        when (actionType) {
            // 创建规则触发
            "ruleTrigger" ->
                MicroServiceUtil.getActionService()
                    ?.launchLinkageTypeListActivity(context, resultLauncher)

            "delay" ->
                MicroServiceUtil.getActionService()
                    ?.launchDelayActivity(context, resultLauncher = resultLauncher)

            "appPushTrigger" ->
                MicroServiceUtil.getActionService()
                    ?.launchMessagePushActivity(context, resultLauncher)
            // 下发指令
            "dpIssue",
                -> {
                MicroServiceUtil.getDeviceService()?.launchDeviceChooseActivity(
                    context, gwId = gwId, resultLauncher = resultLauncher
                )
            }
            else -> {}
        }
    }

    /**
     * Types 1 and 11 both open the device chooser and forward conditionType to it. Any type not
     * listed does nothing.
     */
    fun launchCreateCondition(conditionType: Int, context: Context) {
        when (conditionType) {
            // 设备条件
            1 ->
                MicroServiceUtil.getDeviceService()?.launchDeviceChooseActivity(
                    context,
                    conditionType
                )
            // 天气
            3 ->
                MicroServiceUtil.getConditionService()?.launchWeatherListActivity(context)
            // 定时
            6 ->
                MicroServiceUtil.getConditionService()?.launchTimerActivity(context)
            // 地理围栏
            10 ->
                MicroServiceUtil.getConditionService()?.launchGeofencingModeActivity(context)

            11 ->
                MicroServiceUtil.getDeviceService()?.launchDeviceChooseActivity(
                    context,
                    conditionType
                )
            else -> {}
        }
    }


    /**
     * Branches are tested in order, so an executor matched by an earlier literal never reaches the
     * pushTypeArray check. Anything unmatched falls through to the device or group path.
     */
    fun launchEditAction(action: SceneAction, context: Context, index: Int) {
        when {
            "ruleTrigger" == action.actionExecutor -> {
                // "ruleTrigger" picks among manual scenes, while "ruleEnable" and "ruleDisable"
                // pick among automations.
                MicroServiceUtil.getActionService()?.launchChooseLinkageActivity(
                    context,
                    SceneType.SCENE_TYPE_MANUAL
                )
            }

            "ruleEnable" == action.actionExecutor ||
                    "ruleDisable" == action.actionExecutor ->
                MicroServiceUtil.getActionService()?.launchChooseLinkageActivity(
                    context,
                    SceneType.SCENE_TYPE_AUTOMATION
                )

            pushTypeArray.contains(action.actionExecutor) -> {
                MicroServiceUtil.getActionService()?.launchMessagePushActivity(context)
            }

            "delay" == action.actionExecutor -> {
                MicroServiceUtil.getActionService()
                    ?.launchDelayActivity(context, index)
            }

            "irIssueVii" == action.actionExecutor -> {
                // The panel opens only when entityId is set, DeviceUtil finds the device and
                // context is an Activity; otherwise nothing happens and no message is shown.
                if (action.entityId != null) {
                    DeviceUtil.getDevice(action.entityId)?.let {
                        if (context is Activity) {
                            DeviceUtil.launchPanel(
                                context,
                                action.entityId,
                                action = action,
                                index = index
                            )
                        }
                    }
                }
            }

            else -> {
                // A removed device gets a toast and no edit screen.
                if (action.isDevDelMark) {
                    UIUtil.showToast(
                        context,
                        context.getString(R.string.ty_scene_device_remove_tip)
                    )
                    return
                }
                // judgementDevice is true only when the target can be edited; a lookup that finds
                // nothing returns from the method without a message.
                val judgementDevice = if (action.actionExecutor ==
                    "deviceGroupDpIssue"
                ) {
                    // The group id is taken from entityId as a Long, and a null entityId becomes
                    // 0L.
                    DeviceUtil.getGroupDevice(
                        action.entityId?.toLong() ?: 0L
                    )?.let {
                        // A group with at least one device passes; zero or negative counts show
                        // group_no_device and yield false.
                        if (!(it.deviceNum <= 0)) {
                            return@let true
                        }
                        UIUtil.showToast(context, context.getString(R.string.group_no_device))
                        false
                    } ?: return
                } else {
                    DeviceUtil.getDevice(
                        action.entityId ?: ""
                    )?.let {
                        // Only ZigBee sub-devices must be online; every other device passes
                        // regardless of its state.
                        if (it.isZigBeeSubDev) {
                            if (it.isOnline) {
                                return@let true
                            }
                            UIUtil.showToast(context, context.getString(R.string.scene_zigbee_offline))
                            false
                        } else {
                            return@let true
                        }
                    } ?: return
                }
                if (judgementDevice) {
                    // index and the action itself are passed so the detail screen edits that entry
                    // in place.
                    MicroServiceUtil.getDeviceService()
                        ?.launchDeviceActionDetailActivity(context, index, action)
                }
            }
        }
    }

    /**
     * A null ConditionService makes each typed branch return without opening anything. Types 3 and
     * 16 both open weather detail with the condition's entitySubIds.
     */
    fun launchEditCondition(condition: SceneCondition, context: Context, index: Int) {
        when (condition.entityType) {
            // 定时
            6 ->
                MicroServiceUtil.getConditionService()
                    ?.launchTimerActivity(context, index) ?: return
            // 天气
            3, 16 ->
                MicroServiceUtil.getConditionService()
                    ?.launchWeatherDetailActivity(
                        context, condition.entitySubIds, index
                    ) ?: return
            // 地理围栏
            10 ->
                MicroServiceUtil.getConditionService()
                    ?.launchGeofencingModeActivity(context, index) ?: return
            11 ->
                MicroServiceUtil.getConditionService()?.also {
                    it.launchLockMemberActivity(
                        context, index = index
                    )
                } ?: return
            // 这些条件类型没有编辑页
            99, 9, 23 -> return
            else -> {
                // Every type not matched above is treated as a device condition.
                if (condition.isDevDelMark) {
                    UIUtil.showToast(
                        context,
                        context.getString(R.string.ty_scene_device_remove_tip)
                    )
                    return
                }
                // A null entityId is looked up as an empty string. If no device is found the
                // method returns silently; otherwise the detail screen opens with only the index.
                DeviceUtil.getDevice(
                    condition.entityId ?: ""
                )?.let {
                    MicroServiceUtil.getDeviceService()
                        ?.launchDeviceConditionDetailActivity(context, index) ?: return
                } ?: return
            }
        }
    }
}
