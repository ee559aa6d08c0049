package com.mivizo.quickui.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A label with a switch beside it. The owner set with {@link #setupConfigure} keeps the view in
 * step with its state, which {@link #updateUiState} changes; the listener hears the user's taps.
 */
public class LabelTextSwitchBtnView extends LinearLayout {

    /**
     * What the view shows.
     */
    public static class UiState {
        private String text;
        private boolean switchOn;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean getSwitchOn() {
            return switchOn;
        }

        public void setSwitchOn(boolean switchOn) {
            this.switchOn = switchOn;
        }
    }

    private final Switch switchView;
    private final MutableLiveData<UiState> uiState = new MutableLiveData<>(new UiState());
    private Function1<Boolean, Unit> mListener;
    private boolean rendering;

    public LabelTextSwitchBtnView(Context context) {
        this(context, null);
    }

    public LabelTextSwitchBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The switch carries the label as its own text, at its start, with the thumb at its end.
        switchView = new Switch(context);
        addView(switchView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        switchView.setOnCheckedChangeListener(this::onSwitchChanged);
    }

    public void setupConfigure(LifecycleOwner owner) {
        uiState.observe(owner, this::render);
    }

    /**
     * Replaces the state with what [update] makes of the current one.
     */
    public void updateUiState(Function1<UiState, UiState> update) {
        UiState next = update.invoke(uiState.getValue());
        uiState.setValue(next == null ? new UiState() : next);
    }

    public void setMListener(Function1<Boolean, Unit> listener) {
        mListener = listener;
    }

    private void render(UiState state) {
        rendering = true;
        switchView.setText(state.getText());
        switchView.setChecked(state.getSwitchOn());
        rendering = false;
    }

    private void onSwitchChanged(CompoundButton button, boolean isChecked) {
        UiState state = uiState.getValue();
        if (state != null) {
            state.setSwitchOn(isChecked);
        }
        if (!rendering && mListener != null) {
            mListener.invoke(isChecked);
        }
    }
}
