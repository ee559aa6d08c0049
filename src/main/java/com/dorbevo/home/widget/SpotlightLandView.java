/*
 * A landscape spotlight control. It inflates layout_spotlight_land into itself and binds the child
 * views through ButterKnife. The user can collapse or expand a row of three length buttons. Clicks
 * on the collapse and expand arrows change only local visibility, while clicks on the length
 * buttons go to the registered OnSpotlightListener as 5, 6 and 7. The host pushes device state
 * back through setSpotlightValue and setSpotlightEnable. The tag on llSpotlightLength remembers
 * whether the row was last collapsed, so each state update restores the same layout.
 */
package com.dorbevo.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorbevo.home.R;
import com.dorbevo.sdk.device.bean.LedBrightness;

public class SpotlightLandView extends LinearLayout {
    @BindView(R.id.llSpotlightLength)
    LinearLayout llSpotlightLength;
    @BindView(R.id.ivLengthLow)
    ImageView ivLengthLow;
    @BindView(R.id.vLengthMid)
    View vLengthMid;
    @BindView(R.id.ivLengthMid)
    ImageView ivLengthMid;
    @BindView(R.id.vLengthHigh)
    View vLengthHigh;
    @BindView(R.id.ivLengthHigh)
    ImageView ivLengthHigh;
    @BindView(R.id.ivUnfold)
    ImageView ivUnfold;
    @BindView(R.id.ivShrink)
    ImageView ivShrink;

    /**
     * Tag values stored on llSpotlightLength: UNFOLD means the row is collapsed and the expand
     * arrow is the control to show, while SHRINK means the row is open.
     */
    private final int LED_BRIGHTNESS_SHRINK = 0;
    private final int LED_BRIGHTNESS_UNFOLD = 1;
    private OnSpotlightListener mListener;

    public SpotlightLandView(Context context) {
        super(context, null);
    }

