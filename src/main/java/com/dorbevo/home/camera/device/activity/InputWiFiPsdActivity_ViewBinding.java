/*
 * Binds the views of InputWiFiPsdActivity to its fields in the ButterKnife style and clears them
 * again. The constructor looks up each id in the source view and casts it to the field's type.
 * Three views, the back arrow, the learn-more text and the done button, also get a debouncing
 * click listener that forwards to target.onViewClicked. Those three are kept in fields so unbind
 * can detach their listeners, and unbind may run only once per binding.
 */
package com.dorbevo.home.camera.device.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.InputFrameView;

public class InputWiFiPsdActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind is detected.
     */
    private InputWiFiPsdActivity target;
    private View viewBtnDone;
    private View viewIvLeft;
    private View viewTvLearnMore;

    @UiThread
    public InputWiFiPsdActivity_ViewBinding(final InputWiFiPsdActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = (ImageView) Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        this.viewIvLeft = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivRight = (ImageView) Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        target.tvTip = (TextView) Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tvLearnMore, "field 'tvLearnMore' and method 'onViewClicked'");
        target.tvLearnMore = (TextView) Utils.castView(view2, R.id.tvLearnMore, "field 'tvLearnMore'", TextView.class);
        this.viewTvLearnMore = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
        target.btnDone = (Button) Utils.castView(view3, R.id.btnDone, "field 'btnDone'", Button.class);
        this.viewBtnDone = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.clInputWifiPsdContainer = (ConstraintLayout) Utils.findRequiredViewAsType(source, R.id.clInputWifiPsdContainer, "field 'clInputWifiPsdContainer'", ConstraintLayout.class);
        target.ipvSsid = (InputFrameView) Utils.findRequiredViewAsType(source, R.id.ipvSsid, "field 'ipvSsid'", InputFrameView.class);
        target.ipvPsd = (InputFrameView) Utils.findRequiredViewAsType(source, R.id.ipvPsd, "field 'ipvPsd'", InputFrameView.class);
        target.tvDoorbellLink = (TextView) Utils.findRequiredViewAsType(source, R.id.tvDoorbellLink, "field 'tvDoorbellLink'", TextView.class);
        target.ivBaseStation = (ImageView) Utils.findRequiredViewAsType(source, R.id.ivBaseStation, "field 'ivBaseStation'", ImageView.class);
        target.imageView = (ImageView) Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        InputWiFiPsdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvTip = null;
        target.tvLearnMore = null;
        target.btnDone = null;
        target.clInputWifiPsdContainer = null;
        target.ipvSsid = null;
        target.ipvPsd = null;
        target.tvDoorbellLink = null;
        target.ivBaseStation = null;
        target.imageView = null;
        this.viewIvLeft.setOnClickListener(null);
        this.viewIvLeft = null;
        this.viewTvLearnMore.setOnClickListener(null);
        this.viewTvLearnMore = null;
        this.viewBtnDone.setOnClickListener(null);
        this.viewBtnDone = null;
    }
}
