/*
 * Binds the random-schedule layout, which pairs a from and a to time range, each with its own
 * container, label, day text and hour and minute wheels, under a shared week selector, buttons and
 * menu bar. inflate creates the view tree and passes its root to bind. bind checks twenty-one
 * child views and one nested menu-bar binding one by one, in the order they appear in the method.
 * The first ID that is missing aborts binding with a NullPointerException naming that resource.
 * After a successful bind, every public field is non-null and getRoot returns the LinearLayout
 * root.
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
 * Exposes twenty-two public members, twenty-one views plus the nested menu-bar binding, all set
 * once by the private constructor.
 */
public final class ActivityScheduleRandomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createOffButton;

  @NonNull
  public final TextView createOnButton;

  /**
   * The two time ranges have separate LinearLayout containers: fromContainer comes from
   * containerCreateScheduleFrom and toContainer from containerCreateScheduleTo.
   */
  @NonNull
  public final LinearLayout fromContainer;

  @NonNull
  public final LinearLayout toContainer;

  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline leftGuideline;

  /**
   * secondLeftGuideline is filled from guidelineLeft1 and secondRightGuideline from
   * guidelineRight2. The numeric suffixes do not match each other, so pair these fields with their
   * IDs by tracing bind rather than by number.
   */
  @NonNull
  public final Guideline secondLeftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline secondRightGuideline;

  @NonNull
  public final SelectWeekView weekSelector;

  /**
   * dayLabel1 comes from tvDay1 and dayLabel2 from tvDay2, one for each time range.
   */
  @NonNull
  public final TextView dayLabel1;

  @NonNull
  public final TextView dayLabel2;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final TextView toLabel;

  @NonNull
  public final TextView topTip;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View topLine;

  /**
   * The four wheels form two pairs. The from pair is filled from wheelCsFromStartHour and
   * wheelCsFromStartMinutes, and the to pair from wheelCsToStartHour and wheelCsToStartMinutes.
   */
  @NonNull
  public final WheelView fromStartHourWheel;

  @NonNull
  public final WheelView fromStartMinutesWheel;

  @NonNull
  public final WheelView toStartHourWheel;

  @NonNull
  public final WheelView toStartMinutesWheel;

  /**
   * Private, so bind is the only way in. Its long positional list must stay in the same order as
   * the arguments in the bind call.
   */
  private ActivityScheduleRandomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createOffButton, @NonNull TextView createOnButton,
      @NonNull LinearLayout fromContainer, @NonNull LinearLayout toContainer,
      @NonNull MenuBarDorbevoBinding menuBar, @NonNull Guideline guideline10,
      @NonNull Guideline leftGuideline, @NonNull Guideline secondLeftGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline secondRightGuideline,
      @NonNull SelectWeekView weekSelector, @NonNull TextView dayLabel1, @NonNull TextView dayLabel2,
      @NonNull TextView fromLabel, @NonNull TextView toLabel, @NonNull TextView topTip,
      @NonNull View bottomLine, @NonNull View topLine, @NonNull WheelView fromStartHourWheel,
      @NonNull WheelView fromStartMinutesWheel, @NonNull WheelView toStartHourWheel,
      @NonNull WheelView toStartMinutesWheel) {
    this.rootView = rootView;
    this.createOffButton = createOffButton;
    this.createOnButton = createOnButton;
    this.fromContainer = fromContainer;
    this.toContainer = toContainer;
    this.menuBar = menuBar;
    this.guideline10 = guideline10;
    this.leftGuideline = leftGuideline;
    this.secondLeftGuideline = secondLeftGuideline;
    this.rightGuideline = rightGuideline;
    this.secondRightGuideline = secondRightGuideline;
    this.weekSelector = weekSelector;
    this.dayLabel1 = dayLabel1;
    this.dayLabel2 = dayLabel2;
    this.fromLabel = fromLabel;
    this.toLabel = toLabel;
    this.topTip = topTip;
    this.bottomLine = bottomLine;
    this.topLine = topLine;
    this.fromStartHourWheel = fromStartHourWheel;
    this.fromStartMinutesWheel = fromStartMinutesWheel;
    this.toStartHourWheel = toStartHourWheel;
    this.toStartMinutesWheel = toStartMinutesWheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleRandomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind always receives the layout's own root. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_schedule_random, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleRandomBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id takes the next ID in sequence, so a break reports exactly the ID that
    // failed. For example, if tvToLabel is missing, id is R.id.tvToLabel after the break.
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

      // The two container lookups come before the menu bar, so a layout missing both a container
      // and the menu bar reports the container first.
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

      // The menu bar is found as a plain View and handed to MenuBarDorbevoBinding. The field keeps
      // the nested binding.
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

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      // Each guideline is a required child; a layout that drops guidelineLeft1 or guidelineRight2
      // fails binding even if nothing else changes.
      id = R.id.guidelineLeft1;
      Guideline guidelineLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft1 == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineRight2;
      Guideline guidelineRight2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight2 == null) {
        break missingId;
      }

      id = R.id.swvCreateSchedule;
      SelectWeekView swvCreateSchedule = ViewBindings.findChildViewById(rootView, id);
      if (swvCreateSchedule == null) {
        break missingId;
      }

      // tvDay1 and tvDay2 are separate IDs, so each range's day text must keep its own ID for
      // binding to succeed.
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

      id = R.id.tvTopTip;
      TextView tvTopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      // This layout's bottom divider uses the ID vLineBottom; the result fills bottomLine.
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

      // The wheel lookups run from then to to, hour before minutes, which fixes the order in which
      // missing wheels are reported.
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

      // All twenty-two members plus the root are passed by position. Several neighbours share a
      // type: four Guidelines, six TextViews and four WheelViews. Reordering any of them compiles
      // but binds the wrong views. The root must be a LinearLayout for the cast to succeed.
      return new ActivityScheduleRandomBinding((LinearLayout) rootView, createOffButton,
          createOnButton, containerCreateScheduleFrom, containerCreateScheduleTo,
          binding_createScheduleMenuBar, guideline10, guidelineLeft, guidelineLeft1,
          guidelineRight, guidelineRight2, swvCreateSchedule, tvDay1, tvDay2, tvFromLabel, tvToLabel,
          tvTopTip, vLineBottom, vLineTop, wheelCsFromStartHour, wheelCsFromStartMinutes,
          wheelCsToStartHour, wheelCsToStartMinutes);
    }
    // Resolves the failing ID to its resource name only after binding has failed, then throws with
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
