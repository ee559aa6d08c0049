/*
 * Renders a string as a QR code bitmap using ZXing: optional hints are collected, the writer
 * produces a bit matrix of the requested size, and each cell becomes one ARGB pixel in either the
 * dark or the light colour.
 */
package com.mivizo.xconfignet.utils

import android.graphics.Bitmap
import android.graphics.Color
import androidx.annotation.ColorInt
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

fun String.toQRCodeBitmap(
    width: Int,
    height: Int,
    characterSet: String? = "UTF-8",
    errorCorrection: String? = "H",
    margin: String? = "2",
    @ColorInt colorBlack: Int = Color.BLACK,
    @ColorInt colorWhite: Int = Color.WHITE,
): Bitmap? {
    // An empty string yields null without attempting an encode.
    if (this.isEmpty()) {
        return null
    }
    if (width < 0 || height < 0) {
        return null
    }

    try {
        // Hints are added below only when non-null and non-empty, otherwise the writer's defaults
        // apply.
        val hints: Hashtable<EncodeHintType?, Any?> =
            Hashtable()

        //设置字符集编码
        if (!characterSet.isNullOrEmpty()) {
            hints[EncodeHintType.CHARACTER_SET] = characterSet
        }

        //设置纠错等级
        if (!errorCorrection.isNullOrEmpty()) {
            hints[EncodeHintType.ERROR_CORRECTION] = errorCorrection
        }

        //设置外围白色边框大小
        if (!margin.isNullOrEmpty()) {
            hints[EncodeHintType.MARGIN] = margin
        }

        //创建
        val matrix = QRCodeWriter().encode(
            this,
            BarcodeFormat.QR_CODE, width, height, hints
        )


        //存储转换后位图像素点位置信息
        val pixels = IntArray(width * height)

        /**
         * 下面这里按照二维码的算法，逐个生成二维码的图片，
         * 两个for循环是图片横列扫描的结果
         */
        for (y in 0 until height) {
            for (x in 0 until width) {
                // A set matrix bit is drawn with colorBlack, stored row-major: with width 100, x 3
                // and y 2 give index 203.
                if (matrix[x, y]) {
                    pixels[y * width + x] = colorBlack
                } else {
                    pixels[y * width + x] = colorWhite
                }
            }
        }

        val bitmap =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        // The stride equals width because pixels holds the rows back to back.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    } catch (e: WriterException) {
        e.printStackTrace()
    }
    return null
}
