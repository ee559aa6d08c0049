/*
 * Binds the schedule-action layout, a LinearLayout root with a week selector, hour and minute
 * wheels, two create buttons, labels, guidelines and divider lines. inflate produces the view tree
 * and passes its root to bind. bind resolves fourteen child views and one nested menu-bar binding
 * in a fixed sequence. The first absent ID aborts binding with a NullPointerException naming it.
 * Because guidelines and lines are looked up like any other view, the layout must keep all of them
 * for binding to succeed.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Holds fifteen public members, fourteen views plus the nested menu-bar binding, all non-null once
 * bind returns; the LinearLayout root stays private behind getRoot.
 */
public final class ActivityScheduleActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createOffButton;

  @NonNull
  public final TextView createOnButton;

  @NonNull
  public final LinearLayout scheduleAtContainer;

  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  /**
   * Guidelines are required just like visible views, so a layout without guideline10,
   * guidelineLeft or guidelineRight makes bind throw.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final SelectWeekView weekSelector;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final TextView topTip;

  /**
   * bottomLine and topLine are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View topLine;

  @NonNull
  public final WheelView startHourWheel;

  @NonNull
  public final WheelView startMinutesWheel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityScheduleActionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createOffButton, @NonNull TextView createOnButton,
      @NonNull LinearLayout scheduleAtContainer, @NonNull MenuBarDorbevoBinding menuBar,
      @NonNull Guideline guideline10, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull SelectWeekView weekSelector,
      @NonNull TextView dayLabel, @NonNull TextView fromLabel, @NonNull TextView topTip,
      @NonNull View bottomLine, @NonNull View topLine, @NonNull WheelView startHourWheel,
      @NonNull WheelView startMinutesWheel) {
    this.rootView = rootView;
    this.createOffButton = createOffButton;
    this.createOnButton = createOnButton;
    this.scheduleAtContainer = scheduleAtContainer;
    this.menuBar = menuBar;
    this.guideline10 = guideline10;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.weekSelector = weekSelector;
    this.dayLabel = dayLabel;
    this.fromLabel = fromLabel;
    this.topTip = topTip;
    this.bottomLine = bottomLine;
    this.topLine = topLine;
    this.startHourWheel = startHourWheel;
    this.startMinutesWheel = startMinutesWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView separately means bind always receives the inflated
    // root itself. Passing true with a null parent fails at the addView call.
    View root = inflater.inflate(R.layout.activity_schedule_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleActionBinding bind(@NonNull View rootView) {
    int id;
    // id always tracks the lookup in progress. For example, if tvFromLabel is missing, every
    // earlier lookup has succeeded, id equals R.id.tvFromLabel, and the code after this block
    // reports that ID.
    missingId: {
      id = R.id.btnCreateScheduleOff;
      TextView createOffButton = ViewBindings.findChildViewById(rootView, id);
      if (createOffButton == null) {
        break missingId;
      }

      id = R.id.btnCreateScheduleOn;
      TextView createOnButton = ViewBindings.findChildViewById(rootView, id);
      if (createOnButton == null) {
        break missingId;
      }

      id = R.id.containerScheduleAt;
      LinearLayout scheduleAtContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAtContainer == null) {
        break missingId;
      }

      // The view found under createScheduleMenuBar is stored as menuBar after MenuBarDorbevoBinding
      // wraps it.
      id = R.id.createScheduleMenuBar;
      View createScheduleMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (createScheduleMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_createScheduleMenuBar = MenuBarDorbevoBinding.bind(createScheduleMenuBar);

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      // Local names follow the IDs but fields do not: guidelineLeft fills leftGuideline,
      // swvCreateSchedule fills weekSelector, and tvDay fills dayLabel. The constructor call at
      // the end of the method makes each pairing.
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
      SelectWeekView swvCreateSchedule = ViewBindings.findChildViewById(rootView, id);
      if (swvCreateSchedule == null) {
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

      id = R.id.tvTopTip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // The lookup uses the ID vLineButtom as it stands, and the result fills bottomLine. Renaming
      // that ID in the layout means changing it here as well.
      id = R.id.vLineButtom;
      View vLineButtom = ViewBindings.findChildViewById(rootView, id);
      if (vLineButtom == null) {
        break missingId;
      }

      id = R.id.vLineTop;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      // The hour and minute wheels are the last checks. A missing minutes wheel is reported only
      // after every earlier view was found, and only the first missing ID is ever named.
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

      // The constructor takes its arguments by position. Swapping two of the same type, such as
      // the on and off TextViews or the two WheelViews, would still compile but bind the wrong
      // views. The root must be a LinearLayout for the cast to succeed.
      return new ActivityScheduleActionBinding((LinearLayout) rootView, createOffButton,
          createOnButton, scheduleAtContainer, binding_createScheduleMenuBar, guideline10,
          guidelineLeft, guidelineRight, swvCreateSchedule, tvDay, tvFromLabel, tvTopTip,
          vLineButtom, vLineTop, wheelStartHour, wheelStartMinutes);
    }
    // The message combines the fixed prefix with the resolved name of the single ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
