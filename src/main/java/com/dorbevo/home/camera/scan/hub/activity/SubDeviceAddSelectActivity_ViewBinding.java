/*
 * Binds SubDeviceAddSelectActivity's views. Only tvTitle is stored on the activity, while ivLeft,
 * ctlDoorbell and ctlSuperCam just get debounced listeners that call onViewClicked. unbind clears
 * tvTitle and the three listeners, and throws if they were already cleared.
 */
package com.dorbevo.home.camera.scan.hub.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class SubDeviceAddSelectActivity_ViewBinding implements Unbinder {
  private SubDeviceAddSelectActivity target;

  /**
   * The three click targets have no activity fields, so these references are the only way unbind
   * can reach them.
   */
  private View ivLeftView;

  private View ctlDoorbellView;

  private View ctlSuperCamView;

  @UiThread
  public SubDeviceAddSelectActivity_ViewBinding(final SubDeviceAddSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Throws if ivLeft is missing from the layout, even though nothing stores it on the activity.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctlDoorbell, "method 'onViewClicked'");
    ctlDoorbellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctlSuperCam, "method 'onViewClicked'");
    ctlSuperCamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SubDeviceAddSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing this field and the listeners below removes every reference from these views back to
    // the activity.
    target.tvTitle = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ctlDoorbellView.setOnClickListener(null);
    ctlDoorbellView = null;
    ctlSuperCamView.setOnClickListener(null);
    ctlSuperCamView = null;
  }
}
