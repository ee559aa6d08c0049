/*
 * Decides whether to show a rating prompt for a user, using per-uid flag and time values in
 * BasisData. Each of these values is read and written under the same fixed key string.
 * recordRatePrompt should run after the prompt is shown, so the next check can see today's time.
 */
package com.dorbevo.home.util

import com.dorbevo.common.kv.BasisData
import com.dorbevo.common.utils.log.DorbevoLog
import com.dorbevo.common.utils.time.DateTimeUtil

object GooglePlayRateUtil {

    /**
     * Both branches end in the same quarter-start check. An earlier prompt only adds one rule: a
     * prompt stored for today blocks another one.
     */
    fun shouldShowRate(uid : String) : Boolean {
        DorbevoLog.debugCaller("-->> debug GooglePlayRateUtil 001")
        if (BasisData.getInstance().isGooglePlayRate(uid,"2.2.31")) {
            DorbevoLog.debugCaller("-->> debug GooglePlayRateUtil 02 ")
            if (isSameDay(BasisData.getInstance().getGooglePlayRateTime(uid,"2.2.31"))) {
                DorbevoLog.debugCaller("-->> debug GooglePlayRateUtil 04 ")
                return false // 同一天不弹
            }

            if(isPromptAllowed()){
                DorbevoLog.debugCaller("-->> debug GooglePlayRateUtil 03 ")
                return true
            }
            DorbevoLog.debugCaller("-->> debug GooglePlayRateUtil 04 ")
            return false
        }

        if (isPromptAllowed()) {
            DorbevoLog.debugCaller("-->> debug GooglePlayRateUtil 05")
            return true
        }
        DorbevoLog.debugCaller("-->> debug GooglePlayRateUtil 06")
        return false
    }

    // 记录弹窗状态
    fun recordRatePrompt(uid : String) {
        // Both the flag and the time must be written, because shouldShowRate reads the time only
        // when the flag is set.
        BasisData.getInstance().setGooglePlayRate(uid,"2.2.31",true)
        BasisData.getInstance().setGooglePlayRateTime(uid,"2.2.31",System.currentTimeMillis())
    }

    // 判断是否同一天
    private fun isSameDay(time : Long) : Boolean {
        return  DateTimeUtil.isSameDay(time)
    }

    // 判断是否满 30 天
    private fun isPastInterval(timeStr : Long) : Boolean {
        return  DateTimeUtil.isRegisteredOver30Days(timeStr)
    }

    // 判断是否为每季度首天
    private fun isPromptAllowed() : Boolean {
        return DateTimeUtil.isFirstDayOfQuarter()
    }
    // 判断注册时间是否已满 30 天
    fun isRatedRecently(uid : String) : Boolean {
        // Returns the registration-age check on the stored register time, not anything about past
        // prompts.
        return  isPastInterval(BasisData.getInstance().getRegisterTime(uid))
    }

}
