/*
 * Connects TuyaDeviceAddActivity's annotated fields to the views in its layout. It also routes
 * clicks on the back icon, the light hint and the done button to onViewClicked. The constructor
 * looks up every view by id, failing if one is missing or of the wrong type. It keeps the three
 * clickable views so unbind can detach their listeners. unbind clears the activity's view fields
 * and may be called only once.
 */
package com.dorbevo.home.tuya.scan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public class TuyaDeviceAddActivity_ViewBinding implements Unbinder {
  private TuyaDeviceAddActivity target;

  private View ivLeftView;

  private View tvLightNoRightView;

  private View btnDoneView;

  @UiThread
  public TuyaDeviceAddActivity_ViewBinding(final TuyaDeviceAddActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so a missing view reports
    // what needed it.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The debouncing listener drops a second tap that arrives before clicks are re-enabled on the
    // main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvLightNoRight, "field 'tvLightNoRight' and method 'onViewClicked'");
    target.tvLightNoRight = Utils.castView(view, R.id.tvLightNoRight, "field 'tvLightNoRight'", TextView.class);
    tvLightNoRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddDeviceGuideInfo = Utils.findRequiredViewAsType(source, R.id.tvAddDeviceGuideInfo, "field 'tvAddDeviceGuideInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'fButton' and method 'onViewClicked'");
    target.fButton = Utils.castView(view, R.id.btnDone, "field 'fButton'", FButton.class);
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TuyaDeviceAddActivity target = this.target;
    // Nulling target on the first call makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.ivState = null;
    target.tvLightNoRight = null;
    target.tvAddDeviceGuideInfo = null;
    target.fButton = null;

    // Listeners are removed from the kept views so they stop holding the activity through the
    // captured target.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvLightNoRightView.setOnClickListener(null);
    tvLightNoRightView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
