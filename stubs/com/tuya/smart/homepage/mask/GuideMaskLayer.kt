// Stand-in for the Tuya SDK (not served here): the home page's guide layer: dims the screen over the anchors' activity and shows its guides one by one in priority order (arrow under the anchor, then the text); a tap marks the guide shown, tells its listener and goes on to the next.
package com.tuya.smart.homepage.mask
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import java.util.WeakHashMap

class GuideMaskLayer private constructor(guides: List<Pair<Priority, GuideView>>) {
    private val queue = guides.toMutableList()
    private var activity: Activity? = null
    private var overlay: FrameLayout? = null
    private var started = false

    /** Adds a guide to a layer that may already show; it waits for its turn by priority. */
    fun join(priority: Priority, guideView: GuideView) {
        queue.add(priority to guideView)
        queue.sortBy { it.first.ordinal }
        if (started && overlay == null) showNext()
    }

    fun start() {
        if (started) return
        started = true
        queue.sortBy { it.first.ordinal }
        showNext()
    }

    private fun showNext() {
        val (_, guide) = queue.removeFirstOrNull() ?: return finish()
        val host = activity ?: activityOf(guide.anchorView.context)?.also {
            activity = it
            showing[it] = this
        } ?: return finish()
        val content = host.findViewById<ViewGroup>(android.R.id.content) ?: return finish()
        overlay?.let { content.removeView(it) }
        val layer = FrameLayout(host).apply {
            setBackgroundColor(Color.argb(0x99, 0, 0, 0))
            isClickable = true
        }
        val anchor = IntArray(2).also { guide.anchorView.getLocationInWindow(it) }
        val origin = IntArray(2).also { content.getLocationInWindow(it) }
        val left = anchor[0] - origin[0] + guide.offsetX
        var top = anchor[1] - origin[1] + guide.anchorView.height + guide.offsetY
        if (guide.arrowSrc != 0) {
            val arrow = ImageView(host).apply { setImageResource(guide.arrowSrc) }
            arrow.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            layer.addView(arrow, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                leftMargin = maxOf(0, left)
                topMargin = top
            })
            top += arrow.measuredHeight
        }
        guide.text?.let { text ->
            layer.addView(TextView(host).apply {
                this.text = text
                setTextColor(Color.WHITE)
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                leftMargin = maxOf(0, left)
                topMargin = top
            })
        }
        layer.setOnClickListener {
            Helper.markShown(host, guide.anchorView)
            guide.onPositiveClickListener?.onGuideViewClicked(guide.anchorView)
            showNext()
        }
        content.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay = layer
    }

    private fun finish() {
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
        activity?.let { showing.remove(it) }
    }

    class Builder {
        private val guides = mutableListOf<Pair<Priority, GuideView>>()

        fun addGuideView(priority: Priority, guideView: GuideView) = apply { guides.add(priority to guideView) }

        fun build(): GuideMaskLayer = GuideMaskLayer(guides)
    }

    companion object {
        private val showing = WeakHashMap<Activity, GuideMaskLayer>()

        /** The layer now showing over the context's activity, if any. */
        @JvmStatic
        fun isShowingGuideMaskLayer(context: Context): GuideMaskLayer? = activityOf(context)?.let { showing[it] }

        private fun activityOf(context: Context?): Activity? {
            var c = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }
    }
}
