/*
 * Binds the wrong-device screen. Only tvTitle is stored on the activity. The back view and
 * btnRemove are looked up only to attach debouncing click listeners that forward to
 * target.onViewClicked. Both views are kept in this object so unbind can detach those listeners,
 * and unbind throws IllegalStateException if it is called a second time.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class WrongDeviceActivity_ViewBinding implements Unbinder {
  private WrongDeviceActivity target;

  private View ivLeftView;

  private View btnRemoveView;

  @UiThread
  public WrongDeviceActivity_ViewBinding(final WrongDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The description names only the method, because ivLeft is not assigned to any activity field
    // here.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRemove, "method 'onViewClicked'");
    btnRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WrongDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // tvTitle is the only activity field to clear; the two clickable views are released through
    // this binding's own fields.
    target.tvTitle = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnRemoveView.setOnClickListener(null);
    btnRemoveView = null;
  }
}
