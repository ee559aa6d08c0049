/*
 * Binds the title field of DorbevoNotDeviceActivity and sends taps on the back icon and the done
 * button to its onViewClicked. Only the title is stored on the activity. The two clickable views
 * are held here only so unbind can remove their listeners.
 */
package com.dorbevo.home.camera.device.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class DorbevoNotDeviceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so calling unbind a second time throws IllegalStateException.
   */
  private DorbevoNotDeviceActivity target;

  private View viewIvLeft;

  private View viewBtnDone;

  @UiThread
  public DorbevoNotDeviceActivity_ViewBinding(final DorbevoNotDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The view is required even though no field receives it, so a layout without ivLeft fails here
    // at bind time.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'onViewClicked'");
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DorbevoNotDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // The title field is nulled first, then each listener is removed, so neither view keeps the
    // activity reachable.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
  }
}
