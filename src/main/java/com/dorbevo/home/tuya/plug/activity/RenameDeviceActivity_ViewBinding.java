/*
 * Connects the rename screen's views to fields of a RenameDeviceActivity and sends clicks on
 * btnRename and ivLeft to its onViewClick through debouncing listeners. unbind clears those
 * fields, detaches both listeners and may run only once.
 */
package com.dorbevo.home.tuya.plug.activity;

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

public class RenameDeviceActivity_ViewBinding implements Unbinder {
  private RenameDeviceActivity target;

  /**
   * Kept so unbind can remove the listener after the target's btnRename field is nulled.
   */
  private View viewBtnRename;

  /**
   * ivLeft has no field in the target; this private field is the only reference this binding keeps
   * to it.
   */
  private View viewIvLeft;

  @UiThread
  public RenameDeviceActivity_ViewBinding(final RenameDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ipvDeviceName = Utils.findRequiredViewAsType(source, R.id.ipvDeviceName, "field 'ipvDeviceName'", InputFrameView.class);
    view = Utils.findRequiredView(source, R.id.btnRename, "field 'btnRename' and method 'onViewClick'");
    // Found as a plain View, then cast to FButton, so one instance serves both the field and the
    // listener.
    target.btnRename = Utils.castView(view, R.id.btnRename, "field 'btnRename'", FButton.class);
    viewBtnRename = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same onViewClick, which must tell them apart by v's id.
        target.onViewClick(v);
      }
    });
    target.ivDeviceIcon = Utils.findRequiredViewAsType(source, R.id.ivDeviceIcon, "field 'ivDeviceIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RenameDeviceActivity target = this.target;
    // Fails on a second call because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ipvDeviceName = null;
    target.btnRename = null;
    target.ivDeviceIcon = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewBtnRename.setOnClickListener(null);
    viewBtnRename = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
