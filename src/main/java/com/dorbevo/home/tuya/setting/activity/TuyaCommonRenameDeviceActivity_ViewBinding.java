/*
 * Binds TuyaCommonRenameDeviceActivity's four view fields to its layout and sends clicks on the
 * Save text and the back button to onViewClick. The Save view is both a field and a click source,
 * so it is found once and then cast. unbind clears the fields, detaches both listeners and throws
 * if it is called twice.
 */
package com.dorbevo.home.tuya.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.InputFrameView;

public class TuyaCommonRenameDeviceActivity_ViewBinding implements Unbinder {
  private TuyaCommonRenameDeviceActivity target;

  private View tvRightView;

  private View ivLeftView;

  @UiThread
  public TuyaCommonRenameDeviceActivity_ViewBinding(TuyaCommonRenameDeviceActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // Found as a plain view first so that one lookup serves both the click listener and the cast
    // to TextView; a wrong type fails with the field description.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ipvDeviceName = Utils.findRequiredViewAsType(source, R.id.ipvDeviceName, "field 'ipvDeviceName'", InputFrameView.class);
    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.ivDeviceIcon, "field 'ivDeviceIcon'", ImageView.class);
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
    TuyaCommonRenameDeviceActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.ipvDeviceName = null;
    target.ivDeviceIcon = null;

    // Detaching the listeners drops their reference to the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
