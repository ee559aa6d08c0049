/*
 * Binds the device-scan activity to its layout with ButterKnife. The constructor looks up the
 * title, the list and the refresh layout as required views, stores them in the activity's fields,
 * and gives ivLeft a debounced listener that forwards to onViewClick. unbind may run only once: it
 * nulls those fields and detaches the listener.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TuYaBlueToothScanDeviceActivity_ViewBinding implements Unbinder {
    private TuYaBlueToothScanDeviceActivity target;

    /**
     * Held only so that unbind can remove the click listener.
     */
    private View ivLeftView;

    @UiThread
    public TuYaBlueToothScanDeviceActivity_ViewBinding(final TuYaBlueToothScanDeviceActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rvBluetoothScanList = Utils.findRequiredViewAsType(source, R.id.rvBluetooth, "field 'rvBluetoothScanList'", RecyclerView.class);
        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);

        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        TuYaBlueToothScanDeviceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeated unbind throw.
        this.target = null;

        target.tvTitle = null;
        target.rvBluetoothScanList = null;
        target.swipeToLoadLayout = null;

        // Detaching the listener drops the anonymous class that captures the activity.
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
