/*
 * Connects CustomQuickResponseActivity's fields to the views in its layout and sends clicks on
 * Cancel, Operate, Confirm and the back view to the activity's onViewClick. Each clickable view is
 * kept in v1 to v4 so that unbind can remove its listener. unbind also clears the activity's view
 * fields, and calling it a second time throws.
 */
package com.dorbevo.home.camera.setting.doorbell.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class CustomQuickResponseActivity_ViewBinding implements Unbinder {
  private CustomQuickResponseActivity target;

  /**
   * v1 to v4 hold ivCancel, ivOperate, ivConfirm and ivLeft, in that order.
   */
  private View v1;

  private View v2;

  private View v3;

  private View v4;

  @UiThread
  public CustomQuickResponseActivity_ViewBinding(CustomQuickResponseActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.scanDeviceContainer = Utils.findRequiredViewAsType(source, R.id.scanDeviceContainer, "field 'scanDeviceContainer'", LinearLayout.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tvCountdown, "field 'tvCountdown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onViewClick'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    v1 = view;
    // DebouncingOnClickListener drops a click that follows another debounced click before the next
    // frame, which keeps double taps from reaching onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivOperate, "field 'ivOperate' and method 'onViewClick'");
    target.ivOperate = Utils.castView(view, R.id.ivOperate, "field 'ivOperate'", ImageView.class);
    v2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivConfirm, "field 'ivConfirm' and method 'onViewClick'");
    target.ivConfirm = Utils.castView(view, R.id.ivConfirm, "field 'ivConfirm'", ImageView.class);
    v3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // ivLeft has no field on the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'onViewClick'");
    v4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CustomQuickResponseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first, so a repeat call hits the exception above.
    this.target = null;

    target.tvTitle = null;
    target.scanDeviceContainer = null;
    target.tvCountdown = null;
    target.ivCancel = null;
    target.ivOperate = null;
    target.ivConfirm = null;

    v1.setOnClickListener(null);
    v1 = null;
    v2.setOnClickListener(null);
    v2 = null;
    v3.setOnClickListener(null);
    v3 = null;
    v4.setOnClickListener(null);
    v4 = null;
  }
}
