/*
 * Connects ControlCenterActivity to its layout. The constructor looks up the title view and the
 * four clickable views in the source view and stores the title on the activity. It also attaches
 * listeners that forward each click to onViewClick. The clickable views are kept in fields so
 * unbind can detach their listeners; unbind may run only once, since a second call finds target
 * cleared and throws.
 */
package com.dorbevo.home.tuya.device.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class ControlCenterActivity_ViewBinding implements Unbinder {
  private ControlCenterActivity target;

  private View ivLeftView;

  private View btnControlAddDeviceView;

  private View btnControlCreateGroupView;

  private View btnControlManagerHomeView;

  @UiThread
  public ControlCenterActivity_ViewBinding(final ControlCenterActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an error naming the quoted field or method when the id is
    // missing from the layout, instead of leaving a null behind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    ivLeftView = view;
    // A debounced listener keeps a rapid repeat tap from running onViewClick twice; all four
    // listeners pass the clicked View, so the activity switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnControlAddDevice, "method 'onViewClick'");
    btnControlAddDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnControlCreateGroup, "method 'onViewClick'");
    btnControlCreateGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnControlManagerHome, "method 'onViewClick'");
    btnControlManagerHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ControlCenterActivity target = this.target;
    // Guards against a second unbind, when the target and view fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so these views no
    // longer keep it reachable.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnControlAddDeviceView.setOnClickListener(null);
    btnControlAddDeviceView = null;
    btnControlCreateGroupView.setOnClickListener(null);
    btnControlCreateGroupView = null;
    btnControlManagerHomeView.setOnClickListener(null);
    btnControlManagerHomeView = null;
  }
}
