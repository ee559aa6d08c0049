/*
 * Wraps one inflated Bluetooth-scan layout and gives typed references to its root and three
 * required child views. Both inflate overloads end in bind, which looks up each view by ID in a
 * fixed order. The first view it cannot find is named in a NullPointerException.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTuyaBlueToothScanDeviceBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout contentFrame;

    /**
     * Holds the binding for the included menu bar, not its view, so the bar's inner views are
     * reached through this object.
     */
    @NonNull
    public final MenuBarToggleBinding deviceMenuBar;

    @NonNull
    public final RecyclerView rvBluetooth;

    private ActivityTuyaBlueToothScanDeviceBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout contentFrame, @NonNull MenuBarToggleBinding deviceMenuBar,
            @NonNull RecyclerView rvBluetooth) {
        this.rootView = rootView;
        this.contentFrame = contentFrame;
        this.deviceMenuBar = deviceMenuBar;
        this.rvBluetooth = rvBluetooth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTuyaBlueToothScanDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityTuyaBlueToothScanDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater, because it would then return the parent instead
        // of the new root. Parent is still passed so the root gets layout parameters suited to it.
        View root = inflater.inflate(R.layout.activity_tuya_blue_tooth_scan_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTuyaBlueToothScanDeviceBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block, skipping the constructor, and id still holds
        // the ID that failed.
        missingId: {
            id = R.id.content_frame;
            SmartRefreshLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.deviceMenuBar;
            View deviceMenuBar = ViewBindings.findChildViewById(rootView, id);
            if (deviceMenuBar == null) {
                break missingId;
            }
            // MenuBarToggleBinding.bind checks the bar's own children and may throw its own
            // exception.
            MenuBarToggleBinding binding_deviceMenuBar = MenuBarToggleBinding.bind(deviceMenuBar);

            id = R.id.rvBluetooth;
            RecyclerView rvBluetooth = ViewBindings.findChildViewById(rootView, id);
            if (rvBluetooth == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the supplied root is not a LinearLayout.
            return new ActivityTuyaBlueToothScanDeviceBinding((LinearLayout) rootView, contentFrame,
                    binding_deviceMenuBar, rvBluetooth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
