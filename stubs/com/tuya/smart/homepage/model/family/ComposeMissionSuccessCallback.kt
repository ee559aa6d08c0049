// Stand-in for the Tuya SDK (not served here): told when all the parts of a composed home request succeeded.
package com.tuya.smart.homepage.model.family
import com.tuya.smart.homepage.model.family.bean.HomeComplexBean

interface ComposeMissionSuccessCallback {
    fun onSuccess(bean: HomeComplexBean)
}
