// Stand-in for the Tuya SDK (not served here): the guide layer's view (which views get guides, and where they live) and presenter.
package com.tuya.smart.homepage.mask.api
import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.tuya.smart.homepage.mask.GuideMaskLayer
import com.tuya.smart.homepage.mask.GuideView
import com.tuya.smart.homepage.mask.Priority

interface MaskContract {
    interface View<P : Presenter> {
        /** The guides wanted, by the builder of each and its priority. */
        fun anchorViewMap(): Map<GuideView.Builder, Priority>

        fun onGuideClicked(clickedView: android.view.View)

        fun onShowGuideMaskLayer(guideMaskLayer: GuideMaskLayer)

        fun setPresenter(presenter: P)

        fun activity(): Activity?

        fun context(): Context?

        fun fragment(): Fragment?
    }

    interface Presenter : GuideApi {
        fun start()
    }
}
