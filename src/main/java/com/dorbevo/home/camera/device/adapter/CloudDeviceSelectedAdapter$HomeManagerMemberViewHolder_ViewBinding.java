/*
 * Fills the four view fields of a CloudDeviceSelectedAdapter row holder from its item view, and
 * clears them again on unbind. Each lookup finds the view by id and casts it to the field's type.
 * It throws if the view is missing or has the wrong type, so a layout mismatch shows up when the
 * holder is created.
 */
package com.dorbevo.home.camera.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class CloudDeviceSelectedAdapter$HomeManagerMemberViewHolder_ViewBinding implements Unbinder {
    private CloudDeviceSelectedAdapter.HomeManagerMemberViewHolder target;

    @UiThread
    public CloudDeviceSelectedAdapter$HomeManagerMemberViewHolder_ViewBinding(CloudDeviceSelectedAdapter.HomeManagerMemberViewHolder target, View source) {
        this.target = target;

        target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.ivDeviceIcon, "field 'ivDeviceIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvCloudFree = Utils.findRequiredViewAsType(source, R.id.tvCloudFree, "field 'tvCloudFree'", TextView.class);
        target.tvCloudStatus = Utils.findRequiredViewAsType(source, R.id.tvCloudStatus, "field 'tvCloudStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        CloudDeviceSelectedAdapter.HomeManagerMemberViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // unbind may run once per binding; a second call finds target null and throws.
        this.target = null;

        target.ivDeviceIcon = null;
        target.tvName = null;
        target.tvCloudFree = null;
        target.tvCloudStatus = null;
    }
}
