/*
 * A setting row holding a title and a switch. The title comes from the android:text attribute in
 * the layout, and switch changes are forwarded to an optional listener. toggleNoCallback flips the
 * switch while that listener is detached.
 */
package com.dorbevo.home.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbevo.home.R;
import com.suke.widget.SwitchButton;

import butterknife.ButterKnife;

/**
 * A setting row with a title and a switch. The title is the layout's android:text.
 */
public class LabelSwItemView extends LinearLayout {

    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    TextView tvLabelTitle;
    SwitchButton switchButton;
    View vLabelBottomLine;

    private OnSwitchCheckedChangeListener listener;

    public LabelSwItemView(Context context) {
        this(context, null);
    }

    public LabelSwItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View view = LayoutInflater.from(context).inflate(R.layout.common_label_sw_item_view, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        // Reads only android:text, and an absent attribute gives a null title. The array is
        // recycled right after, as TypedArray requires.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        tvLabelTitle.setText(typedArray.getText(0));
        typedArray.recycle();
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The field is checked at each change, so clearing it stops forwarding without
                // touching the switch's own listener.
                if (listener != null) {
                    listener.onCheckedChanged(view, isChecked);
                }
            }
        });
    }

    public void setOnSwitchCheckedChangeListener(OnSwitchCheckedChangeListener listener) {
        this.listener = listener;
    }

    public boolean isChecked() {
        return switchButton.isChecked();
    }

    /**
     * Changes made here reach the listener just like a user tap.
     */
    public void toggle(boolean animate) {
        switchButton.toggle(animate);
    }

    /**
     * Flips the switch without telling the listener.
     */
    public void toggleNoCallback() {
        // The listener is cleared for the length of the toggle, so any change callback the switch
        // makes meanwhile forwards nothing. It is restored right after, and the toggle isn't
        // animated.
        OnSwitchCheckedChangeListener saved = listener;
        listener = null;
        switchButton.toggle(false);
        listener = saved;
    }
}
