/*
 * An icon with a title beside it, inflated from its own layout into this LinearLayout.
 */
package com.dorbevo.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbevo.home.R;

import butterknife.ButterKnife;

/**
 * An icon with a title beside it.
 */
public class NormalTextIconView extends LinearLayout {

    ImageView ivTextIcon;
    TextView tvTextTitle;

    public NormalTextIconView(Context context) {
        this(context, null);
    }

    public NormalTextIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.common_normal_text_icon_view, this, false);
        ButterKnife.bind(this, view);
        addView(view);
    }

    /**
     * Returns the view so the icon and title can be set in one chain, such as
     * view.setTextIcon(id).setTextTitle(text).
     */
    public NormalTextIconView setTextIcon(int resId) {
        ivTextIcon.setImageResource(resId);
        return this;
    }

    public NormalTextIconView setTextTitle(String title) {
        tvTextTitle.setText(title);
        return this;
    }
}
