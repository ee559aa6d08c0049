// Stand-in for the Tuya SDK (not served here): a home request made of parts run one after the other on the calling (worker) thread; when every part succeeded, the callback gets the filled bean on the main looper. Each part counts the latch down.
package com.tuya.smart.homepage.model.family
import android.os.Handler
import android.os.Looper
import com.tuya.smart.homepage.model.family.bean.HomeComplexBean
import java.util.concurrent.CountDownLatch

class FamilyComposeRequest private constructor(
    private val latch: CountDownLatch,
    private val missions: List<ComposeMission>
) : Runnable {
    private var callback: ComposeMissionSuccessCallback? = null

    fun setOnComposeSuccess(callback: ComposeMissionSuccessCallback?) {
        this.callback = callback
    }

    override fun run() {
        val bean = HomeComplexBean()
        var ok = true
        for (mission in missions) {
            val done = runCatching { mission.execute(bean) }.getOrDefault(false)
            ok = ok && done
            latch.countDown()
        }
        if (ok) {
            val target = callback ?: return
            Handler(Looper.getMainLooper()).post { target.onSuccess(bean) }
        }
    }

    class Builder(private val latch: CountDownLatch) {
        private val missions = mutableListOf<ComposeMission>()

        fun add(mission: ComposeMission) = apply { missions.add(mission) }

        fun build() = FamilyComposeRequest(latch, missions.toList())
    }
}
