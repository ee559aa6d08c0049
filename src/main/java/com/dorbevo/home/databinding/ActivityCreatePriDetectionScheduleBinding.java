/*
 * Binds the activity_create_pri_detection_schedule layout. Its LinearLayout root holds from and to
 * containers, four WheelView pickers for start and end hours and minutes, a SelectWeekView, six
 * TextViews and an included menu bar. Both inflate methods funnel into bind, which resolves the
 * thirteen children in a fixed order and builds the binding only when all are present. The menu
 * bar is not kept as a raw View: its root is located like any other child and then wrapped in a
 * MenuBarDorbevoBinding, so callers reach its children through that nested binding.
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
import com.dorbevo.home.widget.SelectWeekView;

public final class ActivityCreatePriDetectionScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerCreateScheduleFrom;

  @NonNull
  public final LinearLayout containerCreateScheduleTo;

  /**
   * Nested binding for the included menu bar, built inside bind from the include's root view; it
   * is the only field here that is not itself a View.
   */
  @NonNull
  public final MenuBarDorbevoBinding createScheduleMenuBar;

  @NonNull
  public final SelectWeekView swvCreateSchedule;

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
   * The four wheel fields are independent references; this class sets up no link between hour and
   * minute or between the from and to pair.
   */
  @NonNull
  public final WheelView wheelCsFromStartHour;

  @NonNull
  public final WheelView wheelCsFromStartMinutes;

  @NonNull
  public final WheelView wheelCsToStartHour;

  @NonNull
  public final WheelView wheelCsToStartMinutes;

  private ActivityCreatePriDetectionScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerCreateScheduleFrom,
      @NonNull LinearLayout containerCreateScheduleTo,
      @NonNull MenuBarDorbevoBinding createScheduleMenuBar, @NonNull SelectWeekView swvCreateSchedule,
      @NonNull TextView tvCreateScheduleLooperTips, @NonNull TextView tvDay1, @NonNull TextView tvDay2,
      @NonNull TextView tvFromLabel, @NonNull TextView tvToLabel,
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
  public static ActivityCreatePriDetectionScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching; it yields the same binding as the
    // three-argument form called with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePriDetectionScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps the returned root as the
    // layout's own LinearLayout, which bind needs for its cast. Passing true for attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_create_pri_detection_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePriDetectionScheduleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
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

      id = R.id.createScheduleMenuBar;
      // The include is looked up as a plain View first, so a missing include is reported under
      // createScheduleMenuBar's id before any of its inner children are examined.
      View createScheduleMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (createScheduleMenuBar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups run, so it is created even when a
      // later child turns out to be missing and the method then throws.
      MenuBarDorbevoBinding binding_createScheduleMenuBar = MenuBarDorbevoBinding.bind(createScheduleMenuBar);

      id = R.id.swvCreateSchedule;
      SelectWeekView swvCreateSchedule = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a LinearLayout for this cast to succeed; a root of another type throws
      // ClassCastException only after all thirteen lookups passed.
      return new ActivityCreatePriDetectionScheduleBinding((LinearLayout) rootView,
          containerCreateScheduleFrom, containerCreateScheduleTo, binding_createScheduleMenuBar,
          swvCreateSchedule, tvCreateScheduleLooperTips, tvDay1, tvDay2, tvFromLabel, tvToLabel,
          wheelCsFromStartHour, wheelCsFromStartMinutes, wheelCsToStartHour, wheelCsToStartMinutes);
    }
    // Example: if tvDay1 is found but tvDay2 is not, the break leaves id at R.id.tvDay2. The
    // message then ends in the <package>:id/tvDay2 name returned here. The thrown type is
    // NullPointerException, so callers catching a different exception type will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
