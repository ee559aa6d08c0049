// Stand-in for the Tuya SDK (not served here): blocks that publish the value under their key in the arguments they are run with.
package com.tuya.smart.homepage.common.block.common.data

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.tuya.smart.homepage.common.block.base.ObservableBaseLogicBlock

class CommonStringBlock(lifecycleOwner: LifecycleOwner, blockName: String, private val key: String? = null) :
    ObservableBaseLogicBlock<String?>(lifecycleOwner, blockName) {
    override fun run(args: Bundle?) = dispatchDataChange(args?.getString(key))
}

class CommonLongBlock(lifecycleOwner: LifecycleOwner, blockName: String, private val key: String? = null) :
    ObservableBaseLogicBlock<Long>(lifecycleOwner, blockName) {
    override fun run(args: Bundle?) = dispatchDataChange(args?.getLong(key) ?: 0L)
}

class CommonBooleanBlock(lifecycleOwner: LifecycleOwner, blockName: String, private val key: String? = null) :
    ObservableBaseLogicBlock<Boolean>(lifecycleOwner, blockName) {
    override fun run(args: Bundle?) = dispatchDataChange(args?.getBoolean(key) ?: false)
}

class CommonBundleBlock(lifecycleOwner: LifecycleOwner, blockName: String) :
    ObservableBaseLogicBlock<Bundle?>(lifecycleOwner, blockName) {
    override fun run(args: Bundle?) = dispatchDataChange(args)
}
