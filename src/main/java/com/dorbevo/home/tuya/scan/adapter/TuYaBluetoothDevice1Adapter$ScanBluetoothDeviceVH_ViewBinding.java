/*
 * Assigns a device-list row's five child views from source onto the view holder, and clears them
 * again in unbind, which throws IllegalStateException if it is called twice. No click handling is
 * attached here; the adapter sets its listeners when it binds data.
 */
package com.dorbevo.home.tuya.scan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class TuYaBluetoothDevice1Adapter$ScanBluetoothDeviceVH_ViewBinding implements Unbinder {
  private TuYaBluetoothDevice1Adapter.ScanBluetoothDeviceVH holder;

  @UiThread
  public TuYaBluetoothDevice1Adapter$ScanBluetoothDeviceVH_ViewBinding(
      TuYaBluetoothDevice1Adapter.ScanBluetoothDeviceVH target, View source) {
    this.holder = target;

    // The field name differs from the id: the ivIcon view from the row layout lands in
    // ivItemSmartDevice, the view the adapter hands to Glide.
    target.ivItemSmartDevice = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivItemSmartDevice'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tvMark, "field 'tvMark'", TextView.class);
    target.tvPair = Utils.findRequiredViewAsType(source, R.id.tvPair, "field 'tvPair'", TextView.class);
    // The lookup throws if the root view in the row layout is not a ConstraintLayout.
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TuYaBluetoothDevice1Adapter.ScanBluetoothDeviceVH target = this.holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.ivItemSmartDevice = null;
    target.tvName = null;
    target.tvMark = null;
    target.tvPair = null;
    target.root = null;
  }
}
