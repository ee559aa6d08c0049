/*
 * Collects the views of the wake-up schedule screen from the activity_lamp_wakeup_schedule layout
 * under a LinearLayout root. This includes two ConstraintLayout guidelines, a SelectWeekView, a
 * TitleBarView and two WheelView pickers. Both inflate overloads end in bind, which resolves
 * eighteen children by id in declaration order and stops at the first one not found. Only a fully
 * resolved set reaches the private constructor, so every public field is non-null for the life of
 * the binding.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

public final class ActivityLampWakeupScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout containerFedeInBefore;

  @NonNull
  public final ConstraintLayout containerTurnOff;

  /**
   * Guidelines are bound like any other view, so the layout must keep both ids even though
   * guidelines only position their siblings.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView ivFedeInBefore;

  @NonNull
  public final ImageView ivTurnOffArrow;

  @NonNull
  public final ScrollView svAddCameraContainer;

  @NonNull
  public final SelectWeekView swvCreateSchedule;

  @NonNull
  public final TitleBarView titlebar;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvFedeInTime;

  @NonNull
  public final TextView tvFromLabel;

  @NonNull
  public final TextView tvScheduleInfo;

  @NonNull
  public final TextView tvTopDes;

  @NonNull
  public final TextView tvTurnOffTime;

  /**
   * The hour and minute wheels come from the com.contrarywind WheelView class; this binding sets
   * no adapter or range on them.
   */
  @NonNull
  public final WheelView wheelStartHour;

  @NonNull
  public final WheelView wheelStartMinutes;

  /**
   * Takes nineteen references. The argument order must match the call in bind exactly, because
   * many parameters share a type and a swapped pair would still compile.
   */
  private ActivityLampWakeupScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ConstraintLayout containerFedeInBefore,
      @NonNull ConstraintLayout containerTurnOff, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView ivFedeInBefore,
      @NonNull ImageView ivTurnOffArrow, @NonNull ScrollView svAddCameraContainer,
      @NonNull SelectWeekView swvCreateSchedule, @NonNull TitleBarView titlebar,
      @NonNull TextView tvDay, @NonNull TextView tvFedeInTime, @NonNull TextView tvFromLabel,
      @NonNull TextView tvScheduleInfo, @NonNull TextView tvTopDes, @NonNull TextView tvTurnOffTime,
      @NonNull WheelView wheelStartHour, @NonNull WheelView wheelStartMinutes) {
    this.rootView = rootView;
    this.container = container;
    this.containerFedeInBefore = containerFedeInBefore;
    this.containerTurnOff = containerTurnOff;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.ivFedeInBefore = ivFedeInBefore;
    this.ivTurnOffArrow = ivTurnOffArrow;
    this.svAddCameraContainer = svAddCameraContainer;
    this.swvCreateSchedule = swvCreateSchedule;
    this.titlebar = titlebar;
    this.tvDay = tvDay;
    this.tvFedeInTime = tvFedeInTime;
    this.tvFromLabel = tvFromLabel;
    this.tvScheduleInfo = tvScheduleInfo;
    this.tvTopDes = tvTopDes;
    this.tvTurnOffTime = tvTurnOffTime;
    this.wheelStartHour = wheelStartHour;
    this.wheelStartMinutes = wheelStartMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLampWakeupScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLampWakeupScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's LinearLayout root;
    // the parent, if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_lamp_wakeup_schedule, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from container through wheelStartMinutes, and the first null breaks out, so only
   * one missing id is reported even when several are absent. The root is cast only in the final
   * constructor call.
   */
  @NonNull
  public static ActivityLampWakeupScheduleBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // The root itself is never looked up; it is the view passed in, and R.id.container names one
      // of its children.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerFedeInBefore;
      ConstraintLayout containerFedeInBefore = ViewBindings.findChildViewById(rootView, id);
      if (containerFedeInBefore == null) {
        break missingId;
      }

      id = R.id.containerTurnOff;
      ConstraintLayout containerTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (containerTurnOff == null) {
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

      id = R.id.ivFedeInBefore;
      ImageView ivFedeInBefore = ViewBindings.findChildViewById(rootView, id);
      if (ivFedeInBefore == null) {
        break missingId;
      }

      id = R.id.ivTurnOffArrow;
      ImageView ivTurnOffArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTurnOffArrow == null) {
        break missingId;
      }

      id = R.id.svAddCameraContainer;
      ScrollView svAddCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (svAddCameraContainer == null) {
        break missingId;
      }

      id = R.id.swvCreateSchedule;
      SelectWeekView swvCreateSchedule = ViewBindings.findChildViewById(rootView, id);
      if (swvCreateSchedule == null) {
        break missingId;
      }

      // The theme layout also uses R.id.titlebar. Each lookup searches only under the given root,
      // so the shared id causes no clash between the two bindings.
      id = R.id.titlebar;
      TitleBarView titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvFedeInTime;
      TextView tvFedeInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFedeInTime == null) {
        break missingId;
      }

      id = R.id.tvFromLabel;
      TextView tvFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLabel == null) {
        break missingId;
      }

      id = R.id.tvScheduleInfo;
      TextView tvScheduleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleInfo == null) {
        break missingId;
      }

      id = R.id.tvTopDes;
      TextView tvTopDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDes == null) {
        break missingId;
      }

      id = R.id.tvTurnOffTime;
      TextView tvTurnOffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnOffTime == null) {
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

      // The LinearLayout cast throws ClassCastException for a root of any other type, and only
      // after every child was found.
      return new ActivityLampWakeupScheduleBinding((LinearLayout) rootView, container,
          containerFedeInBefore, containerTurnOff, guidelineLeft, guidelineRight, ivFedeInBefore,
          ivTurnOffArrow, svAddCameraContainer, swvCreateSchedule, titlebar, tvDay, tvFedeInTime,
          tvFromLabel, tvScheduleInfo, tvTopDes, tvTurnOffTime, wheelStartHour, wheelStartMinutes);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, if
    // everything before tvDay exists but tvDay does not, the message names the tvDay entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
