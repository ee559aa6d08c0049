/*
 * Builds a settings row for a detection feature: a title with a switch and a description, and
 * below it a sensitivity row with three options, a zone row and a schedule row. Those three rows
 * are shown only when the row is enabled and the switch is on. The two-argument constructor
 * inflates and binds the layout, reads XML attributes into fields, then renders the state held in
 * those fields. Later changes go through updateEnable, updateSwitch, updateSensitivity and
 * updateAllView, which recompute visibility, enabled flags and colors from the same fields. Clicks
 * are only forwarded to an optional OnLabelItemListener, and the selection state of the
 * sensitivity options is kept in view tags.
 */
package com.dorbevo.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.suke.widget.SwitchStateButton;

public class LabelDetectionItemView extends LinearLayout {
    @BindView(R.id.tvDetectionSwitch)
    TextView tvDetectionSwitch;
    @BindView(R.id.sbDetectionSwitch)
    SwitchStateButton sbDetectionSwitch;
    @BindView(R.id.tvMotionDetectionDes)
    TextView tvMotionDetectionDes;
    @BindView(R.id.vLine)
    View vLine;
    @BindView(R.id.vDetectionSensitivityContainer)
    ConstraintLayout vDetectionSensitivityContainer;
    @BindView(R.id.tvDetectionSensitivity)
    TextView tvDetectionSensitivity;
    @BindView(R.id.tvDetectionLow)
    TextView tvDetectionLow;
    @BindView(R.id.tvDetectionMedium)
    TextView tvDetectionMedium;
    @BindView(R.id.tvDetectionHigh)
    TextView tvDetectionHigh;
    @BindView(R.id.vDetectionZoneContainer)
    ConstraintLayout vDetectionZoneContainer;
    @BindView(R.id.tvDetectionZone)
    TextView tvDetectionZone;
    @BindView(R.id.tvDetectionZoneState)
    TextView tvDetectionZoneState;
    @BindView(R.id.vDetectionScheduleContainer)
    ConstraintLayout vDetectionScheduleContainer;
    @BindView(R.id.tvDetectionSchedule)
    TextView tvDetectionSchedule;
    @BindView(R.id.tvDetectionScheduleTime)
    TextView tvDetectionScheduleTime;

    // Tag values stored on the sensitivity views to mark their selection state
    private static final int SENSITIVITY_SELECTED = 0x10;
    private static final int SENSITIVITY_NO_SELECTED = 0x20;
    /**
     * Optional; every click handler checks it for null, so clicks made before setLabelItemListener
     * are dropped.
     */
    private OnLabelItemListener onLabelItemListener;
    /**
     * Resolved once in initColor; the update methods only choose among these cached color ints.
     */
    private int textColor_blue;
    private int textColor_333333;
    private int textColor_666666;
    private int textColor_999999;
    private int textColor_AAAAAA;
    private String titleStr;
    private String desStr;
    /**
     * enable and switchCheck together gate the sub-rows: visibility, enabled state and colors are
     * recomputed from these fields rather than read back from the views.
     */
    private boolean enable;
    private boolean switchCheck;
    /**
     * Per-section flags from XML, default true. A section is visible only when its flag, enable
     * and switchCheck are all true, so a flag can hide a section but never force it on.
     */
    private boolean detectionZoneVisibleEnable;
    private boolean scheduleVisibleEnable;
    private boolean sensitivityEnableVisibleEnable;

    /**
     * Does not inflate or bind the layout, so every bound field stays null after this constructor.
     */
    public LabelDetectionItemView(Context context) {
        super(context, null);
    }

