/*
 * Reads and sets one audio stream's volume as percentages of that stream's maximum level from
 * AudioManager. getVolumeInfo turns the raw levels into 0–100 floats, and setVolume turns a
 * percent back into an integer level. Errors become an empty map, 0f or false instead of
 * exceptions.
 */
package com.braderix.yrnative.utils

import android.content.Context
import android.media.AudioManager
import android.os.Build

object PhoneAudioUtil {

    // 获取当前音量信息
    fun getVolumeInfo(context: Context, streamType: Int = AudioManager.STREAM_MUSIC): Map<String, Float> {
        val volumeMap = mutableMapOf<String, Float>()
        try {
            // Without an AudioManager this is 0f, and calculateVolumePercent then yields 0f.
            val max : Float = getMaxVolume(context, streamType)
            val audioManager = getAudioManager(context)
            audioManager?.let {
                // 当前音量百分比 (0-100)
                val current = audioManager.getStreamVolume(streamType)
                // For example, level 7 of a maximum of 15 gives about 46.67.
                volumeMap["currentVolume"] = calculateVolumePercent(current, max.toInt())
                // 最大音量 固定为100
                volumeMap["maxVolume"] =  100f
                // 最小音量百分比，低于 Android P 时为0
                val minVolumePercent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // getStreamMinVolume exists only from API 28 (P).
                    calculateVolumePercent(audioManager.getStreamMinVolume(streamType), max.toInt())
                } else 0f

                volumeMap["minVolume"] = minVolumePercent
            }
        } catch (e: Exception) {
        }
        // Empty when there is no AudioManager or any step throws.
        return volumeMap
    }

    // 设置音量
    /**
     * 设置手机音量（百分比形式）
     * - volumePercent: 目标音量百分比 (0-100)
     * - streamType: 音频流类型 (默认为音乐流)
     * - flags: 音量变化标志 (默认为0，可设为 AudioManager.FLAG_SHOW_UI 显示系统UI)
     * @return Boolean: 是否设置成功
     */
    fun setVolume(
        context: Context,
        volumePercent: Int, // 0-100
        streamType: Int = AudioManager.STREAM_MUSIC,
        flags: Int = 0
    ): Boolean {
        getAudioManager(context) ?: return false

        val maxVolume = getMaxVolume(context, streamType)
        // Returns false for a percent outside 0..100 or a stream whose maximum is 0.
        if (volumePercent < 0 || maxVolume <= 0 || volumePercent > 100 ) return false

        // 确保百分比在有效范围内
        val validPercent = when {
            volumePercent > 100 -> 100
            else -> volumePercent
        }

        // 计算实际音量级别
        val realVolume = (validPercent / 100.0f * maxVolume).toInt()

        return try {
            // 设置音量
            getAudioManager(context)?.setStreamVolume(streamType, realVolume, flags)
            // Here success only means that no exception was thrown.
            true
        } catch (e: Exception) {
            false
        }
    }

    // 计算音量百分比
    private fun calculateVolumePercent(volume: Int, maxVolume: Int): Float {
        // A zero maximum or an out-of-range level gives 0f, so no division by zero happens.
        return if (volume >= 0 && maxVolume > 0 && volume <= maxVolume) {
            (volume.toFloat() / maxVolume.toFloat()) * 100
        } else 0f
    }

    fun getAudioManager(context: Context): AudioManager? {
        return try {
            context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        } catch (e: Exception) {
            null
        }
    }

    fun getMaxVolume(context: Context, streamType: Int): Float {
        return try {
            // 0f when the service is unavailable.
            getAudioManager(context)?.getStreamMaxVolume(streamType)?.toFloat() ?: 0f
        } catch (e: Exception) {
            0f
        }
    }
}
