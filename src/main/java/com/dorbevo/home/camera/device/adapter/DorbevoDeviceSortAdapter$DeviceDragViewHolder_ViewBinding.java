/*
 * Binds and releases the five views of a sort-list item holder: the constructor looks each one up
 * by id in the source view and stores it in the holder's fields, and unbind nulls them again.
 * Every lookup is a required one, so a layout missing any of these ids fails here at construction
 * instead of leaving a null field.
 */
package com.dorbevo.home.camera.device.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class DorbevoDeviceSortAdapter$DeviceDragViewHolder_ViewBinding implements Unbinder {
  private DorbevoDeviceSortAdapter.DeviceDragViewHolder target;

  @UiThread
  public DorbevoDeviceSortAdapter$DeviceDragViewHolder_ViewBinding(
      DorbevoDeviceSortAdapter.DeviceDragViewHolder target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the id is not found.
    target.container = Utils.findRequiredView(source, R.id.itemDeviceDragContainer, "field 'container'");
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    target.ivDeviceThumb = Utils.findRequiredViewAsType(source, R.id.ivDeviceThumb, "field 'ivDeviceThumb'", ImageView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.ivSort, "field 'ivSort'", ImageView.class);
    target.vDeviceShadowBottom = Utils.findRequiredView(source, R.id.vDeviceShadowBottom, "field 'vDeviceShadowBottom'");
  }

  @Override
  public void unbind() {
    DorbevoDeviceSortAdapter.DeviceDragViewHolder target = this.target;
    // The first unbind nulls target, so a second call throws; unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tvDeviceName = null;
    target.ivDeviceThumb = null;
    target.ivSort = null;
    target.vDeviceShadowBottom = null;
  }
}
