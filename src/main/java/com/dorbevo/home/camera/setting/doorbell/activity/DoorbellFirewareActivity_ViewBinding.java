/*
 * Binds the firmware activity's title field and attaches debouncing click listeners to the back
 * arrow and the bell and chime containers, each forwarding to onViewClicked. unbind removes those
 * listeners and clears every reference, and throws if called a second time.
 */
package com.dorbevo.home.camera.setting.doorbell.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class DoorbellFirewareActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private DoorbellFirewareActivity target;

  private View ivLeftView;
  private View containerChimeView;
  private View containerBellView;

  @UiThread
  public DoorbellFirewareActivity_ViewBinding(DoorbellFirewareActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);

    // The back arrow and the containers are bound for clicks only; the activity keeps no field for
    // them.
    View ivLeft = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClicked'");
    ivLeftView = ivLeft;
    ivLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    View containerChime = Utils.findRequiredView(source, R.id.containerChime, "method 'onViewClicked'");
    containerChimeView = containerChime;
    containerChime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    View containerBell = Utils.findRequiredView(source, R.id.containerBell, "method 'onViewClicked'");
    containerBellView = containerBell;
    containerBell.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first so that a second call is caught by the guard.
    DoorbellFirewareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    containerChimeView.setOnClickListener(null);
    containerChimeView = null;
    containerBellView.setOnClickListener(null);
    containerBellView = null;
  }
}
