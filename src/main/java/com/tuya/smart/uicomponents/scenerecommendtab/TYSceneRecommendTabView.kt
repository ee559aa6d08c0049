/*
 * Shows a scene recommendation card made of an icon, a title, content text and a delete control,
 * and exposes them to callers through the ITYSceneRecommendTab setters. On construction it binds
 * the theme, loads a feature bean looked up by the component name, and styles the delete control
 * with that bean's iconfont style and a glyph from a string resource. Each setter writes straight
 * to one sub-view. The placeholder setter keeps any existing drawee hierarchy and builds a default
 * one only when none is present.
 */
package com.tuya.smart.uicomponents.scenerecommendtab

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.tuya.smart.uibizcomponents.TYUiBizThemeConfig
import com.tuya.smart.uibizcomponents.basecontainer.UIBizCmpBaseContainer
import com.tuya.smart.uibizcomponents.basecontainer.annotation.SubComponent
import com.tuya.smart.uibizcomponents.iconfonts.setIconfont
import com.tuya.smart.uibizcomponents.iconfonts.TypefaceManager
import com.tuya.smart.uibizcomponents.utils.UIConfigUtil
import com.tuya.smart.uicomponents.scenerecommendtab.api.ITYSceneRecommendTab
import com.tuya.smart.uicomponents.scenerecommendtab.bean.TYSceneRecommendTabFeatureBean
import com.tuya.smart.widget.TYSimpleDraweeView
import com.tuya.smart.widget.TYTextView
import java.io.IOException

class TYSceneRecommendTabView @Throws(IOException::class) @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : UIBizCmpBaseContainer(context, attrs, defStyleAttr), ITYSceneRecommendTab {

    @SubComponent(key = "A")
    private lateinit var mIvScenceIcon: TYSimpleDraweeView

    @SubComponent(key = "B")
    private lateinit var mTVSceneTitle: TYTextView

    @SubComponent(key = "C")
    private lateinit var mTvSceneContent: TYTextView

    @SubComponent(key = "D")
    private lateinit var mTvSceneDelete: TYTextView

    /**
     * Nullable when no feature bean is found. Every read goes through ?., so a missing bean just
     * passes a null style on.
     */
    val mFeature: TYSceneRecommendTabFeatureBean?
    init {
        TYUiBizThemeConfig.themeBind(this)
        // componentName resolves to the getComponentName() override, so renaming
        // "homeSceneRecommendTab" changes which feature config is loaded.
        mFeature = UIConfigUtil.getFeatureBean(
            componentName,
            TYSceneRecommendTabFeatureBean::class.java)
        // mTvSceneDelete is read here, so it must already be assigned when this init block runs;
        // otherwise the lateinit access throws.
        mTvSceneDelete.setIconfont(
            mFeature?.iconfontStyle,
            context.getString(com.tuya.smart.uibizcomponents.R.string.tyuibiz_home_btn_delete_IC2_N6)
        )
    }

    override fun getComponentName(): String {
        return "homeSceneRecommendTab"
    }

    override fun setScenceDeleteOnClickListener(listener: View.OnClickListener) {
        mTvSceneDelete.setOnClickListener(listener)
    }

    override fun setSceneContent(content: String) {
        mTvSceneContent.text = content
    }

    override fun setSceneIconImageURI(uri: Uri) {
        mIvScenceIcon.setImageURI(uri, null)
    }

    override fun setSceneIconPlaceholder(drawable: Drawable) {
        // Keeping the current hierarchy preserves its other settings. A default hierarchy is built
        // from resources only when the cast yields null.
        val hierarchy = (mIvScenceIcon.hierarchy as GenericDraweeHierarchy?)
            ?: GenericDraweeHierarchyBuilder(resources).build()
        hierarchy.setPlaceholderImage(drawable)
        mIvScenceIcon.hierarchy = hierarchy
    }

    override fun setSceneTitle(title: String) {
        mTVSceneTitle.text = title
    }

    /**
     * Applies the feature's iconfont typeface (if any) and the given glyph to the delete button.
     */
    private fun setScenceDeleteIconfont(iconfontValue: String) {
        // When getTypeface returns null, the view keeps its current typeface and only the text is
        // replaced.
        TypefaceManager.instance(context)
            .getTypeface(mFeature?.iconfontStyle)?.let {
                mTvSceneDelete.setTypeface(it)
            }
        mTvSceneDelete.text = iconfontValue
    }
}
