/*
 * Keeps listeners grouped by a string key, with one listener per lifecycle object, where a
 * lifecycle may be a WeakReference that is unwrapped before comparing. A single ReentrantLock
 * guards every change, either through safeLock or through manual lock and unlock. firstAddListen
 * and lastRemoveListen let callers tell when a key gains its first listener or loses its last one.
 * callBack passes a response to every listener of a key.
 */
package com.mivizo.base.middleservice

import com.mivizo.logger.YRLog
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Description: 弱引用内存管理
 */
class YRMultiplesListen {

    private val TAG = YRMultiplesListen::class.java.simpleName

    /**
     * The inner map is keyed by the lifecycle object as passed in, whether a plain object or a
     * WeakReference.
     */
    private val listenerMap by lazy {
        ConcurrentHashMap<String, ConcurrentHashMap<Any, YRMiddleServiceListener>>()
    }

    private val lock: Lock by lazy {
        ReentrantLock()
    }

    /**
     * 获取保存生命周期中的值
     */
    private fun getSaveLifecycle(data: Any?): Any? {
        // A cleared WeakReference gives null, which callers treat as no match.
        var lifeCycle = data
        if (lifeCycle is WeakReference<*>) {
            if (lifeCycle.get() != null) {
                lifeCycle = lifeCycle.get()
            } else {
                YRLog.a.a(TAG, "getSaveLifecycleValue当前弱引用对象已被内存清理")
                lifeCycle = null
            }
        }
        return lifeCycle
    }

