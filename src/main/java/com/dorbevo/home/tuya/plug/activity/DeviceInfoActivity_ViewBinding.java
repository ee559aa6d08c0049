/*
 * Connects the device information screen's views to its fields, and removes those connections when
 * unbind is called. The constructor finds ten required views by id and stores them on the
 * activity; ButterKnife's lookup throws if any id is missing. The back image and the device id row
 * each get a debouncing click listener that forwards to onViewClick. Those two views are kept in
 * private fields because the activity has no field for them, and unbind needs them to remove the
 * listeners.
 */
package com.dorbevo.home.tuya.plug.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

/** @noinspection ALL*/
public class DeviceInfoActivity_ViewBinding implements Unbinder {
  private DeviceInfoActivity target;

  private View ivLeftView;

  private View containerInfoDeviceIdView;

  @UiThread
  public DeviceInfoActivity_ViewBinding(final DeviceInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInfoModel = Utils.findRequiredViewAsType(source, R.id.tvInfoModel, "field 'tvInfoModel'", TextView.class);
    target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tvInfoName, "field 'tvInfoName'", TextView.class);
    target.tvInfoOwner = Utils.findRequiredViewAsType(source, R.id.tvInfoOwner, "field 'tvInfoOwner'", TextView.class);
    target.tvInfoDeviceId = Utils.findRequiredViewAsType(source, R.id.tvInfoDeviceId, "field 'tvInfoDeviceId'", TextView.class);
    target.tvInfoIp = Utils.findRequiredViewAsType(source, R.id.tvInfoIp, "field 'tvInfoIp'", TextView.class);
    target.tvFirmware = Utils.findRequiredViewAsType(source, R.id.tvFirmware, "field 'tvFirmware'", TextView.class);
    target.containerInfoModel = Utils.findRequiredViewAsType(source, R.id.containerInfoModel, "field 'containerInfoModel'", LinearLayout.class);
    // The model divider is stored as a plain View because the activity only changes its
    // visibility.
    target.modelThin = Utils.findRequiredView(source, R.id.model_thin, "field 'modelThin'");
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tvMac, "field 'tvMac'", TextView.class);
    // No field receives this view; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerInfoDeviceId, "method 'onViewClick'");
    containerInfoDeviceIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceInfoActivity target = this.target;
    // Nulling target first means a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvInfoModel = null;
    target.tvInfoName = null;
    target.tvInfoOwner = null;
    target.tvInfoDeviceId = null;
    target.tvInfoIp = null;
    target.tvFirmware = null;
    target.containerInfoModel = null;
    target.modelThin = null;
    target.tvMac = null;

    // Removing the listeners drops their references to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    containerInfoDeviceIdView.setOnClickListener(null);
    containerInfoDeviceIdView = null;
  }
}
