// Stand-in for the Tuya SDK (not served here): the home page's logic bus: named blocks that run on request, and the data they publish.
package com.tuya.smart.homepage.api

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tuya.smart.homepage.common.block.base.ObservableBaseLogicBlock

abstract class AbsHomeCommonLogicService {
    private val blocks = LinkedHashMap<String, BaseLogicBlock>()
    private val autoStart = LinkedHashSet<String>()

    fun addLogic(block: BaseLogicBlock) {
        blocks[block.name] = block
        autoStart.add(block.name)
    }

    @JvmOverloads
    fun executeBlock(name: String, args: Bundle? = null) {
        blocks[name]?.run(args)
    }

    fun removeAutoStart(name: String) {
        autoStart.remove(name)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> addDataObserver(name: String, observer: Observer<T>, owner: LifecycleOwner) {
        (blocks[name] as? ObservableBaseLogicBlock<T>)?.liveData?.observe(owner, observer)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> addDataObserver(name: String, observer: Observer<T>) {
        (blocks[name] as? ObservableBaseLogicBlock<T>)?.liveData?.observeForever(observer)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> removeDataObserver(name: String, observer: Observer<T>) {
        (blocks[name] as? ObservableBaseLogicBlock<T>)?.liveData?.removeObserver(observer)
    }
}
