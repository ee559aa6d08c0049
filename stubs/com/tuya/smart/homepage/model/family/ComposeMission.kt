// Stand-in for the Tuya SDK (not served here): one part of a composed home request: fills its share of the bean, waiting for the SDK's answers (so it runs off the main thread).
package com.tuya.smart.homepage.model.family
import android.os.Looper
import com.tuya.smart.homepage.model.family.bean.HomeComplexBean
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

abstract class ComposeMission {
    /** Fills bean; false when the part failed. */
    abstract fun execute(bean: HomeComplexBean): Boolean

    /** Waits for an answer delivered through a callback: start calls done(value) once. */
    protected fun <T> await(start: (done: (T?) -> Unit) -> Unit): T? {
        check(Looper.myLooper() != Looper.getMainLooper()) { "A compose mission waits for main-looper answers; run it on a worker thread" }
        val latch = CountDownLatch(1)
        var result: T? = null
        start { value ->
            result = value
            latch.countDown()
        }
        latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        return result
    }

    companion object {
        const val TIMEOUT_SECONDS = 10L
    }
}
