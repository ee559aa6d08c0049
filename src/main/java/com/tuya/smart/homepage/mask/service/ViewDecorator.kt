/*
 * Forwards every MaskContract.View call to an optional delegate, so with a null delegate each
 * query returns null or an empty map and each callback does nothing. Its one addition is starting
 * the mask layer before the delegate hears about it.
 */
package com.tuya.smart.homepage.mask.service

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.homepage.mask.GuideMaskLayer
import com.tuya.smart.homepage.mask.GuideView
import com.tuya.smart.homepage.mask.Priority
import com.tuya.smart.homepage.mask.api.MaskContract
import java.util.HashMap

/**
 * 无脑转发 HP视图是 部分业务活动 需 实现的接口
 */
class ViewDecorator(private val ctx : Context, private val delegateView: MaskContract.View<MaskContract.Presenter>?) : MaskContract.View<MaskContract.Presenter> {

    /**
     * Stored for the contract; because it is lateinit, reading it before setPresenter throws.
     */
    private lateinit var mPresenter: MaskContract.Presenter

    init {
        if (delegateView == null) {
            L.w(TAG, "pls check why delegateView of MaskContract.View<MaskContract.Presenter> is null.")
        }
    }

    override fun anchorViewMap(): Map<GuideView.Builder, Priority> {
        L.v(TAG, "anchorViewMap")
        // An empty map lets callers iterate nothing instead of handling null.
        return delegateView?.anchorViewMap()?: HashMap()
    }

    override fun onGuideClicked(clickedView: android.view.View) {
        L.v(TAG, "onGuideClicked")
        delegateView?.onGuideClicked(clickedView)
    }

    override fun onShowGuideMaskLayer(guideMaskLayer: GuideMaskLayer) {
        L.v(TAG, "onShowGuideMaskLayer")
        // The layer is started here, before the delegate is notified, so the delegate always
        // receives an overlay that has already been started.
        guideMaskLayer.start()
        delegateView?.onShowGuideMaskLayer(guideMaskLayer)
    }

    override fun setPresenter(presenter: MaskContract.Presenter) {
        L.v(TAG, "setPresenter")
        mPresenter = presenter
    }

    override fun activity(): Activity? {
        return delegateView?.activity()
    }

    override fun context(): Context? {
        return delegateView?.context()
    }

    override fun fragment(): Fragment? {
        return delegateView?.fragment()
    }

    companion object {
        private val TAG = "Mask" + ViewDecorator::class.java.simpleName
    }
}
