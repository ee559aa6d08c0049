/*
 * Assigns the scan row's root, name text and image from source onto the holder, and nulls them in
 * unbind, which throws IllegalStateException if it is called again.
 */
package com.dorbevo.home.tuya.scan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class TuYaBluetoothScanAdapter$ScanBluetoothDeviceVH_ViewBinding implements Unbinder {
  private TuYaBluetoothScanAdapter.ScanBluetoothDeviceVH holder;

  @UiThread
  public TuYaBluetoothScanAdapter$ScanBluetoothDeviceVH_ViewBinding(
      TuYaBluetoothScanAdapter.ScanBluetoothDeviceVH target, View source) {
    this.holder = target;

    // root is taken as a plain View with no type check; the adapter only sets click listeners on
    // it.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The ivHub view in the layout is stored as ivItemSmartDevice, which the adapter loads device
    // images into.
    target.ivItemSmartDevice = Utils.findRequiredViewAsType(source, R.id.ivHub, "field 'ivItemSmartDevice'", ImageView.class);
  }

  @Override
  public void unbind() {
    TuYaBluetoothScanAdapter.ScanBluetoothDeviceVH target = this.holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.root = null;
    target.tvName = null;
    target.ivItemSmartDevice = null;
  }
}
