/*
 * Connects LampWhiteFragment's view fields to the views found in a given root, and sends clicks on
 * six of those views to its onViewClick. The constructor looks up each view by id, checks its type
 * and assigns it. For clickable views it also keeps the view and attaches a debouncing listener.
 * unbind undoes all of this once: it nulls the fragment's fields and removes the listeners.
 */
package com.dorbevo.home.tuya.lamp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.DorbevoProgressbar;
import com.dorbevo.home.widget.titlebar.TitleBarView;

public class LampWhiteFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LampWhiteFragment target;

  /**
   * Each clickable view is kept here so unbind can remove its listener after the fragment's fields
   * are gone.
   */
  private View ivWhiteLeftView;

  private View ivWhiteCenterView;

  private View ivWhiteRightView;

  private View ivLampToggleView;

  private View btnLampThemesView;

  private View btnLampScheduleView;

  @UiThread
  public LampWhiteFragment_ViewBinding(final LampWhiteFragment target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBarView.class);
    view = Utils.findRequiredView(source, R.id.ivWhiteLeft, "field 'ivWhiteLeft' and method 'onViewClick'");
    // The view is found as a plain View first so the same reference can be cast into the field,
    // kept for unbind and given the listener.
    target.ivWhiteLeft = Utils.castView(view, R.id.ivWhiteLeft, "field 'ivWhiteLeft'", ImageView.class);
    ivWhiteLeftView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a fast double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWhiteCenter, "field 'ivWhiteCenter' and method 'onViewClick'");
    target.ivWhiteCenter = Utils.castView(view, R.id.ivWhiteCenter, "field 'ivWhiteCenter'", ImageView.class);
    ivWhiteCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWhiteRight, "field 'ivWhiteRight' and method 'onViewClick'");
    target.ivWhiteRight = Utils.castView(view, R.id.ivWhiteRight, "field 'ivWhiteRight'", ImageView.class);
    ivWhiteRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLampToggle, "field 'ivLampToggle' and method 'onViewClick'");
    target.ivLampToggle = Utils.castView(view, R.id.ivLampToggle, "field 'ivLampToggle'", ImageView.class);
    ivLampToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The sliders have no click listener here; the fragment attaches their progress listeners
    // itself.
    target.myWhiteBright = Utils.findRequiredViewAsType(source, R.id.myWhiteBright, "field 'myWhiteBright'", DorbevoProgressbar.class);
    target.myWhiteTemperature = Utils.findRequiredViewAsType(source, R.id.myWhiteTemperature, "field 'myWhiteTemperature'", DorbevoProgressbar.class);
    view = Utils.findRequiredView(source, R.id.btnLampThemes, "field 'btnLampThemes' and method 'onViewClick'");
    target.btnLampThemes = Utils.castView(view, R.id.btnLampThemes, "field 'btnLampThemes'", LinearLayout.class);
    btnLampThemesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The icon and label views inside the buttons are bound as fields only, because the fragment
    // enables and recolors them.
    target.ivThemes = Utils.findRequiredViewAsType(source, R.id.ivThemes, "field 'ivThemes'", ImageView.class);
    target.tvThemes = Utils.findRequiredViewAsType(source, R.id.tvThemes, "field 'tvThemes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLampSchedule, "field 'btnLampSchedule' and method 'onViewClick'");
    target.btnLampSchedule = Utils.castView(view, R.id.btnLampSchedule, "field 'btnLampSchedule'", LinearLayout.class);
    btnLampScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivSchedule = Utils.findRequiredViewAsType(source, R.id.ivSchedule, "field 'ivSchedule'", ImageView.class);
    target.tvShedule = Utils.findRequiredViewAsType(source, R.id.tvShedule, "field 'tvShedule'", TextView.class);
  }

  @Override
  public void unbind() {
    LampWhiteFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment no longer holds its views.
    target.titlebar = null;
    target.ivWhiteLeft = null;
    target.ivWhiteCenter = null;
    target.ivWhiteRight = null;
    target.ivLampToggle = null;
    target.myWhiteBright = null;
    target.myWhiteTemperature = null;
    target.btnLampThemes = null;
    target.ivThemes = null;
    target.tvThemes = null;
    target.btnLampSchedule = null;
    target.ivSchedule = null;
    target.tvShedule = null;

    // Removing the listeners means the views no longer hold the fragment through the click
    // closures.
    ivWhiteLeftView.setOnClickListener(null);
    ivWhiteLeftView = null;
    ivWhiteCenterView.setOnClickListener(null);
    ivWhiteCenterView = null;
    ivWhiteRightView.setOnClickListener(null);
    ivWhiteRightView = null;
    ivLampToggleView.setOnClickListener(null);
    ivLampToggleView = null;
    btnLampThemesView.setOnClickListener(null);
    btnLampThemesView = null;
    btnLampScheduleView.setOnClickListener(null);
    btnLampScheduleView = null;
  }
}
