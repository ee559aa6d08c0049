/*
 * Fills the eleven view fields of a DevicesAdapter.DeviceViewHolder from its item view and clears
 * them again. The constructor requires every id to be present with the given type, and Utils
 * throws naming the field otherwise. No click listeners are bound here, so unbind only nulls the
 * fields, and it may run only once.
 */
package com.dorbevo.home.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.common.widget.RoundedImageView.RoundedImageView;
import com.dorbevo.home.R;
import com.suke.widget.SwitchButton;

public class DevicesAdapter$DeviceViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is what makes a second unbind fail.
   */
  private DevicesAdapter.DeviceViewHolder target;

  @UiThread
  public DevicesAdapter$DeviceViewHolder_ViewBinding(DevicesAdapter.DeviceViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a layout that lacks one of these ids fails when the holder is
    // created, not later when a row is bound.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.ivWifiMark = Utils.findRequiredViewAsType(source, R.id.ivWifiMark, "field 'ivWifiMark'", ImageView.class);
    target.tvWifiLevel = Utils.findRequiredViewAsType(source, R.id.tvWifiLevel, "field 'tvWifiLevel'", TextView.class);
    target.ivBatteryMark = Utils.findRequiredViewAsType(source, R.id.ivBatteryMark, "field 'ivBatteryMark'", ImageView.class);
    target.tvBatteryLevel = Utils.findRequiredViewAsType(source, R.id.tvBatteryLevel, "field 'tvBatteryLevel'", TextView.class);
    // The two switches must be SwitchButton instances and the two thumbnails RoundedImageView
    // instances, or the typed lookup throws.
    target.switchSleep = Utils.findRequiredViewAsType(source, R.id.switchSleep, "field 'switchSleep'", SwitchButton.class);
    target.switchSleepOffLine = Utils.findRequiredViewAsType(source, R.id.switchSleepOffLine, "field 'switchSleepOffLine'", SwitchButton.class);
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.ivThumbnail, "field 'ivThumbnail'", RoundedImageView.class);
    target.ivOffLineThumbnail = Utils.findRequiredViewAsType(source, R.id.ivOffLineThumbnail, "field 'ivOffLineThumbnail'", RoundedImageView.class);
    target.tvOfflineTip = Utils.findRequiredViewAsType(source, R.id.tvOfflineTip, "field 'tvOfflineTip'", TextView.class);
    target.tvVideoHistory = Utils.findRequiredViewAsType(source, R.id.tvVideoHistory, "field 'tvVideoHistory'", TextView.class);
  }

  @Override
  public void unbind() {
    DevicesAdapter.DeviceViewHolder target = this.target;
    // The guard runs before any field is touched, so a repeated call changes nothing on the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivWifiMark = null;
    target.tvWifiLevel = null;
    target.ivBatteryMark = null;
    target.tvBatteryLevel = null;
    target.switchSleep = null;
    target.switchSleepOffLine = null;
    target.ivThumbnail = null;
    target.ivOffLineThumbnail = null;
    target.tvOfflineTip = null;
    target.tvVideoHistory = null;
  }
}