    /**
     * Order matters here: addtView fills the bound fields and intiView then writes a tag on one of
     * them, so swapping the two calls would throw a NullPointerException.
     */
    public SpotlightLandView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        addtView(context);
        initAttr(context, attrs);
        intiView();
    }

    private void addtView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The root is inflated without attaching so it can be bound first and then added as this
        // view's single child.
        View rootView = inflater.inflate(R.layout.layout_spotlight_land, this, false);
        ButterKnife.bind(this, rootView);
        addView(rootView);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LabelItemView, 0, 0);
        if (array != null) {
            array.recycle();
        }
    }

    private void intiView() {
        // Starts in the collapsed state, so the first status-on update shows only the expand
        // arrow.
        llSpotlightLength.setTag(LED_BRIGHTNESS_UNFOLD);
    }

    /**
     * Returns true at the first null argument, and false when all arguments are non-null or none
     * are given.
     */
    public boolean checkNull(Object... args) {
        for (Object obj : args) {
            if (obj == null) {
                return true;
            }
        }
        return false;
    }

    public void release() {
        // Detaches the inflated root, but the bound fields still point at the old views.
        removeAllViews();
    }

    @OnClick({R.id.ivShrink, R.id.ivUnfold, R.id.ivLengthLow, R.id.ivLengthMid, R.id.ivLengthHigh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivShrink:
                brightnessShrink();
                break;
            case R.id.ivUnfold:
                brightnessUnfold();
                break;
            case R.id.ivLengthLow:
                if(mListener != null)
                    mListener.onSpotlightSwitch(5);
                break;
            case R.id.ivLengthMid:
                if(mListener != null)
                    mListener.onSpotlightSwitch(6);
                break;
            case R.id.ivLengthHigh:
                if(mListener != null)
                    mListener.onSpotlightSwitch(7);
                break;
            default:
                break;
        }
    }

    private void brightnessShrink() {
        // Records the collapsed state before hiding the row, so a later setSpotlightValue keeps it
        // collapsed.
        llSpotlightLength.setTag(LED_BRIGHTNESS_UNFOLD);
        // INVISIBLE keeps the row's space in the layout, so the view does not resize when toggled.
        setLlSpotlightLengthVisible(INVISIBLE);
        setIvUnfoldVisible(VISIBLE);
        setIvShrinkVisible(INVISIBLE);
    }

    private void brightnessUnfold() {
        // Records the open state, so setSpotlightValue shows the row and the shrink arrow again.
        llSpotlightLength.setTag(LED_BRIGHTNESS_SHRINK);
        setLlSpotlightLengthVisible(VISIBLE);
        setIvUnfoldVisible(INVISIBLE);
        setIvShrinkVisible(VISIBLE);
    }

    /**
     * The null check lets this run after unbinding has cleared the field.
     */
    public void setLlSpotlightLengthVisible(int visibility) {
        if (llSpotlightLength != null) {
            this.llSpotlightLength.setVisibility(visibility);
        }
    }

    public void setIvUnfoldVisible(int visibility) {
        if (ivUnfold != null) {
            this.ivUnfold.setVisibility(visibility);
        }
    }

    public void setIvShrinkVisible(int visibility) {
        if (ivShrink != null) {
            this.ivShrink.setVisibility(visibility);
        }
    }

    public void setBrightness(int brightness) {
        // Levels fill cumulatively: 10 selects low, 50 selects low and mid, and 100 selects all
        // three with both connectors. Any other value, such as 30, clears every selection.
        this.ivLengthLow.setSelected(10 == brightness || 50 == brightness || 100 == brightness);
        this.vLengthMid.setSelected(50 == brightness || 100 == brightness);
        this.ivLengthMid.setSelected(50 == brightness || 100 == brightness);
        this.vLengthHigh.setSelected(100 == brightness);
        this.ivLengthHigh.setSelected(100 == brightness);
    }

    private void spotlightOff() {
        setLlSpotlightLengthVisible(INVISIBLE);
        setIvShrinkVisible(INVISIBLE);
        setIvUnfoldVisible(INVISIBLE);
    }

    /**
     * A null update is ignored. Status 1 reopens the controls in the layout the tag remembers, and
     * any other status hides the row and both arrows. The status-on branch only makes views
     * visible and never hides any.
     */
    public void setSpotlightValue(LedBrightness ledBrightness) {
        if (ledBrightness == null) {
            return;
        }
        setBrightness(ledBrightness.getBrightness());
        if (ledBrightness.getStatus() == 1) {
            // Example: after a shrink click the tag is UNFOLD, so only the expand arrow returns.
            // After an unfold click the tag is SHRINK, so the row and the shrink arrow return.
            if ((Integer) llSpotlightLength.getTag() == LED_BRIGHTNESS_UNFOLD) {
                setIvUnfoldVisible(VISIBLE);
            } else {
                setLlSpotlightLengthVisible(VISIBLE);
                setIvShrinkVisible(VISIBLE);
            }
        } else {
            spotlightOff();
        }
    }

    /**
     * Disabling also hides the row and both arrows. Enabling does not show them again; that waits
     * for the next setSpotlightValue.
     */
    public void setSpotlightEnable(boolean isEnabled) {
        llSpotlightLength.setEnabled(isEnabled);
        ivLengthLow.setEnabled(isEnabled);
        vLengthMid.setEnabled(isEnabled);
        ivLengthMid.setEnabled(isEnabled);
        vLengthHigh.setEnabled(isEnabled);
        ivLengthHigh.setEnabled(isEnabled);
        ivUnfold.setEnabled(isEnabled);
        ivShrink.setEnabled(isEnabled);
        if (!isEnabled)
            spotlightOff();
    }

    /**
     * Callback for user choices; it receives 5, 6 or 7 from the length buttons.
     */
    public interface OnSpotlightListener {
        void onSpotlightSwitch(int status);
    }

    /**
     * Replaces any earlier listener; a null listener stops clicks from being reported.
     */
    public void setOnSpotlightListener(OnSpotlightListener listener) {
        mListener = listener;
    }
}
