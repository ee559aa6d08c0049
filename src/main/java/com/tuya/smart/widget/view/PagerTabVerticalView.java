/*
 * Vertical tab item that inflates a layout holding a title, an icon slot and a dot badge into
 * itself. The icon slot shows either icon-font text or an image loaded through Fresco, and passing
 * null to either setter hides the whole slot. Callers style the title and icon together through
 * updateStyle and toggle the dot with showDot and hideDot.
 */
package com.tuya.smart.widget.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Px;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tuya.smart.baseuicomponents.R;
import com.tuya.smart.widget.TYSimpleDraweeView;

public class PagerTabVerticalView  extends RelativeLayout {
    private TextView mTitle;
    private ImageView mDot;
    /**
     * Typeface for the icon-font text only; the title's typeface comes from updateStyle.
     */
    private Typeface mFont = Typeface.DEFAULT;
    private TextView mIconFont;
    private TYSimpleDraweeView mIcon;
    private RelativeLayout iconContainer;

    public PagerTabVerticalView(Context context) {
        super(context);
        initView(context);
    }

    public PagerTabVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        // Passing this as root attaches the inflated layout directly into this view.
        View mContent =  LayoutInflater.from(context).inflate(R.layout.ty_base_ui_tab_layout_vertical_item, this);
        mTitle = mContent.findViewById(R.id.tv_title);
        mIconFont = mContent.findViewById(R.id.tv_iconfont);
        mDot = mContent.findViewById(R.id.iv_dot);
        mIcon = mContent.findViewById(R.id.icon);
        iconContainer = mContent.findViewById(R.id.rl_rv);

        mIconFont.setTypeface(mFont);
    }

    public void setIconFont(Spanned image){
        if (image != null){
            iconContainer.setVisibility(VISIBLE);
            mIconFont.setText(image);
        }else {
            iconContainer.setVisibility(GONE);
        }
    }

    public void setIconImage(Uri image) {
        if (image!= null){
            iconContainer.setVisibility(VISIBLE);
            // Progressive rendering lets a partially loaded image appear before the download ends;
            // setAutoPlayAnimations starts animated images as soon as they load.
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(image)
                    .setProgressiveRenderingEnabled(true)
                    .build();

            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request)
                    .setAutoPlayAnimations(true);

            AbstractDraweeController controller = controllerBuilder.build();
            mIcon.setController(controller);
        }else {
            iconContainer.setVisibility(GONE);
        }
    }

    public void setTitle(String title) {
        // An empty or null title is ignored, leaving the previous text and visibility as they
        // were.
        if(!TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.VISIBLE);
            mTitle.setText(title);
        }
    }

    public void updateFount(Typeface font) {
        // font must not be null, since equals is called on it; an equal font skips the typeface
        // update.
        if(!font.equals(mFont)) {
            mFont = font;
            if(mIconFont != null) {
                mIconFont.setTypeface(mFont);
            }
        }
    }

    /**
     * Sizes are in pixels. textColor is shared by the title and the icon-font text, and it tints
     * the image icon only when isTint is true.
     */
    public void updateStyle(@Px float textSize, int textColor, int textStyle, @Px float iconSize, boolean isTint, int backgroundColor) {

        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mTitle.setTextColor(textColor);
        mTitle.setTypeface(Typeface.defaultFromStyle(textStyle));

        mIconFont.setTextColor(textColor);
        mIconFont.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize);
        // When isTint is false no filter is cleared, so a tint from an earlier call stays on the
        // image.
        if (isTint){
            mIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
        }
        setBackgroundColor(backgroundColor);

    }

    public void hideDot() {
        // INVISIBLE keeps the dot's space in the layout, so toggling it does not move the other
        // children.
        mDot.setVisibility(View.INVISIBLE);
    }

    public void showDot() {
        mDot.setVisibility(View.VISIBLE);
    }
}
