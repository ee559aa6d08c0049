package com.tuya.smart.uibizcomponents.utils

import androidx.annotation.Dimension
import com.tuya.smart.TYThemeUtil
import com.tuya.smart.api.MicroContext
import com.tuya.smart.theme.TyTheme
import java.util.regex.Pattern

object UIBizComponentUtils {
    @JvmStatic
    @Dimension(unit = Dimension.DP)
    fun calculateDimenExpressionDp(expression: String?): Float {
        // A null expression counts as zero.
        if (expression == null) {
            return 0f;
        }
        // pure value like  "1.2"
        return expression.toFloatOrNull() ?:
        kotlin.run {
            //big expression like "1.2 + small-100.0"
            val matcher = Pattern.compile("([+-]?\\s*[\\w.]+)").matcher(expression)
            var value = 0f
            // Each token is an optional sign, optional spaces, then letters, digits, underscores or dots, so
            // "1.2 + small-100.0" gives "1.2", "+small" and "-100.0". Spaces after a sign are
            // removed so the sign stays with its token.
            while (matcher.find()) {
                val subExpress = runCatching {
                    matcher.group().replace(Regex("\\s+"), "")
                }.getOrNull() ?: continue
                // Numbers, signed or not, are summed as they are; anything else is treated as a
                // theme dimension name.
                val pureFloatValue = subExpress.toFloatOrNull()
                if (pureFloatValue != null) {
                    value += pureFloatValue
                    continue
                }
                value += when {
                    subExpress.startsWith("-") -> {
                        -TyTheme.getDimen(subExpress.substring(1))
                    }
                    subExpress.startsWith("+") -> {
                        TyTheme.getDimen(subExpress.substring(1))
                    }
                    else -> {
                        TyTheme.getDimen(subExpress)
                    }
                }
            }
            //返回当前表达式的值
            value
        }

    }

    @JvmStatic
    @Dimension(unit = Dimension.PX)
    fun calculateDimenExpressionPixel(expression: String?): Float {
        val calculateDimenExpressionDp = calculateDimenExpressionDp(expression)
        // The dp sum is converted to pixels using the application context.
        return TYThemeUtil.dp2px(MicroContext.getApplication(), calculateDimenExpressionDp).toFloat()
    }
}
