/*
 * Renders one scene tab entry as an icon plus a title, with the two child views marked as
 * sub-components under keys A and B. Every constructor calls initView, which binds the theme and
 * then makes the title wrap its text. Background changes are gated by a feature bean looked up by
 * component name, and the IScenesTabItemView setters write straight through to the child views.
 */
package com.tuya.smart.uibizcomponents.scenesTab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tuya.smart.uibizcomponents.TYUiBizThemeConfig;
import com.tuya.smart.uibizcomponents.basecontainer.UIBizCmpBaseContainer;
import com.tuya.smart.uibizcomponents.basecontainer.annotation.SubComponent;
import com.tuya.smart.uibizcomponents.scenesTab.bean.ScenesTabItemFeatureBean;
import com.tuya.smart.uibizcomponents.utils.UIConfigUtil;
import com.tuya.smart.widget.TYSimpleDraweeView;
import com.tuya.smart.widget.TYTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TYScenesTabItemView extends UIBizCmpBaseContainer implements IScenesTabItemView {

    @SubComponent(key = "A")
    private TYSimpleDraweeView mIvSceneIcon;

    @SubComponent(key = "B")
    private TYTextView mSceneTitle;


    private ScenesTabItemFeatureBean mFeatureBean;

    /**
     * Lazily loads the feature bean keyed by getComponentName; a null result is not cached, so the
     * lookup repeats on every call until one succeeds.
     */
    private ScenesTabItemFeatureBean getFeature() {
        if (mFeatureBean == null) {
            mFeatureBean = UIConfigUtil.getFeatureBean(getComponentName(), ScenesTabItemFeatureBean.class);
        }
        return mFeatureBean;
    }

    @Override
    public void setBackground(Drawable background) {
        // Any background passed in is dropped unless a feature bean exists and enables the
        // background colour; with no bean the view keeps whatever background it already had.
        if (getFeature() == null || !getFeature().isShowBgColor()) {
            return ;
        }
        super.setBackground(background);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Same gate as setBackground, applied to plain colour backgrounds.
        if (getFeature() == null || !getFeature().isShowBgColor()) {
            return ;
        }
        super.setBackgroundColor(color);
    }

    public TYScenesTabItemView(@NotNull Context context) {
        super(context);
        initView();
    }

    public TYScenesTabItemView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TYScenesTabItemView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public String getComponentName() {
        return "homeSceneTab";
    }

    private void initView() {
        // mSceneTitle is dereferenced right after this call, so it must be non-null by then or
        // initView throws.
        TYUiBizThemeConfig.themeBind(this);
        ConstraintLayout.LayoutParams labelLp = (ConstraintLayout.LayoutParams) mSceneTitle.getLayoutParams();
        if (labelLp != null) {
            // Makes the title take its text width instead of the width from its layout.
            labelLp.width= ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        mSceneTitle.setLayoutParams(labelLp);
    }

    @Override
    public void setContent(String content) {
        mSceneTitle.setText(content);
    }

    @Override
    public void setIconImageURI(Uri uri) {
        mIvSceneIcon.setImageURI(uri);
    }

    @Override
    public void setSceneIconColorFilter(int color) {
        mIvSceneIcon.setColorFilter(color);
    }

}
