/*
 * Connects LampColourFragment's annotated fields to views in the inflated layout and routes clicks
 * on the three swatches and the themes and schedule buttons to onViewClick. The constructor looks
 * up each view by id and fails if a required view is absent or of the wrong type. It keeps the
 * five clickable views so that unbind can detach their listeners. unbind clears the fragment's
 * fields and listeners and may run only once per binding.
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
import com.dorbevo.home.widget.colorPicker.ColorWheelPalette;
import com.dorbevo.home.widget.titlebar.TitleBarView;

public class LampColourFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private LampColourFragment target;

  /**
   * Clickable views kept only so that unbind can remove their click listeners.
   */
  private View viewColourLeft;
  private View viewColourCenter;
  private View viewColourRight;
  private View viewLampThemes;
  private View viewLampSchedule;

  @UiThread
  public LampColourFragment_ViewBinding(final LampColourFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBarView'", TitleBarView.class);
    // Looked up once and reused for both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.ivColourLeft, "field 'ivColourLeft' and method 'onViewClick'");
    target.ivColourLeft = Utils.castView(view, R.id.ivColourLeft, "field 'ivColourLeft'", ImageView.class);
    viewColourLeft = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it
    // after the first, so rapid taps reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivColourCenter, "field 'ivColourCenter' and method 'onViewClick'");
    target.ivColourCenter = Utils.castView(view, R.id.ivColourCenter, "field 'ivColourCenter'", ImageView.class);
    viewColourCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivColourRight, "field 'ivColourRight' and method 'onViewClick'");
    target.ivColourRight = Utils.castView(view, R.id.ivColourRight, "field 'ivColourRight'", ImageView.class);
    viewColourRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.colorPicker = Utils.findRequiredViewAsType(source, R.id.colorPicker, "field 'colorPicker'", ColorWheelPalette.class);
    target.myColorBright = Utils.findRequiredViewAsType(source, R.id.myColorBright, "field 'myColorBright'", DorbevoProgressbar.class);
    target.myColorSaturation = Utils.findRequiredViewAsType(source, R.id.myColorSaturation, "field 'myColorSaturation'", DorbevoProgressbar.class);
    view = Utils.findRequiredView(source, R.id.btnLampThemes, "field 'btnLampThemes' and method 'onViewClick'");
    target.btnLampThemes = Utils.castView(view, R.id.btnLampThemes, "field 'btnLampThemes'", LinearLayout.class);
    viewLampThemes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.ivThemes = Utils.findRequiredViewAsType(source, R.id.ivThemes, "field 'ivThemes'", ImageView.class);
    target.tvThemes = Utils.findRequiredViewAsType(source, R.id.tvThemes, "field 'tvThemes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnLampSchedule, "field 'btnLampSchedule' and method 'onViewClick'");
    target.btnLampSchedule = Utils.castView(view, R.id.btnLampSchedule, "field 'btnLampSchedule'", LinearLayout.class);
    viewLampSchedule = view;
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
    LampColourFragment target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment no longer holds references to the old view tree after these fields are nulled.
    target.mTitleBarView = null;
    target.ivColourLeft = null;
    target.ivColourCenter = null;
    target.ivColourRight = null;
    target.colorPicker = null;
    target.myColorBright = null;
    target.myColorSaturation = null;
    target.btnLampThemes = null;
    target.ivThemes = null;
    target.tvThemes = null;
    target.btnLampSchedule = null;
    target.ivSchedule = null;
    target.tvShedule = null;

    // Listeners are detached so the views no longer call back into the fragment.
    viewColourLeft.setOnClickListener(null);
    viewColourLeft = null;
    viewColourCenter.setOnClickListener(null);
    viewColourCenter = null;
    viewColourRight.setOnClickListener(null);
    viewColourRight = null;
    viewLampThemes.setOnClickListener(null);
    viewLampThemes = null;
    viewLampSchedule.setOnClickListener(null);
    viewLampSchedule = null;
  }
}
