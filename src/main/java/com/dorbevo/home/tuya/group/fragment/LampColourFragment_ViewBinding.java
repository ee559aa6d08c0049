/*
 * Connects LampColourFragment's fields to views in its layout by id and sends clicks on the three
 * swatches and on the themes and schedule buttons to target.onViewClick. Each clickable view is
 * also stored in a field of its own, so unbind can remove its listener. unbind clears every field
 * on the fragment and throws if it is called a second time.
 */
package com.dorbevo.home.tuya.group.fragment;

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
  private LampColourFragment target;

  /**
   * These view fields exist only so that unbind can detach the click listeners.
   */
  private View ivColourLeftView;

  private View ivColourCenterView;

  private View ivColourRightView;

  private View btnLampThemesView;

  private View btnLampScheduleView;

  @UiThread
  public LampColourFragment_ViewBinding(final LampColourFragment target, View source) {
    this.target = target;

    target.mTitleBarView = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBarView'", TitleBarView.class);
    View view;
    // findRequiredView finds the view that is used as the click source, and castView checks its
    // type before assigning the field. The message names both the field and onViewClick, so a
    // missing id reports both.
    view = Utils.findRequiredView(source, R.id.ivColourLeft, "field 'ivColourLeft' and method 'onViewClick'");
    target.ivColourLeft = Utils.castView(view, R.id.ivColourLeft, "field 'ivColourLeft'", ImageView.class);
    ivColourLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has re-enabled it, so
    // a quick double tap reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivColourCenter, "field 'ivColourCenter' and method 'onViewClick'");
    target.ivColourCenter = Utils.castView(view, R.id.ivColourCenter, "field 'ivColourCenter'", ImageView.class);
    ivColourCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivColourRight, "field 'ivColourRight' and method 'onViewClick'");
    target.ivColourRight = Utils.castView(view, R.id.ivColourRight, "field 'ivColourRight'", ImageView.class);
    ivColourRightView = view;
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
    btnLampThemesView = view;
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
    LampColourFragment target = this.target;
    // The target is nulled before its fields are cleared, so a repeated unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The listeners capture target, so they are detached here; otherwise the views would still
    // hold a reference to the fragment.
    ivColourLeftView.setOnClickListener(null);
    ivColourLeftView = null;
    ivColourCenterView.setOnClickListener(null);
    ivColourCenterView = null;
    ivColourRightView.setOnClickListener(null);
    ivColourRightView = null;
    btnLampThemesView.setOnClickListener(null);
    btnLampThemesView = null;
    btnLampScheduleView.setOnClickListener(null);
    btnLampScheduleView = null;
  }
}
