/*
 * Inflates the player guide layout into this frame; the fields stand for its control panel
 * picture, the centre and four arrow icons, and the tip text.
 */
package com.dorbevo.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorbevo.home.R;

import butterknife.ButterKnife;

/**
 * The guide over the live player: the control panel picture with its arrow icons and a tip.
 */
public class LiveVideoPanelView extends FrameLayout {

    RelativeLayout playerGuideContainer;
    ImageView ivPlayerGuideControlPanel;
    ImageView playerGuideIconCenter;
    ImageView playerGuideIconLeft;
    ImageView playerGuideIconRight;
    ImageView playerGuideIconTop;
    ImageView playerGuideIconBottom;
    TextView tvPlayerGuideTip;

    public LiveVideoPanelView(Context context) {
        this(context, null);
    }

    public LiveVideoPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.common_live_video_panel_view, this, false);
        addView(view);
        // Binding runs after addView, so lookups from this frame reach the inflated layout now
        // attached to it.
        ButterKnife.bind(this);
    }
}