    /**
     * 判断 map判断是否存储数据
     */
    private fun isContainsLifecycle(valueMap: ConcurrentHashMap<Any, YRMiddleServiceListener>, lifeCycle: Any?): Boolean {
        // Comparing unwrapped values with equals lets a WeakReference key match the plain object
        // it wraps, and the reverse.
        val saveLifeCycle = getSaveLifecycle(lifeCycle) ?: return false
        for (waitingMap in valueMap.entries) {
            val waitingLifeCycle = getSaveLifecycle(waitingMap.key)
            if (waitingLifeCycle != null) {
                if (waitingLifeCycle == saveLifeCycle) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Exceptions are logged and swallowed, so callers never see a failure. Since the lock is
     * reentrant, nested calls on one thread do not deadlock.
     */
    fun safeLock(block: () -> Unit) {
        lock.lock()
        try {
            block.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
            YRLog.a.b(TAG, e.toString())
        } finally {
            lock.unlock()
        }
    }

    /**
     * 添加数据 保存弱引用
     * @param key 数据标记
     * @param lifeCycle 生命周期
     * @param listener 监听数据
     */
    fun addListen(key: String, lifeCycle: Any, listener: YRMiddleServiceListener){
        // An equal lifeCycle key replaces its listener. Two WeakReferences to one object are
        // different keys, because WeakReference uses identity equals.
        safeLock {
            var valueMap = listenerMap[key]
            if(valueMap == null){
                valueMap = ConcurrentHashMap<Any, YRMiddleServiceListener>()
                valueMap[lifeCycle] = listener
                listenerMap[key] = valueMap
            } else {
                valueMap[lifeCycle] = listener
                listenerMap[key] = valueMap
            }
        }
    }

    /**
     * 第一次添加监听
     */
    fun firstAddListen(key: String, lifeCycle: Any, listener: YRMiddleServiceListener): Boolean{
        // The lock is released on each return path. The new map holds exactly one entry, so the
        // result is true only when the key was absent: the first call for a key gives true, and
        // later calls give false.
        lock.lock()
        var firstAdd = false
        var valueMap = listenerMap[key]
        if(valueMap == null){
            valueMap = ConcurrentHashMap<Any, YRMiddleServiceListener>()
            valueMap[lifeCycle] = listener
            listenerMap[key] = valueMap
            firstAdd = (valueMap.size == 1)
            lock.unlock()
            return firstAdd
        } else {
            valueMap[lifeCycle] = listener
            listenerMap[key] = valueMap
            lock.unlock()
            return firstAdd
        }
    }

    /**
     * 普通的移除
     */
    fun removeListen(key: String, lifeCycle: Any): Boolean {
        var isRemove = false
        safeLock {
            // If removeListenSafe throws, safeLock swallows the error and isRemove stays false.
            isRemove = removeListenSafe(key, lifeCycle)
        }
        return isRemove
    }

    /**
     * 线程安全的移除
     */
    fun removeListenKey(key: String): Boolean {
        // Returns true even when the key was missing or empty, which is only logged.
        safeLock {
            val valueMap = listenerMap[key]
            //确认异常情况
            if(valueMap == null || valueMap.isEmpty()){
                YRLog.a.b(TAG, "removeListen error ,listenerMap is  no containsKey :$key")
            } else {
                listenerMap.remove(key)
            }
        }
        return true
    }

    /**
     * 线程安全的移除
     */
    internal fun removeListenSafe(key: String, lifeCycle: Any): Boolean {
        // Callers must hold the lock, as removeListen and lastRemoveListen do.
        val valueMap = listenerMap[key]
        //确认异常情况
        if(valueMap == null || valueMap.isEmpty()){
            YRLog.a.b(TAG, "removeListen error ,listenerMap is  no containsKey :$key")
            return false
        }

        if(!isContainsLifecycle(valueMap, lifeCycle)){
            YRLog.a.b(TAG, "removeListen error ,listener valueMap  is  not  containsKey $lifeCycle")
            return false
        }

        // When one entry remains and it matches, the whole key goes. getKeySize then returns 0,
        // and firstAddListen treats the key as new.
        if(valueMap.size == 1){
            listenerMap.remove(key)
        } else {
            //删除数据
            valueMap.remove(lifeCycle)
            // remove(lifeCycle) drops only an equal key. The loop then removes entries whose
            // unwrapped value equals the unwrapped argument, and ConcurrentHashMap allows removal
            // while iterating.
            val saveLifecycle = getSaveLifecycle(lifeCycle)
            for (mapValue in valueMap.entries) {
                val waitingLifeCycle = getSaveLifecycle(mapValue.key)
                if (waitingLifeCycle != null && waitingLifeCycle == saveLifecycle) {
                    valueMap.remove(mapValue.key)
                }
            }
            listenerMap[key] = valueMap
        }
        return true
    }

    /**
     * 重置监听
     */
    fun resetListen(){
        safeLock {
            listenerMap.clear()
        }
    }

    /**
     * 回调方法
     */
    fun callBack(key: String,  response: YRMiddleServiceResponse<*>){
        // Listeners run while the lock is held. A cleared WeakReference key is still non-null, so
        // its listener is still called.
        val valueMap = listenerMap[key]
        if(valueMap == null || valueMap.isEmpty()){
            YRLog.a.b(TAG, "$key  callBackList.isNull")
        }else{
            safeLock {
                for (entry in valueMap.entries) {
                        entry.key?.apply {
                            entry.value?.onCall(response)
                        }
                }
            }
        }
    }

    /**
     * 监听消息是否为空
     */
    fun getKeySize(key: String):Int{
        // Returns 0 for an unknown key.
        var valueMap: ConcurrentHashMap<Any, YRMiddleServiceListener>? = null
        safeLock {
            valueMap = listenerMap[key]
        }
        return valueMap?.size ?: 0
    }

    /**
     * 最后一个移除监听
     * 为0返回true
     */
    fun lastRemoveListen(key: String, lifeCycle: Any): Boolean{
        // With two entries and one removed, the result is false. With one entry, the key is
        // removed, so the map lookup gives null and the result is true.
        var isLastRemove = false
        lock.lock()
        var valueMap = listenerMap[key]
        //确认异常情况
        if(valueMap == null){
            lock.unlock()
            // The sleep comes after unlocking, so only the calling thread waits 3 seconds before
            // the result is false.
            Thread.sleep(3000)
            return false
        }
        valueMap = listenerMap[key]
        // An empty inner map skips removal. Such a map can remain when removeListenSafe's loop
        // removes every entry, and it is then reported as true.
        if(valueMap == null || valueMap.size != 0){
            removeListenSafe(key, lifeCycle)
        }
        valueMap = listenerMap[key]
        if(valueMap != null){
            isLastRemove = valueMap.size == 0
        }else{
            isLastRemove = true
        }
        lock.unlock()
        return isLastRemove
    }

}
