/*
 * Performs page navigation for the middle-service calls by working on longan's activityList.
 * pushView starts a new activity from a class name. popToView and rootView finish activities from
 * the end of the list and return a map holding a result flag. hasActivity is checked before
 * finishAbove because finishAbove finishes every entry when the name is absent. Both finish
 * helpers loop over a reversed copy, from the last entry toward the first.
 */
package com.mivizo.yruibusiness

import android.content.Intent
import com.mivizo.base.middleservice.YRMiddleService
import com.mivizo.base.middleservice.YRMiddleServiceResponse
import com.dylanc.longan.activityList
import com.dylanc.longan.topActivity
import java.io.Serializable

object YRUIBussinessManger {

    /**
     * 是否存在指定页面
     */
    fun hasActivity(activityName: String?): Boolean {
        activityList.forEach {
            if (it.javaClass.name == activityName) {
                return true
            }
        }
        return false
    }


    /**
     * 关闭指定位置之上的界面
     */
    fun finishAbove(activityName: String?) {
        // The loop stops at the last entry whose class matches, so that activity and everything
        // before it stay open; for example, [A, B, C] with B finishes only C.
        val list = activityList.reversed()
        list.forEach {
            if (it.javaClass.name == activityName) {
                return
            }
            it.finish()
        }
    }


    /**
     * 关闭记录的所有界面(只保留基础界面)
     */
    fun finishAllExceptRoot() {
        val list = activityList.reversed()
        list.forEach {
            // Compared with the current first entry on each step, so only that activity is left
            // unfinished; an empty list skips the loop and never calls first().
            if (it == activityList.first()) {
                return
            }
            it.finish()
        }
    }

    /**
     * 关闭指定位置之上的界面, 到vc指定的页面
     */
    fun popToView(parameters: Map<String?, Any?>?): HashMap<String, Any?> {
        // A null map or a missing vc gives null, which hasActivity never matches, so result is
        // false and nothing is finished.
        val className = parameters?.get("vc")?.toString()
        val exist = hasActivity(className)
        if (exist) {
            finishAbove(className)
        }

        val data = HashMap<String, Any?>()
        data["result"] = exist
        return data
    }


    /**
     * 打开vc指定的页面, parames作为参数传入
     */
    fun pushView(parameters: Map<String?, Any?>?): YRMiddleServiceResponse<*> {
        val pm = parameters?.get("parames")
        val vc = parameters?.get("vc")?.toString()
        // An empty or missing vc is rejected before Class.forName is tried.
        if (vc.isNullOrEmpty()){
            return YRMiddleService.errorParametersResponse(" vc is null !!")
        }
        // An unknown class name makes Class.forName throw, and startActivity may also throw; the
        // catch turns either into a parameters error carrying the exception message.
        try {
            val intent = Intent(topActivity, Class.forName(vc))
            if (pm != null) {
                // Only Serializable values can go into the intent extra; a non-null value of any
                // other type returns an error before anything is started.
                if (pm is Serializable){
                    intent.putExtra("parames",pm)
                } else {
                    return YRMiddleService.errorParametersResponse("parames is not Serializable, please check change to  map!")
                }
            }
            topActivity.startActivity(intent)
        }catch (e: Exception){
            e.printStackTrace()
            return YRMiddleService.errorParametersResponse(e.message)
        }

        return YRMiddleService.okResponse(null)
    }


    /**
     * 返回到根页面
     */
    fun rootView(): HashMap<String, Any?> {
        finishAllExceptRoot()
        val data = HashMap<String, Any?>()
        data["result"] = true
        return data
    }


}
