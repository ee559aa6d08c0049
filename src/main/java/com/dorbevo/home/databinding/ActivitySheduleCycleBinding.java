/*
 * Binds the activity_shedule_cycle layout, whose root is a LinearLayout, to typed fields. The
 * fields are action text views and an image, two time containers, a nested menu-bar binding, ten
 * Guideline views, a SelectWeekView, labels, two plain divider views and four wheel pickers.
 * inflate builds the tree and calls bind. bind looks up every id in one fixed sequence, and the
 * object exists only if none was missing. Every field is final and set once by the private
 * constructor, which only bind reaches. No wheel data, week selection or listener is set here;
 * activity code must configure these after binding.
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

public final class ActivitySheduleCycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although named like a button, this field is an ImageView, so the view under this id must be an
   * ImageView or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final ImageView btnCreateLooper;

  /**
   * The btn-prefixed fields other than btnCreateLooper are TextViews; this class gives them no
   * click handling, which callers must attach.
   */
  @NonNull
  public final TextView btnCreateScheduleOff;

  @NonNull
  public final TextView btnCreateScheduleOn;

  @NonNull
  public final TextView btnScheduleDes;

  @NonNull
  public final TextView btnShowLooperDesc;

  /**
   * The two containers are plain LinearLayouts kept as separate fields, so a caller can show, hide
   * or fill each side independently of the wheels inside.
   */
  @NonNull
  public final LinearLayout containerCreateScheduleFrom;

  @NonNull
  public final LinearLayout containerCreateScheduleTo;

  /**
   * The menu bar is exposed as a nested binding, so its inner views are reached through this
   * object rather than through findViewById on the root.
   */
  @NonNull
  public final MenuBarDorbevoBinding createScheduleMenuBar;

  /**
   * There are ten Guideline fields, and each one is required. Removing any guideline id from the
   * layout makes bind throw, so a field, its lookup and its constructor argument must be removed
   * together.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineLeft1;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineRight2;

  /**
   * The week picker is bound only by id; its selected days are whatever the widget itself starts
   * with until the caller changes them.
   */
  @NonNull
  public final SelectWeekView swvCreateSchedule;

  @NonNull
  public final TextView tvCreateLooper;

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
   * The two line views are typed as plain View, so any view class under these ids binds without a
   * cast failure.
   */
  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTop;

  /**
   * bind puts no items, ranges or listeners on the four wheels, so they show nothing useful until
   * the caller fills them.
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
   * Parameters follow the order of the fields and of the lookups in bind. Several TextView and
   * Guideline parameters sit next to each other, so swapping two arguments would still compile and
   * wire the wrong views.
   */
  private ActivitySheduleCycleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCreateLooper, @NonNull TextView btnCreateScheduleOff,
      @NonNull TextView btnCreateScheduleOn, @NonNull TextView btnScheduleDes,
      @NonNull TextView btnShowLooperDesc, @NonNull LinearLayout containerCreateScheduleFrom,
      @NonNull LinearLayout containerCreateScheduleTo,
      @NonNull MenuBarDorbevoBinding createScheduleMenuBar, @NonNull Guideline guideline1,
      @NonNull Guideline guideline10, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineLeft1,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineRight2,
      @NonNull SelectWeekView swvCreateSchedule, @NonNull TextView tvCreateLooper,
      @NonNull TextView tvCreateScheduleLooperTips, @NonNull TextView tvDay1,
      @NonNull TextView tvDay2, @NonNull TextView tvFromLabel, @NonNull TextView tvToLabel,
      @NonNull View vLineBottom, @NonNull View vLineTop, @NonNull WheelView wheelCsFromStartHour,
      @NonNull WheelView wheelCsFromStartMinutes, @NonNull WheelView wheelCsToStartHour,
      @NonNull WheelView wheelCsToStartMinutes) {
    this.rootView = rootView;
    this.btnCreateLooper = btnCreateLooper;
    this.btnCreateScheduleOff = btnCreateScheduleOff;
    this.btnCreateScheduleOn = btnCreateScheduleOn;
    this.btnScheduleDes = btnScheduleDes;
    this.btnShowLooperDesc = btnShowLooperDesc;
    this.containerCreateScheduleFrom = containerCreateScheduleFrom;
    this.containerCreateScheduleTo = containerCreateScheduleTo;
    this.createScheduleMenuBar = createScheduleMenuBar;
    this.guideline1 = guideline1;
    this.guideline10 = guideline10;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guidelineLeft = guidelineLeft;
    this.guidelineLeft1 = guidelineLeft1;
    this.guidelineRight = guidelineRight;
    this.guidelineRight2 = guidelineRight2;
    this.swvCreateSchedule = swvCreateSchedule;
    this.tvCreateLooper = tvCreateLooper;
    this.tvCreateScheduleLooperTips = tvCreateScheduleLooperTips;
    this.tvDay1 = tvDay1;
    this.tvDay2 = tvDay2;
    this.tvFromLabel = tvFromLabel;
    this.tvToLabel = tvToLabel;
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
    // Returns the LinearLayout root rather than a plain View, narrowing the ViewBinding return
    // type so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivitySheduleCycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attaching, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySheduleCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params during inflation. The tree is attached by
    // the addView below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shedule_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySheduleCycleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; a missing one breaks out to the error below.
    int id;
    // id is declared before the labeled block so that the code after the block can still read
    // which lookup failed.
    missingId: {
      id = R.id.btnCreateLooper;
      // The generic lookup casts on assignment; a view of the wrong class under this id throws
      // ClassCastException here rather than breaking to the missing-id message.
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

      id = R.id.btnScheduleDes;
      TextView btnScheduleDes = ViewBindings.findChildViewById(rootView, id);
      if (btnScheduleDes == null) {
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

      id = R.id.createScheduleMenuBar;
      View createScheduleMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (createScheduleMenuBar == null) {
        break missingId;
      }
      // An exception from MenuBarDorbevoBinding.bind leaves this method directly and skips the
      // message below.
      MenuBarDorbevoBinding binding_createScheduleMenuBar = MenuBarDorbevoBinding.bind(createScheduleMenuBar);

      // Guideline ids are checked in text order of their names, so guideline10 comes between
      // guideline1 and guideline2. If several are missing, the first one in this order is the one
      // reported.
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

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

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

      // A layout change that puts a different view class under swvCreateSchedule fails at this
      // assignment, not at the null check.
      id = R.id.swvCreateSchedule;
      SelectWeekView swvCreateSchedule = ViewBindings.findChildViewById(rootView, id);
      if (swvCreateSchedule == null) {
        break missingId;
      }

      id = R.id.tvCreateLooper;
      TextView tvCreateLooper = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateLooper == null) {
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

      // The two divider lines are checked like any other view; an absent divider aborts binding
      // just as a missing wheel would.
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

      // The four wheel lookups come last, so a missing wheel is reported only after every other
      // view has been found and the menu bar has been bound.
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

      // The cast requires the root to be this layout's LinearLayout. The constructor receives the
      // views in the same order they were looked up.
      return new ActivitySheduleCycleBinding((LinearLayout) rootView, btnCreateLooper,
          btnCreateScheduleOff, btnCreateScheduleOn, btnScheduleDes, btnShowLooperDesc,
          containerCreateScheduleFrom, containerCreateScheduleTo, binding_createScheduleMenuBar,
          guideline1, guideline10, guideline2, guideline3, guideline4, guideline5,
          guidelineLeft, guidelineLeft1, guidelineRight, guidelineRight2, swvCreateSchedule,
          tvCreateLooper, tvCreateScheduleLooperTips, tvDay1, tvDay2, tvFromLabel, tvToLabel,
          vLineBottom, vLineTop, wheelCsFromStartHour, wheelCsFromStartMinutes, wheelCsToStartHour,
          wheelCsToStartMinutes);
    }
    // Example: if only wheelCsToStartMinutes is missing, id holds R.id.wheelCsToStartMinutes and
    // the NullPointerException text ends with its package:id/wheelCsToStartMinutes name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
