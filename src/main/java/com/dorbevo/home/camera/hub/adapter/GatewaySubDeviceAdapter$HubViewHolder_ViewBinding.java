/*
 * Wires the view holder of GatewaySubDeviceAdapter to the views of one list row. The constructor
 * looks up each view by id under the row's root view and stores it, type-checked, in the matching
 * holder field. unbind later clears those same fields so the holder no longer references the row's
 * views.
 */
package com.dorbevo.home.camera.hub.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.dorbevo.home.R;

public class GatewaySubDeviceAdapter$HubViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private GatewaySubDeviceAdapter.HubViewHolder target;

    @UiThread
    public GatewaySubDeviceAdapter$HubViewHolder_ViewBinding(GatewaySubDeviceAdapter.HubViewHolder target, View source) {
        this.target = target;

        // Utils.findRequiredView throws IllegalStateException naming the field when the id is
        // absent from the row. A layout missing any of these ids therefore fails at bind time
        // rather than later through a null field.
        target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
        target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.ivThumbnail, "field 'ivThumbnail'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.wifiMark = Utils.findRequiredViewAsType(source, R.id.wifiMark, "field 'wifiMark'", ImageView.class);
        target.tvWifiLevel = Utils.findRequiredViewAsType(source, R.id.tvWifiLevel, "field 'tvWifiLevel'", TextView.class);

        target.ivLink = Utils.findRequiredViewAsType(source, R.id.ivLink, "field 'ivLink'", ImageView.class);

        target.containerOffline = Utils.findRequiredViewAsType(source, R.id.containerOffline, "field 'containerOffline'", ConstraintLayout.class);

        target.roundedBackGround = Utils.findRequiredViewAsType(source, R.id.roundedBackGround, "field 'roundedBackGround'", RoundedImageView.class);
        target.tvOfflineTip = Utils.findRequiredViewAsType(source, R.id.tvOfflineTip, "field 'tvOfflineTip'", TextView.class);
    }

    @Override
    public void unbind() {
        GatewaySubDeviceAdapter.HubViewHolder target = this.target;
        // Calling unbind twice throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.ivThumbnail = null;
        target.tvName = null;
        target.wifiMark = null;
        target.tvWifiLevel = null;
        target.ivLink = null;
        target.containerOffline = null;
        target.roundedBackGround = null;
        target.tvOfflineTip = null;
    }
}
