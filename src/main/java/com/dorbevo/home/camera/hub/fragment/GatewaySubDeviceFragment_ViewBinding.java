/*
 * Binds the sub-device list layout into a GatewaySubDeviceFragment. It fills the recycler,
 * add-device text and max-tip fields by id, and sends debounced clicks on the add-device text to
 * onViewClicked. unbind nulls those fields and detaches that listener, and it throws if called a
 * second time.
 */
package com.dorbevo.home.camera.hub.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class GatewaySubDeviceFragment_ViewBinding implements Unbinder {
  private GatewaySubDeviceFragment target;

  private View tvAddDeviceView;

  @UiThread
  public GatewaySubDeviceFragment_ViewBinding(GatewaySubDeviceFragment target, View source) {
    this.target = target;

    View view;
    target.rvSubDevices = Utils.findRequiredViewAsType(source, R.id.rvSubDevices, "field 'rvSubDevices'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAddDevice, "field 'tvAddDevice' and method 'onViewClicked'");
    target.tvAddDevice = Utils.castView(view, R.id.tvAddDevice, "field 'tvAddDevice'", TextView.class);
    // Held here so that unbind can detach the listener after the fragment's own tvAddDevice field
    // has been nulled.
    tvAddDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMaxTip = Utils.findRequiredViewAsType(source, R.id.tvMaxTip, "field 'tvMaxTip'", TextView.class);
  }

  @Override
  public void unbind() {
    GatewaySubDeviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubDevices = null;
    target.tvAddDevice = null;
    target.tvMaxTip = null;

    tvAddDeviceView.setOnClickListener(null);
    tvAddDeviceView = null;
  }
}
