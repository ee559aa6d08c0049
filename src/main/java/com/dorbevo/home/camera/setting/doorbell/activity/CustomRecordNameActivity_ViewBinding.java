/*
 * Connects CustomRecordNameActivity's title, icon, name input and Done button to the layout, and
 * sends clicks on Done and the back view to onViewClick through debouncing listeners. v1 and v2
 * keep those two views so that unbind can remove their listeners after clearing the activity's
 * fields. A second unbind throws.
 */
package com.dorbevo.home.camera.setting.doorbell.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public class CustomRecordNameActivity_ViewBinding implements Unbinder {
  private CustomRecordNameActivity target;

  private View v1;

  private View v2;

  @UiThread
  public CustomRecordNameActivity_ViewBinding(CustomRecordNameActivity target, View source) {
    this.target = target;
    View view;
    // Only btnDone and ivLeft get click listeners; the other three views are bound as fields only.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.ivDeviceIcon, "field 'ivDeviceIcon'", ImageView.class);
    target.ipvCustomName = Utils.findRequiredViewAsType(source, R.id.ipvCustomName, "field 'ipvCustomName'", InputFrameView.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClick'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", FButton.class);
    v1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // ivLeft has no field on the activity and is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    v2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CustomRecordNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeat call fails on the check above instead of touching the views again.
    this.target = null;

    target.tvTitle = null;
    target.ivDeviceIcon = null;
    target.ipvCustomName = null;
    target.btnDone = null;

    v1.setOnClickListener(null);
    v1 = null;
    v2.setOnClickListener(null);
    v2 = null;
  }
}
