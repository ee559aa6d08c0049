/*
 * Custom container view for the scene navigation bar, holding a home-name text view and an arrow
 * icon view declared as sub-components "A" and "B". During construction it binds the theme and
 * then draws the arrow glyph from an iconfont. The ITYSceneNav home-name accessors read and write
 * the home-name view's text.
 */
package com.tuya.smart.uibizcomponents.home.nav

import android.content.Context
import android.util.AttributeSet

import com.tuya.smart.uibizcomponents.TYUiBizThemeConfig
import com.tuya.smart.uibizcomponents.basecontainer.UIBizCmpBaseContainer
import com.tuya.smart.uibizcomponents.basecontainer.annotation.SubComponent
import com.tuya.smart.uibizcomponents.home.nav.api.ITYSceneNav
import com.tuya.smart.uibizcomponents.home.nav.feature.SceneNavFeatureBean
import com.tuya.smart.uibizcomponents.iconfonts.setIconfont
import com.tuya.smart.uibizcomponents.utils.UIConfigUtil
import com.tuya.smart.widget.TYTextView

class TYSceneNav @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    UIBizCmpBaseContainer(context, attrs, defStyleAttr), ITYSceneNav {

    override fun getComponentName(): String = "sceneNav"

    @SubComponent(key = "A")
    var homeNameView: TYTextView? = null
        private set

    @SubComponent(key = "B")
    var arrowIconView: TYTextView? = null
        private set

    /**
     * Loaded on first access, which is the init block, using the component name "sceneNav"; it may
     * be null.
     */
    val featureBean by lazy {
        UIConfigUtil.getFeatureBean(getComponentName(), SceneNavFeatureBean::class.java)
    }

    init {
        TYUiBizThemeConfig.themeBind(this)
        // If arrowIconView is still null here, no icon is set; a null iconfontStyle falls back to
        // the manifest style.
        arrowIconView?.setIconfont(featureBean?.iconfontStyle, "input_arrow_down_IC3_N4")
    }

    /**
     * Returns null while homeNameView is null, and setting the name then does nothing.
     */
    override fun getHomeName(): CharSequence? {
        return homeNameView?.text
    }

    override fun setHomeName(value: CharSequence?) {
        homeNameView?.text = value
    }
}
