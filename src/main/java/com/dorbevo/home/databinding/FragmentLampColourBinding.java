/*
 * Gives typed access to the 25 child views of the fragment_lamp_colour layout: a colour wheel, two
 * custom progress bars with two seek bars, image and text views, guidelines, a title bar and two
 * clickable rows. The inflate overloads create the tree and hand its root to bind. bind looks up
 * each child by id in a fixed order and stops at the first one it cannot find. A binding is built
 * only once every lookup has succeeded, so no public field is ever null. The object keeps no other
 * state and does no work after construction.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.DorbevoProgressbar;
import com.dorbevo.home.widget.colorPicker.ColorWheelPalette;
import com.dorbevo.home.widget.titlebar.TitleBarView;

public final class FragmentLampColourBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, as the ViewBinding interface asks.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so it points at the same view for
   * the whole life of the binding.
   */
  @NonNull
  public final LinearLayout btnLampSchedule;

  @NonNull
  public final LinearLayout btnLampThemes;

  @NonNull
  public final ColorWheelPalette colorPicker;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineIcon;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivColourCenter;

  @NonNull
  public final ImageView ivColourLeft;

  @NonNull
  public final ImageView ivColourRight;

  @NonNull
  public final ImageView ivSchedule;

  @NonNull
  public final ImageView ivThemes;

  @NonNull
  public final DorbevoProgressbar myColorBright;

  @NonNull
  public final DorbevoProgressbar myColorSaturation;

  @NonNull
  public final SeekBar sbBrightBar;

  @NonNull
  public final SeekBar sbSaturationBar;

  @NonNull
  public final TitleBarView titlebar;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvShedule;

  @NonNull
  public final TextView tvThemes;

  /**
   * Private, so bind is the only caller, and only after all 25 lookups have passed. It copies
   * references and checks nothing itself.
   */
  private FragmentLampColourBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnLampSchedule, @NonNull LinearLayout btnLampThemes,
      @NonNull ColorWheelPalette colorPicker, @NonNull Guideline guideline10,
      @NonNull Guideline guideline12, @NonNull Guideline guideline7, @NonNull Guideline guideline8,
      @NonNull Guideline guideline9, @NonNull Guideline guidelineCenter,
      @NonNull Guideline guidelineIcon, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView ivColourCenter,
      @NonNull ImageView ivColourLeft, @NonNull ImageView ivColourRight,
      @NonNull ImageView ivSchedule, @NonNull ImageView ivThemes,
      @NonNull DorbevoProgressbar myColorBright, @NonNull DorbevoProgressbar myColorSaturation,
      @NonNull SeekBar sbBrightBar, @NonNull SeekBar sbSaturationBar,
      @NonNull TitleBarView titlebar, @NonNull TextView tvOffline, @NonNull TextView tvShedule,
      @NonNull TextView tvThemes) {
    this.rootView = rootView;
    this.btnLampSchedule = btnLampSchedule;
    this.btnLampThemes = btnLampThemes;
    this.colorPicker = colorPicker;
    this.guideline10 = guideline10;
    this.guideline12 = guideline12;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.guideline9 = guideline9;
    this.guidelineCenter = guidelineCenter;
    this.guidelineIcon = guidelineIcon;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivColourCenter = ivColourCenter;
    this.ivColourLeft = ivColourLeft;
    this.ivColourRight = ivColourRight;
    this.ivSchedule = ivSchedule;
    this.ivThemes = ivThemes;
    this.myColorBright = myColorBright;
    this.myColorSaturation = myColorSaturation;
    this.sbBrightBar = sbBrightBar;
    this.sbSaturationBar = sbSaturationBar;
    this.titlebar = titlebar;
    this.tvOffline = tvOffline;
    this.tvShedule = tvShedule;
    this.tvThemes = tvThemes;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLampColourBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add
    // getRoot() to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLampColourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. The parent is only used here to build layout params
    // for the root.
    View root = inflater.inflate(R.layout.fragment_lamp_colour, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and it needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLampColourBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in character order of the id names. For example, guideline10 and guideline12
      // are checked before guideline7, so with several views missing the error names the earliest
      // in this order.
      id = R.id.btnLampSchedule;
      LinearLayout btnLampSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnLampSchedule == null) {
        break missingId;
      }

      id = R.id.btnLampThemes;
      LinearLayout btnLampThemes = ViewBindings.findChildViewById(rootView, id);
      if (btnLampThemes == null) {
        break missingId;
      }

      id = R.id.colorPicker;
      // The local's declared type sets the expected class. A view with this id but a different
      // class makes this line throw ClassCastException instead of reaching the break.
      ColorWheelPalette colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      // Guidelines are looked up like any other view, so removing one from the layout also makes
      // bind fail.
      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = ViewBindings.findChildViewById(rootView, id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guidelineIcon;
      Guideline guidelineIcon = ViewBindings.findChildViewById(rootView, id);
      if (guidelineIcon == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.ivColourCenter;
      ImageView ivColourCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivColourCenter == null) {
        break missingId;
      }

      id = R.id.ivColourLeft;
      ImageView ivColourLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivColourLeft == null) {
        break missingId;
      }

      id = R.id.ivColourRight;
      ImageView ivColourRight = ViewBindings.findChildViewById(rootView, id);
      if (ivColourRight == null) {
        break missingId;
      }

      id = R.id.ivSchedule;
      ImageView ivSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivSchedule == null) {
        break missingId;
      }

      id = R.id.ivThemes;
      ImageView ivThemes = ViewBindings.findChildViewById(rootView, id);
      if (ivThemes == null) {
        break missingId;
      }

      id = R.id.myColorBright;
      DorbevoProgressbar myColorBright = ViewBindings.findChildViewById(rootView, id);
      if (myColorBright == null) {
        break missingId;
      }

      id = R.id.myColorSaturation;
      DorbevoProgressbar myColorSaturation = ViewBindings.findChildViewById(rootView, id);
      if (myColorSaturation == null) {
        break missingId;
      }

      id = R.id.sbBrightBar;
      SeekBar sbBrightBar = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightBar == null) {
        break missingId;
      }

      id = R.id.sbSaturationBar;
      SeekBar sbSaturationBar = ViewBindings.findChildViewById(rootView, id);
      if (sbSaturationBar == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBarView titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tvShedule;
      TextView tvShedule = ViewBindings.findChildViewById(rootView, id);
      if (tvShedule == null) {
        break missingId;
      }

      id = R.id.tvThemes;
      TextView tvThemes = ViewBindings.findChildViewById(rootView, id);
      if (tvThemes == null) {
        break missingId;
      }

      // All 25 locals are non-null here, because each null check above would have left the block
      // first.
      return new FragmentLampColourBinding((ConstraintLayout) rootView, btnLampSchedule,
          btnLampThemes, colorPicker, guideline10, guideline12, guideline7, guideline8, guideline9,
          guidelineCenter, guidelineIcon, guidelineLeft, guidelineRight, ivColourCenter,
          ivColourLeft, ivColourRight, ivSchedule, ivThemes, myColorBright, myColorSaturation,
          sbBrightBar, sbSaturationBar, titlebar, tvOffline, tvShedule, tvThemes);
    }
    // Only the first missing id reaches this point, because the block is left at the first null.
    // getResourceName returns the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout without a required view must catch
    // NullPointerException, because bind neither returns null nor returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
