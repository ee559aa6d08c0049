/*
 * Binds the activity_create_schedule layout, whose LinearLayout root holds the following children:
 * on, off and looper controls, from and to time containers, four WheelView pickers, a
 * SelectWeekView, two plain line Views, a Guideline, two labels and an included menu bar. inflate
 * creates the view tree and hands its root to bind. bind resolves all seventeen children in one
 * fixed order and only then calls the private constructor, so every public field is non-null once
 * a binding exists. The included bar here is wrapped in MenuBarBinding rather than
 * MenuBarDorbevoBinding, so its children are reached through a different nested binding type than
 * on the detection schedule screen.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.dorbevo.home.R;
import com.dorbevo.home.widget.SelectWeekView;

public final class ActivityCreateScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCreateLooper is an ImageView, whereas btnCreateScheduleOff, btnCreateScheduleOn and
   * btnShowLooperDesc are TextViews; code that handles all four alike can rely only on View
   * methods.
   */
  @NonNull
  public final ImageView btnCreateLooper;

  @NonNull
  public final TextView btnCreateScheduleOff;

  @NonNull
  public final TextView btnCreateScheduleOn;

  @NonNull
  public final TextView btnShowLooperDesc;

  @NonNull
  public final LinearLayout containerCreateScheduleFrom;

  @NonNull
  public final LinearLayout containerCreateScheduleTo;

  /**
   * Held as a MenuBarBinding, so the bar's inner views are reached through that binding's own
   * fields and not through this class.
   */
  @NonNull
  public final MenuBarBinding createScheduleMenuBar;

  /**
   * A Guideline positions other views and shows nothing itself, yet bind treats it as required
   * like any visible child; removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final SelectWeekView swvCreateSchedule;

  @NonNull
  public final TextView tvCreateScheduleLooperTips;

  @NonNull
  public final TextView tvDay;

  /**
   * vLineBottom and vLineTop are typed as plain View, so only View methods apply to them without a
   * cast.
   */
  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTop;

  @NonNull
  public final WheelView wheelCsFromStartHour;

  @NonNull
  public final WheelView wheelCsFromStartMinutes;

  @NonNull
  public final WheelView wheelCsToStartHour;

  @NonNull
  public final WheelView wheelCsToStartMinutes;

  private ActivityCreateScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCreateLooper, @NonNull TextView btnCreateScheduleOff,
      @NonNull TextView btnCreateScheduleOn, @NonNull TextView btnShowLooperDesc,
      @NonNull LinearLayout containerCreateScheduleFrom,
      @NonNull LinearLayout containerCreateScheduleTo,
      @NonNull MenuBarBinding createScheduleMenuBar, @NonNull Guideline guideline10,
      @NonNull SelectWeekView swvCreateSchedule, @NonNull TextView tvCreateScheduleLooperTips,
      @NonNull TextView tvDay, @NonNull View vLineBottom, @NonNull View vLineTop,
      @NonNull WheelView wheelCsFromStartHour, @NonNull WheelView wheelCsFromStartMinutes,
      @NonNull WheelView wheelCsToStartHour, @NonNull WheelView wheelCsToStartMinutes) {
    this.rootView = rootView;
    this.btnCreateLooper = btnCreateLooper;
    this.btnCreateScheduleOff = btnCreateScheduleOff;
    this.btnCreateScheduleOn = btnCreateScheduleOn;
    this.btnShowLooperDesc = btnShowLooperDesc;
    this.containerCreateScheduleFrom = containerCreateScheduleFrom;
    this.containerCreateScheduleTo = containerCreateScheduleTo;
    this.createScheduleMenuBar = createScheduleMenuBar;
    this.guideline10 = guideline10;
    this.swvCreateSchedule = swvCreateSchedule;
    this.tvCreateScheduleLooperTips = tvCreateScheduleLooperTips;
    this.tvDay = tvDay;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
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
  public static ActivityCreateScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the root is added to it solely when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateScheduleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnCreateLooper;
      ImageView btnCreateLooper = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateLooper == null) {
        break missingId;
      }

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

      id = R.id.btnShowLooperDesc;
      TextView btnShowLooperDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnShowLooperDesc == null) {
        break missingId;
      }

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

      // The include's root is found as an ordinary child by its include id; only after it exists
      // is it handed to MenuBarBinding.bind.
      id = R.id.createScheduleMenuBar;
      View createScheduleMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (createScheduleMenuBar == null) {
        break missingId;
      }
      MenuBarBinding binding_createScheduleMenuBar = MenuBarBinding.bind(createScheduleMenuBar);

      // The guideline is looked up after the menu bar, so when both are missing the error names
      // createScheduleMenuBar, which comes first in this order.
      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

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

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.vLineBottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.vLineTop;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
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

      // Reached only when all seventeen lookups returned non-null. The cast then requires the root
      // to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityCreateScheduleBinding((LinearLayout) rootView, btnCreateLooper,
          btnCreateScheduleOff, btnCreateScheduleOn, btnShowLooperDesc, containerCreateScheduleFrom,
          containerCreateScheduleTo, binding_createScheduleMenuBar, guideline10, swvCreateSchedule,
          tvCreateScheduleLooperTips, tvDay, vLineBottom, vLineTop, wheelCsFromStartHour,
          wheelCsFromStartMinutes, wheelCsToStartHour, wheelCsToStartMinutes);
    }
    // id names the first child that was not found. For example, a layout lacking only vLineTop
    // yields a message ending in <package>:id/vLineTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
