/*
 * Decides whether to show onboarding guide overlays and builds them, reaching the host only
 * through the given MaskContract.View, which the constructor registers this presenter with. A
 * request checks the device type and the host's state, keeps visible anchors not yet shown, and
 * styles each builder's arrow, offset and click callback by priority. The resulting views join an
 * overlay already showing for the context, or are collected into one new GuideMaskLayer that is
 * handed back to the view to display.
 */
package com.tuya.smart.homepage.mask.service

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.arch.clean.UseCaseHandler
import com.tuya.smart.home.service.R
import com.tuya.smart.homepage.mask.GuideMaskLayer
import com.tuya.smart.homepage.mask.GuideView
import com.tuya.smart.homepage.mask.Helper
import com.tuya.smart.homepage.mask.Priority
import com.tuya.smart.homepage.mask.api.MaskContract
import com.tuya.smart.utils.DensityUtil

class GuidePresenter(val useCaseHandler: UseCaseHandler, internal val viewDecorator: MaskContract.View<MaskContract.Presenter>) : MaskContract.Presenter {

    /**
     * Evaluated once, on the first request, and cached for the presenter's lifetime; on a pad
     * every request returns immediately.
     */
    private val pad : Boolean by lazy { Helper.isPad(viewDecorator.context()) }

    init {
        viewDecorator.setPresenter(this)
    }

    override fun requestShowGuideMaskLayer() {
        if(pad) return

        L.v(TAG, "requestShowGuideMaskLayer")

        val target: Activity? = viewDecorator.activity()
        val host: Fragment? = viewDecorator.fragment()
        // Every condition must hold before anything is built: a context and a live activity, plus
        // a fragment that is both resumed and visible.
        if (viewDecorator.context() == null || target == null || target.isFinishing || target.isDestroyed
            || host == null || !host.isResumed || !host.isVisible) {

            L.w(TAG, "Sorry, can't show guide Mask layer, because V-Layer does not meet the conditions!!!")
            return
        }

        val context: Context = viewDecorator.context()!!
        // Anchors that Helper reports as already shown, or that are not VISIBLE, are dropped, so a
        // fully shown or hidden set yields an empty map and nothing is displayed.
        val anchorViewMap: Map<GuideView.Builder, Priority> = viewDecorator.anchorViewMap().filter { entity ->
            !Helper.hasShown(context, entity.key.anchorView) && entity.key.anchorView.visibility == View.VISIBLE
        }

        var guideMaskBuilder: GuideMaskLayer.Builder? = null
        val entries = anchorViewMap.entries.iterator()
        var guideMaskLayer: GuideMaskLayer? = GuideMaskLayer.isShowingGuideMaskLayer(context)

        while (entries.hasNext()) {
            val entry: Map.Entry<GuideView.Builder, Priority> = entries.next()

            val priority: Priority = entry.value
            val anchorViewBuilder: GuideView.Builder = entry.key

            // As a when expression without else, this covers every Priority value; LEVEL_1 gets
            // the point drawable, and all other levels get the line drawable.
            val arrowSrc: Int = when(priority) {
                Priority.LEVEL_1 -> R.drawable.scene_guide_point
                Priority.LEVEL_2,Priority.LEVEL_3,Priority.LEVEL_4 -> R.drawable.homepage_classic_guide_line
            }
            // Captured before apply replaces the listener, so the wrapper below calls the caller's
            // original callback instead of itself.
            val onPositiveClickListener = anchorViewBuilder.onPositiveClickListener

            // LEVEL_1 arrows shift by -90 dp and the others by -6 dp, converted to pixels for the
            // current density.
            val arrowXOffset: Int = when(priority) {
                Priority.LEVEL_1 -> {
                    -DensityUtil.dip2px(context, 90)
                }
                Priority.LEVEL_2,Priority.LEVEL_3,Priority.LEVEL_4 -> {
                    -DensityUtil.dip2px(context, 6)
                }
            }
            val guideView: GuideView = anchorViewBuilder.apply {
                setArrowSrc(arrowSrc)
                setOffset(arrowXOffset, 0)
                setOnPositiveClickListener(object : GuideView.OnPositiveClickCallback {
                    override fun onGuideViewClicked(clickedView: View) {
                        L.d(TAG, "onGuideViewClicked")
                        // A failure in the caller's listener is only logged, so the view is still
                        // told about the click.
                        try {
                            onPositiveClickListener?.onGuideViewClicked(clickedView)
                        } catch (e: Exception) {
                            L.e(TAG, e.message, e)
                        }
                        viewDecorator.onGuideClicked(clickedView)
                    }
                })
            }.build()

            if (guideMaskLayer != null) {
                /**
                 * GuideMaskLayer is showing, now lets join the GuideView.
                 */
                L.e(TAG, "GuideMaskLayer is showing, now let's join the GuideView: $guideView with priority: $priority")
                guideMaskLayer.join(priority, guideView)
            } else {
                if (null == guideMaskBuilder) {
                    /**
                     * if guideMaskBuilder is null, and GuideMaskLayer is not showing,
                     * now lets build the Builder in order to show the GuideView .
                     */
                    guideMaskBuilder = GuideMaskLayer.Builder()
                }
                guideMaskBuilder.addGuideView(priority, guideView)
            }
        }

        // Built only when no layer was already showing and at least one anchor passed the filter.
        if (guideMaskLayer == null && guideMaskBuilder != null) {
            guideMaskLayer = guideMaskBuilder.build()

            viewDecorator.onShowGuideMaskLayer(guideMaskLayer)
        }
    }

    override fun start() {
        L.v(TAG, "start")
    }

    companion object {
        internal val TAG: String = GuidePresenter::class.java.simpleName
    }
}
