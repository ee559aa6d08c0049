/*
 * Connects a LampViewHolder to the views of an item_lamp row and later releases them. The
 * constructor looks up each view by id in the source row, with class checks for the typed fields.
 * unbind nulls every field it set, as well as the stored target. Unlike the other device rows, the
 * lamp row has a seek bar and no update-state text.
 */
package com.dorbevo.home.tuya.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.suke.widget.SwitchHomeButton;

public class HomePlugAdapter$LampViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Set to null by the first unbind, so a second call throws.
   */
  private HomePlugAdapter.LampViewHolder target;

  @UiThread
  public HomePlugAdapter$LampViewHolder_ViewBinding(HomePlugAdapter.LampViewHolder target, View source) {
    this.target = target;

    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.ivDeviceIcon, "field 'ivDeviceIcon'", ImageView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    target.btnDeviceSwitch = Utils.findRequiredViewAsType(source, R.id.btnDeviceSwitch, "field 'btnDeviceSwitch'", SwitchHomeButton.class);
    target.tvOffline = Utils.findRequiredViewAsType(source, R.id.tvOffline, "field 'tvOffline'", TextView.class);
    // The layout id is brightBar while the holder field is sbBrightBar. The quoted field name is
    // what a lookup error would report.
    target.sbBrightBar = Utils.findRequiredViewAsType(source, R.id.brightBar, "field 'sbBrightBar'", SeekBar.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.btnGroupOn = Utils.findRequiredViewAsType(source, R.id.btnGroupOn, "field 'btnGroupOn'", TextView.class);
    target.btnGroupOff = Utils.findRequiredViewAsType(source, R.id.btnGroupOff, "field 'btnGroupOff'", TextView.class);
    // These four are taken as plain View without a class check, so any view type in the layout
    // fits.
    target.deviceContainer = Utils.findRequiredView(source, R.id.deviceContainer, "field 'deviceContainer'");
    target.groupContainer = Utils.findRequiredView(source, R.id.groupContainer, "field 'groupContainer'");
    target.backgroundOffline = Utils.findRequiredView(source, R.id.background_offline, "field 'backgroundOffline'");
    target.vSwitch = Utils.findRequiredView(source, R.id.vSwitch, "field 'vSwitch'");
  }

  @Override
  public void unbind() {
    HomePlugAdapter.LampViewHolder target = this.target;
    if (target == null) {
      // Reached when unbind runs a second time, because the first call left target null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivDeviceIcon = null;
    target.tvDeviceName = null;
    target.btnDeviceSwitch = null;
    target.tvOffline = null;
    target.sbBrightBar = null;
    target.tvGroupName = null;
    target.btnGroupOn = null;
    target.btnGroupOff = null;
    target.deviceContainer = null;
    target.groupContainer = null;
    target.backgroundOffline = null;
    target.vSwitch = null;
  }
}
