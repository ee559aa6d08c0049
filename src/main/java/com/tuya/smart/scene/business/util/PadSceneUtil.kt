/*
 * Computes how many scene cards fit across the screen, with different base widths for pads and
 * phones. Both methods share one formula: the available width is the screen width minus twice the
 * P4 theme dimension. Each card takes its benchmark width plus a fixed marginEnd in pixels.
 * getSpanCount prefers minimum widths from UI feature beans and falls back to density-scaled base
 * widths. Every result is clamped to at least 1.
 */
package com.tuya.smart.scene.business.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.tuya.smart.TYThemeUtil
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.base.utils.TYScreenUtils
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uibizcomponents.oneClickGo.bean.OneClickGoItemViewFeatureBean
import com.tuya.smart.uibizcomponents.sceneAutoCard.bean.SceneAutoCardViewFeatureBean
import com.tuya.smart.uibizcomponents.utils.UIConfigUtil
import kotlin.math.roundToInt

object PadSceneUtil {

    /**
     * Returns the display density factor. Callers round it to an Int before scaling, so a density
     * of 2.75 counts as 3.
     */
    private fun getDensity(mContext: Context): Float {
        val metrics = DisplayMetrics()
        val manager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        manager.defaultDisplay.getMetrics(metrics)
        return metrics.density
    }

    fun getRecommendCardSpanCount(mContext: Context, isPad: Boolean): Int {
        val baseWidth = if (isPad) 400 else 300
        val screenWidth = TYScreenUtils.getScreenWidth()
        val padding =
            TYThemeUtil.dp2px(mContext, TyTheme.getDimen("P4")) * 2

        val marginEnd = if (isPad) 20 else 10

        // Adding marginEnd to the numerator accounts for n cards needing only n-1 gaps. Example: a
        // phone with screen 1080, padding 48 and density 3 gives (1080-48+10)/(900+10) = 1042/910
        // = 1 by integer division.
        val spanCount = (screenWidth - padding + marginEnd) /
                (baseWidth * getDensity(mContext).roundToInt() + marginEnd)
        return if (spanCount < 1) 1 else spanCount
    }

    fun getSpanCount(isPad: Boolean, mContext: Context, key: String): Int {
        val oneClickFeatureBean = UIConfigUtil.getFeatureBean(
            "sceneOneClick",
            OneClickGoItemViewFeatureBean::class.java
        )

        val autoCardFeatureBean = UIConfigUtil.getFeatureBean(
            "sceneAuto",
            SceneAutoCardViewFeatureBean::class.java
        )

        val screenWidth = TYScreenUtils.getScreenWidth()
        L.i("SpanResolver", " screenWidth---->>>:${screenWidth}")

        val baseWidth = if (isPad) 220 else 160
        val autoCardBencWidth = if (isPad) 400 else 300

        // Without a feature bean, the fallback is the rounded density times 220 on a pad or 160 on
        // a phone. Both benchmarks are computed on every call, but only one is used.
        val oneClickBenchMark: Int = if (oneClickFeatureBean != null) {
            val minWidth = if (isPad) 
                oneClickFeatureBean.getPadMinWidth(mContext) 
            else oneClickFeatureBean.getMinWidth(mContext)
            L.i("SpanResolver", "$key oneClickBenchMark---->>>:${minWidth}")
            minWidth
        } else {
            getDensity(mContext).roundToInt() * baseWidth
        }

        val autoCardBenchMark: Int = if (autoCardFeatureBean != null) {
            val minWidth = if (isPad) 
                autoCardFeatureBean.getPadMinWidth(mContext) 
            else autoCardFeatureBean.getMinWidth(mContext)
            L.i("SpanResolver", "$key autoCardBenchMark---->>>:${minWidth}")
            minWidth
        } else {
            getDensity(mContext).roundToInt() * autoCardBencWidth
        }

        val padding =
            TYThemeUtil.dp2px(mContext, TyTheme.getDimen("P4")) * 2
        val marginEnd = if (isPad) 20 else 10

        // Only this exact key uses the one-click width. Every other key, including unknown ones,
        // uses the auto card width.
        val spanCount = if ("homepage_scene_one_click_span_count" == key)
            (screenWidth - padding + marginEnd) / (oneClickBenchMark + marginEnd)
        else (screenWidth - padding + marginEnd) / (autoCardBenchMark + marginEnd)

        L.i("SpanResolver", " spanCount---->>>:${spanCount}")
        L.i("SpanResolver", "$key get span count for the first time:${spanCount}, device is pad")
        // Clamping guarantees one column even when the screen is narrower than a single card plus
        // padding.
        return if (spanCount < 1) 1 else spanCount
    }
}
