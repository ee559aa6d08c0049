/*
 * Binds the scan activity's layout to its fields. Each view is looked up by id, cast to the
 * field's type and stored on the activity. Four views get debounced click listeners, and all four
 * forward to the single onViewClick, which switches on the view id. unbind reverses this by
 * nulling the fields and detaching the listeners, and it may run only once.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

/**
 * Built for TuYaDeviceScanActivity through the binding created during ButterKnife.bind(this) in
 * onCreate.
 */
public class TuYaDeviceScanActivity_ViewBinding implements Unbinder {
    private TuYaDeviceScanActivity target;

    /**
     * Kept only so unbind can detach their click listeners; the reset and try‑again buttons have
     * no matching field on the activity.
     */
    private View ivLeftView;
    private View btnScanConnectApView;
    private View btnScanResetView;
    private View btnBlueToothTryAgainView;


    /**
     * The lookups throw if the layout lacks any required id; the description strings give the
     * message naming the field or method.
     */
    @UiThread
    public TuYaDeviceScanActivity_ViewBinding(TuYaDeviceScanActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClick'");
        target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        // Debouncing drops rapid repeat taps, so one tap cannot start two screens or two retries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);

        target.tvScanFailedGuideInfo5 = Utils.findRequiredViewAsType(source, R.id.tvScanFailedGuideInfo5, "field 'tvScanFailedGuideInfo5'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.scanDeviceContainer = Utils.findRequiredViewAsType(source, R.id.scanDeviceContainer, "field 'scanDeviceContainer'", LinearLayout.class);
        target.ivScanSuccessDevice = Utils.findRequiredViewAsType(source, R.id.ivScanSuccessDevice, "field 'ivScanSuccessDevice'", ImageView.class);
        target.scanFailedContainer = Utils.findRequiredViewAsType(source, R.id.scanFailedContainer, "field 'scanFailedContainer'", ScrollView.class);

        view = Utils.findRequiredView(source, R.id.btnScanConnectAp, "field 'btnScanConnectAp' and method 'onViewClick'");
        target.btnScanConnectAp = Utils.castView(view, R.id.btnScanConnectAp, "field 'btnScanConnectAp'", Button.class);
        btnScanConnectApView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });

        target.tvScanFailedGuideInfo3 = Utils.findRequiredViewAsType(source, R.id.tvScanFailedGuideInfo3, "field 'tvScanFailedGuideInfo3'", TextView.class);
        target.svBlueToothMode = Utils.findRequiredViewAsType(source, R.id.svBlueToothMode, "field 'svBlueToothMode'", ScrollView.class);
        target.tvBlueToothFailedInfo3 = Utils.findRequiredViewAsType(source, R.id.tvBlueToothFailedInfo3, "field 'tvBlueToothFailedInfo3'", TextView.class);
        target.tvBlueToothFailedInfo4 = Utils.findRequiredViewAsType(source, R.id.tvBlueToothFailedInfo4, "field 'tvBlueToothFailedInfo4'", TextView.class);

        // Bound for its click only; the activity declares no field for this button.
        view = Utils.findRequiredView(source, R.id.btnScanReset, "method 'onViewClick'");
        btnScanResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnBlueToothTryAgain, "method 'onViewClick'");
        btnBlueToothTryAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TuYaDeviceScanActivity target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later call hits the guard above.
        this.target = null;

        target.ivLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.tvScanFailedGuideInfo5 = null;
        target.tvNum = null;
        target.scanDeviceContainer = null;
        target.ivScanSuccessDevice = null;
        target.scanFailedContainer = null;
        target.btnScanConnectAp = null;
        target.tvScanFailedGuideInfo3 = null;
        target.svBlueToothMode = null;
        target.tvBlueToothFailedInfo3 = null;
        target.tvBlueToothFailedInfo4 = null;

        // Removing the listeners drops their captured reference to the activity, so the views no
        // longer keep it reachable.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        btnScanConnectApView.setOnClickListener(null);
        btnScanConnectApView = null;
        btnScanResetView.setOnClickListener(null);
        btnScanResetView = null;
        btnBlueToothTryAgainView.setOnClickListener(null);
        btnBlueToothTryAgainView = null;
    }
}