    /**
     * Order matters: views must be bound before anything touches them, colors and attribute fields
     * must be loaded before initAllView renders from them, and listeners are attached last, once
     * the views exist.
     */
    public LabelDetectionItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
        initColor();
        initAttr(context, attrs);
        initAllView();
        initListener();
    }

    /**
     * Renders the initial state. It syncs the switch to switchCheck, fills the title and
     * description, marks all sensitivity options unselected, then applies visibility, colors and
     * enabled flags.
     */
    private void initAllView() {
        initSwitch();
        initDesView();
        initSensitivitySelected();
        updateVisible();
        updateColor();
        updateEnableView();
    }

    private void initAttr(Context context, AttributeSet attrs) {
        // Reads by raw index into the LabelDetectionView styleable array, so these numbers must
        // follow that array's attribute order. A string attribute that is absent yields null,
        // which then becomes the title or description text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelDetectionView, 0, 0);

        enable = typedArray.getBoolean(6, false);
        switchCheck = typedArray.getBoolean(8, false);
        sensitivityEnableVisibleEnable = typedArray.getBoolean(2, true);
        scheduleVisibleEnable = typedArray.getBoolean(7, true);
        detectionZoneVisibleEnable = typedArray.getBoolean(5, true);
        titleStr = typedArray.getString(3);
        desStr = typedArray.getString(1);

        // The TypedArray must not be read after recycle, so every value is copied into a field
        // first.
        typedArray.recycle();
    }

    private void initColor() {
        textColor_blue = ContextCompat.getColor(getContext(), R.color.theme_blue);
        textColor_333333 = ContextCompat.getColor(getContext(), R.color.black_333333);
        textColor_666666 = ContextCompat.getColor(getContext(), R.color.dorbevo_text_666666);
        textColor_999999 = ContextCompat.getColor(getContext(), R.color.grey_999999);
        textColor_AAAAAA = ContextCompat.getColor(getContext(), R.color.dorbevo_text_aaaaaa);
    }

    private void initDesView() {
        setDetectionSwitchText(titleStr);
        setMotionDetectionDesText(desStr);
    }

    /**
     * The handlers only forward to the listener. None of them changes tags, colors or switchCheck,
     * so the row changes only when the host calls the update methods.
     */
    private void initListener() {
        sbDetectionSwitch.setOnClickChangeListener(new SwitchStateButton.OnClickChangeListener() {
            @Override
            public void onClickChanged(SwitchStateButton view, boolean checkedState) {
                // The listener receives the negation of checkedState, and switchCheck is left
                // unchanged here.
                if(onLabelItemListener != null) {
                    onLabelItemListener.onClickChanged(view, !checkedState);
                }
            }
        });

        tvDetectionLow.setOnClickListener(v -> {
            if(onLabelItemListener != null) {
                // Reports the selection as it stood at the click, because only updateSensitivity
                // changes the tags.
                onLabelItemListener.onDetectionLowClick(isLowSelected());
            }
        });

        tvDetectionMedium.setOnClickListener(v -> {
            if(onLabelItemListener != null) {
                onLabelItemListener.onDetectionMediumClick(isMediumSelected());
            }
        });

        tvDetectionHigh.setOnClickListener(v -> {
            if(onLabelItemListener != null) {
                onLabelItemListener.onDetectionHighClick(isHighSelected());
            }
        });

        vDetectionZoneContainer.setOnClickListener(v -> {
            if(onLabelItemListener != null) {
                onLabelItemListener.onDetectionZoneClick();
            }
        });

        vDetectionScheduleContainer.setOnClickListener(v -> {
            if(onLabelItemListener != null) {
                onLabelItemListener.onDetectionScheduleClick();
            }
        });
    }

    /**
     * Tags must be set before any is*Selected call, since those unbox the tag and an untagged view
     * would make the cast throw.
     */
    private void initSensitivitySelected() {
        tvDetectionLow.setTag(SENSITIVITY_NO_SELECTED);
        tvDetectionMedium.setTag(SENSITIVITY_NO_SELECTED);
        tvDetectionHigh.setTag(SENSITIVITY_NO_SELECTED);
    }

    private void initSwitch() {
        // Flips the button only when it disagrees with switchCheck, so repeated calls leave a
        // synced button alone.
        if(sbDetectionSwitch.isChecked() != switchCheck) {
            sbDetectionSwitch.toggleNoCallback();
        }
    }

    private void initView(Context context) {
        // attachToRoot is false, so inflate returns the layout root itself. The bindings are
        // looked up in that root before it is added as this view's only child.
        View structView = LayoutInflater.from(context).inflate(R.layout.layout_lable_detection_item, this,false);
        ButterKnife.bind(this, structView);
        this.addView(structView);
    }

    /**
     * Reads selection from the tag, not from the text color, and returns false when the field is
     * null.
     */
    private boolean isHighSelected() {
        if(tvDetectionHigh != null) {
            return (int)tvDetectionHigh.getTag() == SENSITIVITY_SELECTED;
        }
        return false;
    }

    private boolean isLowSelected() {
        if(tvDetectionLow != null) {
            return (int)tvDetectionLow.getTag() == SENSITIVITY_SELECTED;
        }
        return false;
    }

    private boolean isMediumSelected() {
        if(tvDetectionMedium != null) {
            return (int)tvDetectionMedium.getTag() == SENSITIVITY_SELECTED;
        }
        return false;
    }

    /**
     * Removes the inflated child, but the bound fields still reference the removed views, so later
     * setters act on detached views.
     */
    public void release() {
        this.removeAllViews();
    }

    private LabelDetectionItemView setDetectionSensitivityColor(int color) {
        if(tvDetectionSensitivity != null) {
            tvDetectionSensitivity.setTextColor(color);
        }
        return this;
    }

    private LabelDetectionItemView setDetectionSensitivityText(String text) {
        if(tvDetectionSensitivity != null) {
            tvDetectionSensitivity.setText(text);
        }
        return this;
    }

    private LabelDetectionItemView setDetectionZoneColor(int color) {
        if(tvDetectionZone != null) {
            tvDetectionZone.setTextColor(color);
        }
        return this;
    }

    private LabelDetectionItemView setDetectionZoneText(String text) {
        if(tvDetectionZone != null) {
            tvDetectionZone.setText(text);
        }
        return this;
    }

    private void updateColor() {
        updateOnlinColor();
        updateSwitchColor();
    }

    /**
     * Re-syncs the switch button to switchCheck on every call. The option views and the three
     * containers are enabled only when both enable and switchCheck are true.
     */
    private void updateEnableView() {
        sbDetectionSwitch.setEnable(enable);
        initSwitch();

        enableViewAll(enable && switchCheck ,
                vDetectionSensitivityContainer, tvDetectionLow, tvDetectionMedium, tvDetectionHigh,
                vDetectionZoneContainer,
                vDetectionScheduleContainer);
    }
    private void updateOnlinColor() {
        // Title and description depend only on enable: 333333 when enabled, AAAAAA otherwise.
        setDetectionSwitchColor(enable ? textColor_333333 : textColor_AAAAAA);
        setMotionDetectionDesColor(enable ? textColor_333333 : textColor_AAAAAA);
    }
    /**
     * Maps 0, 1 and 2 to low, medium and high. The matching option gets the SELECTED tag and blue;
     * the others get NO_SELECTED and 999999, except for -1, which leaves all three unselected in
     * AAAAAA. For 1: low and high are tagged 0x20 in 999999, and medium is tagged 0x10 in blue.
     */
    private void updateSensitivityView(int sensitivity) {
        tvDetectionLow.setTag(sensitivity == 0 ? SENSITIVITY_SELECTED : SENSITIVITY_NO_SELECTED);
        setDetectionLowColor(sensitivity == 0 ? textColor_blue : (sensitivity == -1 ? textColor_AAAAAA : textColor_999999));

        tvDetectionMedium.setTag(sensitivity == 1 ? SENSITIVITY_SELECTED : SENSITIVITY_NO_SELECTED);
        setDetectionMediumColor(sensitivity == 1 ? textColor_blue : (sensitivity == -1 ? textColor_AAAAAA : textColor_999999));

        tvDetectionHigh.setTag(sensitivity == 2 ? SENSITIVITY_SELECTED : SENSITIVITY_NO_SELECTED);
        setDetectionHighColor(sensitivity == 2 ? textColor_blue : (sensitivity == -1 ? textColor_AAAAAA : textColor_999999));
    }
    /**
     * Depends only on switchCheck, not on enable. When checked, the labels are 333333 and the
     * state texts 999999; when unchecked, all five are AAAAAA.
     */
    private void updateSwitchColor() {
        setDetectionSensitivityColor(switchCheck ? textColor_333333 : textColor_AAAAAA);
        setDetectionZoneColor(switchCheck ? textColor_333333 : textColor_AAAAAA);
        setDetectionScheduleColor(switchCheck ? textColor_333333 : textColor_AAAAAA);
        setDetectionZoneStateColor(switchCheck ? textColor_999999 : textColor_AAAAAA);
        setDetectionScheduleTimeColor(switchCheck ? textColor_999999 : textColor_AAAAAA);
    }
    /**
     * Example: with enable and switchCheck true and scheduleVisibleEnable false, sensitivity and
     * zone show while schedule and vLine are hidden. With switchCheck false, all three sections go
     * GONE and vLine shows.
     */
    private void updateVisible() {
        vDetectionSensitivityContainer.setVisibility(enable && sensitivityEnableVisibleEnable && switchCheck ? VISIBLE : GONE);
        vDetectionZoneContainer.setVisibility(enable && detectionZoneVisibleEnable && switchCheck ? VISIBLE : GONE);
        vDetectionScheduleContainer.setVisibility(enable && scheduleVisibleEnable && switchCheck ? VISIBLE : GONE);
        vLine.setVisibility(enable && switchCheck ? GONE : VISIBLE);
    }

    /**
     * The parameter shadows the enable field. Null or empty varargs, and null entries, are
     * skipped.
     */
    public void enableViewAll(boolean enable, View...views) {
        if(views == null || views.length == 0) return;
        for (View itemView : views) {
            if(itemView != null) {
                itemView.setEnabled(enable);
            }
        }
    }

    /**
     * The public setters all null-check their view and return this for chaining; the color setters
     * take color ints, not resource ids.
     */
    public LabelDetectionItemView setDetectionHighColor(int color) {
        if(tvDetectionHigh != null) {
            tvDetectionHigh.setTextColor(color);
        }
        return this;
    }

    public LabelDetectionItemView setDetectionHighText(String text) {
        if(tvDetectionHigh != null) {
            tvDetectionHigh.setText(text);
        }
        return this;
    }

    public LabelDetectionItemView setDetectionLowColor(int color) {
        if(tvDetectionLow != null) {
            tvDetectionLow.setTextColor(color);
        }
        return this;
    }

    public LabelDetectionItemView setDetectionLowText(String text) {
        if(tvDetectionLow != null) {
            tvDetectionLow.setText(text);
        }
        return this;
    }

    public LabelDetectionItemView setDetectionMediumColor(int color) {
        if(tvDetectionMedium != null) {
            tvDetectionMedium.setTextColor(color);
        }
        return this;
    }

    public LabelDetectionItemView setDetectionMediumText(String text) {
        if(tvDetectionMedium != null) {
            tvDetectionMedium.setText(text);
        }
        return this;
    }

    public LabelDetectionItemView setDetectionScheduleColor(int color) {
        if(tvDetectionSchedule != null) {
            tvDetectionSchedule.setTextColor(color);
        }
        return this;
    }

    /**
     * Sets visibility directly. The next updateVisible, run from updateAllView, updateEnable or
     * updateSensitivity, overwrites it from the flags.
     */
    public LabelDetectionItemView setDetectionScheduleContainerVisible(int visible) {
        if(vDetectionScheduleContainer != null) {
            vDetectionScheduleContainer.setVisibility(visible);
        }
        return this;
    }

    public LabelDetectionItemView setDetectionScheduleText(String text) {
        if(tvDetectionSchedule != null) {
            tvDetectionSchedule.setText(text);
        }
        return this;
    }

    public LabelDetectionItemView setDetectionScheduleTimeColor(int color) {
        if(tvDetectionScheduleTime != null) {
            tvDetectionScheduleTime.setTextColor(color);
        }
        return this;
    }

    public LabelDetectionItemView setDetectionScheduleTimeText(String text) {
        if(tvDetectionScheduleTime != null) {
            tvDetectionScheduleTime.setText(text);
        }
        return this;
    }

    public LabelDetectionItemView setDetectionSensitivityContainerVisible(int visible) {
        if(vDetectionSensitivityContainer != null) {
            vDetectionSensitivityContainer.setVisibility(visible);
        }
        return this;
    }

    public LabelDetectionItemView setDetectionSwitchColor(int color) {
        if(tvDetectionSwitch != null) {
            tvDetectionSwitch.setTextColor(color);
        }
        return this;
    }

    public LabelDetectionItemView setDetectionSwitchText(String text) {
        if(tvDetectionSwitch != null) {
            tvDetectionSwitch.setText(text);
        }
        return this;
    }

    public LabelDetectionItemView setDetectionZoneContainerVisible(int visible) {
        if(vDetectionZoneContainer != null) {
            vDetectionZoneContainer.setVisibility(visible);
        }
        return this;
    }

    public LabelDetectionItemView setDetectionZoneStateColor(int color) {
        if(tvDetectionZoneState != null) {
            tvDetectionZoneState.setTextColor(color);
        }
        return this;
    }

    public LabelDetectionItemView setDetectionZoneStateText(String text) {
        if(tvDetectionZoneState != null) {
            tvDetectionZoneState.setText(text);
        }
        return this;
    }

    public LabelDetectionItemView setMotionDetectionDesColor(int color) {
        if(tvMotionDetectionDes != null) {
            tvMotionDetectionDes.setTextColor(color);
        }
        return this;
    }

    public LabelDetectionItemView setMotionDetectionDesText(String text) {
        if(tvMotionDetectionDes != null) {
            tvMotionDetectionDes.setText(text);
        }
        return this;
    }

    /**
     * Replaces any previous listener; passing null stops forwarding.
     */
    public void setLabelItemListener(OnLabelItemListener onLabelItemListener) {
        this.onLabelItemListener = onLabelItemListener;
    }

    /**
     * Only stores the flag. It takes effect at the next updateVisible, for example through
     * updateAllView.
     */
    public void setDetectionZoneVisibleEnable(boolean detectionZoneVisibleEnable) {
        this.detectionZoneVisibleEnable = detectionZoneVisibleEnable;
    }

    /**
     * Applies enabled state first, which also re-syncs the switch button, then visibility and
     * colors from the current fields.
     */
    public void updateAllView() {
        updateEnableView();
        updateVisible();
        updateColor();
    }

    public void updateEnable(boolean enable) {
        this.enable = enable;
        updateAllView();
    }

    /**
     * Only -1 through 2 are handled; any other value leaves the row untouched. Each handled case
     * repaints the options, then refreshes enabled state, switch-dependent colors and visibility.
     * It does not refresh the title and description colors set by updateOnlinColor.
     */
    public void updateSensitivity(int value) {
        DorbevoLog.debugCaller("-->> debug updateSensitivity value " + value);
        switch (value) {
            case -1:
                updateSensitivityView(-1);
                updateEnableView();
                updateSwitchColor();
                updateVisible();
                break;
            case 0:
                updateSensitivityView(0);
                updateEnableView();
                updateSwitchColor();
                updateVisible();
                break;
            case 1:
                updateSensitivityView(1);
                updateEnableView();
                updateSwitchColor();
                updateVisible();
                break;
            case 2:
                updateSensitivityView(2);
                updateEnableView();
                updateSwitchColor();
                updateVisible();
                break;
            default:;
        }
    }

    /**
     * Toggles only when the button disagrees with check, and only then updates switchCheck.
     * Visibility, colors and enabled state are not refreshed, so the sub-rows follow only after a
     * later updateAllView.
     */
    public void updateSwitch(boolean check) {
        if(sbDetectionSwitch.isChecked() != check) {
            sbDetectionSwitch.toggleNoCallback();
            switchCheck = check;
        }
    }

    /**
     * Receives the clicks the row forwards. Sensitivity callbacks get the option's selection
     * before any change, and onClickChanged gets the inverted switch state.
     */
    public interface OnLabelItemListener {
        void onDetectionLowClick(boolean selected);
        void onDetectionMediumClick(boolean selected);
        void onDetectionHighClick(boolean selected);
        void onDetectionZoneClick();
        void onDetectionScheduleClick();
        void onClickChanged(SwitchStateButton switchStateButton, boolean isChecked);
    }
}
