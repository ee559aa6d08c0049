/*
 * Binds activity_lamp_schedule_action, a ConstraintLayout screen with two TextView buttons, seven
 * Guideline views, a SelectWeekView, a TitleBarView, two plain divider views, two TextView labels
 * and two WheelView wheels. Both inflate overloads forward the inflated root to bind, which looks
 * up all seventeen ids in a fixed order. A returned binding therefore has every field non-null. No
 * view here comes from an included layout, so unlike the theme and rename screens there is no
 * nested binding.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.dorbevo.home.R;
import com.dorbevo.home.widget.SelectWeekView;
import com.dorbevo.home.widget.titlebar.TitleBarView;

public final class ActivityLampScheduleActionBinding implements ViewBinding {
  /**
   * Root returned by getRoot. Its type requires the layout root to be a ConstraintLayout, or the
   * cast in bind fails.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCreateScheduleOff;

  @NonNull
  public final TextView btnCreateScheduleOn;

  @NonNull
  public final Guideline guideline1;

  /**
   * The guideline fields run in the order 1, 10, 2, 3, 4. bind looks them up and the constructor
   * takes them in that same order, so a new field must be added at the matching place in all
   * three.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Found under id swvCreateSchedule.
   */
  @NonNull
  public final SelectWeekView weekSelect;

  @NonNull
  public final TitleBarView titlebar;

  /**
   * Found under id top_divider and typed as plain View, so any view class under that id satisfies
   * the lookup.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFromLabel;

  /**
   * Found under id vLineButtom, also typed as plain View.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Wheel from the com.contrarywind library. wheelStartMinutes below is bound the same way.
   */
  @NonNull
  public final WheelView wheelStartHour;

  @NonNull
  public final WheelView wheelStartMinutes;

  /**
   * The constructor is positional with many same-typed parameters: seven Guideline, four TextView
   * and two further View. Swapping two of the same type still compiles but binds the wrong view to
   * a field.
   */
  private ActivityLampScheduleActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCreateScheduleOff, @NonNull TextView btnCreateScheduleOn,
      @NonNull Guideline guideline1, @NonNull Guideline guideline10, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull SelectWeekView weekSelect, @NonNull TitleBarView titlebar, @NonNull View topDivider,
      @NonNull TextView tvDay, @NonNull TextView tvFromLabel, @NonNull View bottomLine,
      @NonNull WheelView wheelStartHour, @NonNull WheelView wheelStartMinutes) {
    this.rootView = rootView;
    this.btnCreateScheduleOff = btnCreateScheduleOff;
    this.btnCreateScheduleOn = btnCreateScheduleOn;
    this.guideline1 = guideline1;
    this.guideline10 = guideline10;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.weekSelect = weekSelect;
    this.titlebar = titlebar;
    this.topDivider = topDivider;
    this.tvDay = tvDay;
    this.tvFromLabel = tvFromLabel;
    this.bottomLine = bottomLine;
    this.wheelStartHour = wheelStartHour;
    this.wheelStartMinutes = wheelStartMinutes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLampScheduleActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLampScheduleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not parent, is returned. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_lamp_schedule_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLampScheduleActionBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      // This order decides which id is reported when several are missing. With both wheels absent,
      // for example, the message names wheelStartHour because it is checked first.
      id = R.id.btnCreateScheduleOff;
      TextView btnCreateScheduleOff = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateScheduleOff == null) {
        break missingId;
      }

      id = R.id.btnCreateScheduleOn;
      TextView btnCreateScheduleOn = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateScheduleOn == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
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

      id = R.id.swvCreateSchedule;
      // The generic lookup is cast to SelectWeekView on assignment, so a different view class
      // under this id throws ClassCastException here instead of returning null.
      SelectWeekView weekSelect = ViewBindings.findChildViewById(rootView, id);
      if (weekSelect == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBarView titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvFromLabel;
      TextView tvFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLabel == null) {
        break missingId;
      }

      id = R.id.vLineButtom;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.wheelStartHour;
      WheelView wheelStartHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelStartHour == null) {
        break missingId;
      }

      id = R.id.wheelStartMinutes;
      WheelView wheelStartMinutes = ViewBindings.findChildViewById(rootView, id);
      if (wheelStartMinutes == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ActivityLampScheduleActionBinding((ConstraintLayout) rootView,
          btnCreateScheduleOff, btnCreateScheduleOn, guideline1, guideline10, guideline2,
          guideline3, guideline4, guidelineLeft, guidelineRight, weekSelect, titlebar, topDivider,
          tvDay, tvFromLabel, bottomLine, wheelStartHour, wheelStartMinutes);
    }
    // id is the last one assigned before the break, so getResourceName yields the name of the
    // failed lookup for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
