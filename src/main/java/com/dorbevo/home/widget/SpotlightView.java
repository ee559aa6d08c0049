/*
 * A portrait spotlight control built like SpotlightLandView, with an extra on/off switch. It
 * inflates layout_spotlight, binds its children through ButterKnife and forwards user choices to
 * an OnSpotlightListener: the switch sends 1 or 0, and the three length buttons send 5, 6 and 7.
 * Device state comes back through setSpotlightValue, which sets the switch's selected look, its
 * tag and the level marks. It also restores the length row in the collapsed or open layout
 * remembered in the llSpotlightLength tag. The switch tag holds the last reported state, and a
 * click requests the opposite state without changing the tag.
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

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.sdk.device.bean.LedBrightness;

public class SpotlightView extends LinearLayout {
    @BindView(R.id.llSwitch)
    LinearLayout llSwitch;
    @BindView(R.id.ivSwitchSpotlight)
    ImageView ivSwitchSpotlight;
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
     * Tag values on ivSwitchSpotlight for the last reported state; they are also the values sent
     * to the listener for on and off.
     */
    private final int SPOTLIGHT_ON_TAG = 1;
    private final int SPOTLIGHT_OFF_TAG = 0;
    /**
     * Tag values on llSpotlightLength: UNFOLD marks the row as collapsed with the expand arrow
     * showing, while SHRINK marks it as open.
     */
    private final int LED_BRIGHTNESS_SHRINK = 0;
    private final int LED_BRIGHTNESS_UNFOLD = 1;
    private OnSpotlightListener mListener;

    public SpotlightView(Context context) {
        super(context, null);
    }

    /**
     * addtView must run before intiView, because intiView writes tags on the bound fields.
     */
    public SpotlightView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        addtView(context);
        initAttr(context, attrs);
        intiView();
    }

    private void addtView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The root is inflated unattached so it can be bound and then added as the single child.
        View rootView = inflater.inflate(R.layout.layout_spotlight, this, false);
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
        // Starts off and collapsed until the first setSpotlightValue.
        ivSwitchSpotlight.setTag(SPOTLIGHT_OFF_TAG);
        llSpotlightLength.setTag(LED_BRIGHTNESS_UNFOLD);
    }

    /**
     * Returns true at the first null argument, and false when all are non-null or none are given.
     */
    public boolean checkNull(Object... args) {
        for (Object obj : args) {
            if (obj == null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the switch tag is reset, so the next switch click requests on. Visibility and selection
     * are left as they are.
     */
    public void reset() {
        if(ivSwitchSpotlight != null) {
            ivSwitchSpotlight.setTag(SPOTLIGHT_OFF_TAG);
        }
    }

    /**
     * Detaches the inflated root, while the bound fields keep their old views.
     */
    public void release() {
        removeAllViews();
    }

    @OnClick({R.id.ivSwitchSpotlight, R.id.ivShrink, R.id.ivUnfold, R.id.ivLengthLow, R.id.ivLengthMid, R.id.ivLengthHigh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivSwitchSpotlight:
                if(mListener != null) {
                    // Every write to this tag in this class stores an int, which is what the
                    // unboxing cast relies on.
                    int status = (int) ivSwitchSpotlight.getTag();
                    // Example: tag 0 sends 1 and tag 1 sends 0. The tag is not flipped here, so a
                    // repeat click before the device reports back sends the same request again.
                    mListener.onSpotlightSwitch(status == SPOTLIGHT_OFF_TAG ? SPOTLIGHT_ON_TAG : SPOTLIGHT_OFF_TAG);
                }
                break;
            case R.id.ivShrink:
                brightnessShrink();
                break;
            case R.id.ivUnfold:
                brightnessUnfold();
                break;
            // The length buttons report 5, 6 or 7 and leave the level marks to setBrightness.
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
        // Records the collapsed state first, so the row stays collapsed through later state
        // updates.
        llSpotlightLength.setTag(LED_BRIGHTNESS_UNFOLD);
        // GONE frees the row's space, unlike the INVISIBLE used in SpotlightLandView, so this
        // layout resizes when toggled.
        setLlSpotlightLengthVisible(GONE);
        setIvUnfoldVisible(VISIBLE);
        setIvShrinkVisible(GONE);
    }

    private void brightnessUnfold() {
        // Records the open state, so setSpotlightValue can reopen the row and the shrink arrow.
        llSpotlightLength.setTag(LED_BRIGHTNESS_SHRINK);
        setLlSpotlightLengthVisible(VISIBLE);
        setIvUnfoldVisible(GONE);
        setIvShrinkVisible(VISIBLE);
    }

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

    /**
     * Marks are cumulative: 10 selects low, 50 selects low and mid, and 100 selects all three with
     * both connectors. Any other value clears them all.
     */
    public void setBrightness(int brightness) {
        this.ivLengthLow.setSelected(10 == brightness || 50 == brightness || 100 == brightness);
        this.vLengthMid.setSelected(50 == brightness || 100 == brightness);
        this.ivLengthMid.setSelected(50 == brightness || 100 == brightness);
        this.vLengthHigh.setSelected(100 == brightness);
        this.ivLengthHigh.setSelected(100 == brightness);
    }

    private void spotlightOff() {
        setLlSpotlightLengthVisible(GONE);
        setIvShrinkVisible(GONE);
        setIvUnfoldVisible(GONE);
    }

    public void setSpotlightValue(LedBrightness ledBrightness) {
        if (ledBrightness == null) {
            return;
        }
        // Logs the whole update through the caller-aware debug logger before applying it.
        DorbevoLog.debugCaller("-->> debug TYPE_GET_LIGHT_BRIGHTNESS " + ledBrightness.toString());
        // Any status other than 1 counts as off for the switch look, the switch tag and the row.
        llSwitch.setSelected(ledBrightness.getStatus() == 1);
        ivSwitchSpotlight.setTag(ledBrightness.getStatus() == 1 ? SPOTLIGHT_ON_TAG : SPOTLIGHT_OFF_TAG);
        setBrightness(ledBrightness.getBrightness());
        if (ledBrightness.getStatus() == 1) {
            // Example: after a shrink click the tag is UNFOLD and only the expand arrow returns.
            // After an unfold click the row and the shrink arrow return.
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

    public void setSpotlightEnable(boolean isEnabled) {
        // Returns without changes if any bound view is null, as after unbinding, so none of the
        // calls below can throw.
        if (checkNull(llSwitch, ivSwitchSpotlight, llSpotlightLength, ivLengthLow, vLengthMid, ivLengthMid, vLengthHigh, ivLengthHigh, ivUnfold, ivShrink)) {
            return;
        }
        llSwitch.setEnabled(isEnabled);
        ivSwitchSpotlight.setEnabled(isEnabled);
        llSpotlightLength.setEnabled(isEnabled);
        ivLengthLow.setEnabled(isEnabled);
        vLengthMid.setEnabled(isEnabled);
        ivLengthMid.setEnabled(isEnabled);
        vLengthHigh.setEnabled(isEnabled);
        ivLengthHigh.setEnabled(isEnabled);
        ivUnfold.setEnabled(isEnabled);
        ivShrink.setEnabled(isEnabled);
        // Disabling hides the row and arrows and clears the switch look. Enabling restores
        // neither; that waits for setSpotlightValue.
        if (!isEnabled)
            spotlightOff();
        if (!isEnabled)
            llSwitch.setSelected(false);
    }

    /**
     * Receives 1 or 0 from the switch and 5, 6 or 7 from the length buttons.
     */
    public interface OnSpotlightListener {
        void onSpotlightSwitch(int status);
    }

    public void setOnSpotlightListener(OnSpotlightListener listener) {
        mListener = listener;
    }
}
