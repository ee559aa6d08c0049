/*
 * Binds DoorBellWireActivity's views in ButterKnife style. The constructor finds each required
 * view under the given root, stores it in the activity's field, and connects the back icon, hint
 * text and Done button to onViewClicked through debouncing listeners. It keeps those three
 * clickable views so that unbind can detach their listeners. unbind then clears the activity's
 * view fields and its own references. A second unbind throws because the activity reference is
 * already null.
 */
package com.dorbevo.home.camera.scan.hub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;

public class DoorBellWireActivity_ViewBinding implements Unbinder {
  private DoorBellWireActivity activity;

  /**
   * Each of these three references is kept only so that unbind can remove its click listener.
   */
  private View leftButtonView;

  private View noFlashingView;

  private View doneButtonView;

  @UiThread
  public DoorBellWireActivity_ViewBinding(final DoorBellWireActivity activity, View source) {
    this.activity = activity;

    View leftButtonView;
    // findRequiredView throws when the id is missing from the layout; the message names the field
    // and method that needed it.
    leftButtonView = Utils.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onViewClicked'");
    activity.ivLeft = Utils.castView(leftButtonView, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    this.leftButtonView = leftButtonView;
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap reaches
        // onViewClicked only once.
        leftButtonView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
          activity.onViewClicked(clickedView);
          }
        });

    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    activity.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    activity.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    activity.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);

    View noFlashingView;
    noFlashingView = Utils.findRequiredView(source, R.id.tvNoFlashing, "field 'tvNoFlashing' and method 'onViewClicked'");
    activity.tvNoFlashing = Utils.castView(noFlashingView, R.id.tvNoFlashing, "field 'tvNoFlashing'", TextView.class);
    this.noFlashingView = noFlashingView;
        noFlashingView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
          activity.onViewClicked(clickedView);
          }
        });

    View doneButtonView;
    // The activity has no field for btnDone, so this view is looked up only to attach its
    // listener.
    doneButtonView = Utils.findRequiredView(source, R.id.btnDone, "method 'onViewClicked'");
    this.doneButtonView = doneButtonView;
        doneButtonView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
          activity.onViewClicked(clickedView);
          }
        });
  }

  @Override
  public void unbind() {
    DoorBellWireActivity activity = this.activity;
    // The first unbind sets activity to null, so any later call lands here.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.ivLeft = null;
    activity.tvTitle = null;
    activity.ivRight = null;
    activity.container = null;
    activity.tvInfo = null;
    activity.tvNoFlashing = null;

        // Removing the listeners drops the views' hold on the activity that the anonymous
        // listeners captured.
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;

        noFlashingView.setOnClickListener(null);
        noFlashingView = null;

        doneButtonView.setOnClickListener(null);
        doneButtonView = null;
  }
}
