/*
 * Binds the activity_create_detection_schedule layout: inflate loads the layout and calls bind.
 * bind finds the from/to containers, binds the included menu bar, and then finds the week
 * selector, the labels and four wheel pickers, each by ID. These pickers are two hour/minute
 * pairs, one for the start of the range and one for its end. Lookups run in a fixed order and stop
 * at the first missing ID with a NullPointerException naming it, so a returned binding holds every
 * view. Values, ranges and listeners for the wheels are left to the code using the binding.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.dorbevo.home.R;
import com.dorbevo.home.widget.DorbevoSelectWeekView;

public final class ActivityCreateDetectionScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container for the From time; it is paired with containerCreateScheduleTo, and both are looked
   * up before the menu bar.
   */
  @NonNull
  public final LinearLayout containerCreateScheduleFrom;

  @NonNull
  public final LinearLayout containerCreateScheduleTo;

  @NonNull
  public final MenuBarDorbevoBinding createScheduleMenuBar;

  /**
   * DorbevoSelectWeekView is a widget from this app's own widget package; this class only holds
   * the reference.
   */
  @NonNull
  public final DorbevoSelectWeekView swvCreateSchedule;

  @NonNull
  public final TextView tvCreateScheduleLooperTips;

  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvDay2;

  @NonNull
  public final TextView tvFromLabel;

  @NonNull
  public final TextView tvToLabel;

  /**
   * WheelView from the contrarywind library. This field and wheelCsFromStartMinutes together form
   * the From time, and the two wheelCsTo fields form the To time.
   */
  @NonNull
  public final WheelView wheelCsFromStartHour;

  @NonNull
  public final WheelView wheelCsFromStartMinutes;

  @NonNull
  public final WheelView wheelCsToStartHour;

  @NonNull
  public final WheelView wheelCsToStartMinutes;

  /**
   * Private; bind passes the views in exactly this parameter order, so adding a view means
   * changing both places together.
   */
  private ActivityCreateDetectionScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerCreateScheduleFrom,
      @NonNull LinearLayout containerCreateScheduleTo,
      @NonNull MenuBarDorbevoBinding createScheduleMenuBar,
      @NonNull DorbevoSelectWeekView swvCreateSchedule,
      @NonNull TextView tvCreateScheduleLooperTips, @NonNull TextView tvDay1,
      @NonNull TextView tvDay2, @NonNull TextView tvFromLabel, @NonNull TextView tvToLabel,
      @NonNull WheelView wheelCsFromStartHour, @NonNull WheelView wheelCsFromStartMinutes,
      @NonNull WheelView wheelCsToStartHour, @NonNull WheelView wheelCsToStartMinutes) {
    this.rootView = rootView;
    this.containerCreateScheduleFrom = containerCreateScheduleFrom;
    this.containerCreateScheduleTo = containerCreateScheduleTo;
    this.createScheduleMenuBar = createScheduleMenuBar;
    this.swvCreateSchedule = swvCreateSchedule;
    this.tvCreateScheduleLooperTips = tvCreateScheduleLooperTips;
    this.tvDay1 = tvDay1;
    this.tvDay2 = tvDay2;
    this.tvFromLabel = tvFromLabel;
    this.tvToLabel = tvToLabel;
    this.wheelCsFromStartHour = wheelCsFromStartHour;
    this.wheelCsFromStartMinutes = wheelCsFromStartMinutes;
    this.wheelCsToStartHour = wheelCsToStartHour;
    this.wheelCsToStartMinutes = wheelCsToStartMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateDetectionScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDetectionScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view; parent only lends layout
    // params until addView below.
    View root = inflater.inflate(R.layout.activity_create_detection_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateDetectionScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the containers are checked first, a missing container is reported before the menu
      // bar is even looked up or bound.
      id = R.id.containerCreateScheduleFrom;
      LinearLayout containerCreateScheduleFrom = ViewBindings.findChildViewById(rootView, id);
      if (containerCreateScheduleFrom == null) {
        break missingId;
      }

      id = R.id.containerCreateScheduleTo;
      LinearLayout containerCreateScheduleTo = ViewBindings.findChildViewById(rootView, id);
      if (containerCreateScheduleTo == null) {
        break missingId;
      }

      // If this lookup fails, id is R.id.createScheduleMenuBar when the block exits, and
      // MenuBarDorbevoBinding.bind is never called.
      id = R.id.createScheduleMenuBar;
      View createScheduleMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (createScheduleMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_createScheduleMenuBar = MenuBarDorbevoBinding.bind(createScheduleMenuBar);

      id = R.id.swvCreateSchedule;
      // DorbevoSelectWeekView must be the class declared in the layout for this ID. A different
      // class fails at this assignment, not with the missing-view message.
      DorbevoSelectWeekView swvCreateSchedule = ViewBindings.findChildViewById(rootView, id);
      if (swvCreateSchedule == null) {
        break missingId;
      }

      id = R.id.tvCreateScheduleLooperTips;
      TextView tvCreateScheduleLooperTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateScheduleLooperTips == null) {
        break missingId;
      }

      id = R.id.tvDay1;
      TextView tvDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.tvDay2;
      TextView tvDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay2 == null) {
        break missingId;
      }

      id = R.id.tvFromLabel;
      TextView tvFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLabel == null) {
        break missingId;
      }

      id = R.id.tvToLabel;
      TextView tvToLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvToLabel == null) {
        break missingId;
      }

      // The four wheel lookups run in this order: From hour, From minutes, To hour, To minutes.
      // The first one missing is the one named in the exception.
      id = R.id.wheelCsFromStartHour;
      WheelView wheelCsFromStartHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelCsFromStartHour == null) {
        break missingId;
      }

      id = R.id.wheelCsFromStartMinutes;
      WheelView wheelCsFromStartMinutes = ViewBindings.findChildViewById(rootView, id);
      if (wheelCsFromStartMinutes == null) {
        break missingId;
      }

      id = R.id.wheelCsToStartHour;
      WheelView wheelCsToStartHour = ViewBindings.findChildViewById(rootView, id);
      if (wheelCsToStartHour == null) {
        break missingId;
      }

      id = R.id.wheelCsToStartMinutes;
      WheelView wheelCsToStartMinutes = ViewBindings.findChildViewById(rootView, id);
      if (wheelCsToStartMinutes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; it runs only after every lookup
      // above has succeeded.
      return new ActivityCreateDetectionScheduleBinding((LinearLayout) rootView,
          containerCreateScheduleFrom, containerCreateScheduleTo, binding_createScheduleMenuBar,
          swvCreateSchedule, tvCreateScheduleLooperTips, tvDay1, tvDay2, tvFromLabel, tvToLabel,
          wheelCsFromStartHour, wheelCsFromStartMinutes, wheelCsToStartHour, wheelCsToStartMinutes);
    }
    // For example, if wheelCsToStartMinutes alone is missing, every earlier view has been found
    // and the message names R.id.wheelCsToStartMinutes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
