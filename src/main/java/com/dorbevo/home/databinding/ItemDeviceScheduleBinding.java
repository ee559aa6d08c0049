/*
 * Wraps the device schedule row in typed references. The row is a ConstraintLayout root with a
 * left container, two Guidelines, from and to state and time texts, a weekday text, a center text,
 * a cycle icon, a confirm text, a delete icon, a SwitchButton and three plain Views. inflate
 * builds the tree and hands it to bind, which looks up sixteen children by id in a fixed order.
 * bind stops at the first absent one and throws naming it, or else returns a binding that holds
 * them all. The root is kept as rootView for getRoot and again as the public rootLayout, one and
 * the same object.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.suke.widget.SwitchButton;

public final class ItemDeviceScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnItemScheduleConfirm;

  @NonNull
  public final ImageView btnItemScheduleDelete;

  @NonNull
  public final SwitchButton btnItemScheduleSwitch;

  @NonNull
  public final ConstraintLayout containerLeft;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing, yet bind still requires it, so
   * removing either guideline id from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Filled with the root itself rather than a looked-up child, so it is the object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivCycleTime;

  @NonNull
  public final TextView tvItemScheduleFromState;

  @NonNull
  public final TextView tvItemScheduleFromTime;

  @NonNull
  public final TextView tvItemScheduleToState;

  @NonNull
  public final TextView tvItemScheduleToTime;

  @NonNull
  public final TextView tvItemScheduleWeekDays;

  /**
   * Typed only as View, as are vDelete and vSwitch, so the layout may use any view class for these
   * ids.
   */
  @NonNull
  public final View vConfirm;

  @NonNull
  public final View vDelete;

  /**
   * A TextView despite the v prefix, while the other v-named fields are plain Views.
   */
  @NonNull
  public final TextView vItemScheduleCenter;

  @NonNull
  public final View vSwitch;

  /**
   * Many neighbouring parameters share a type, TextView or View, so the compiler will not catch
   * two of them passed in swapped order; the call in bind must follow this list exactly.
   */
  private ItemDeviceScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnItemScheduleConfirm, @NonNull ImageView btnItemScheduleDelete,
      @NonNull SwitchButton btnItemScheduleSwitch,
      @NonNull ConstraintLayout containerLeft,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivCycleTime,
      @NonNull TextView tvItemScheduleFromState, @NonNull TextView tvItemScheduleFromTime,
      @NonNull TextView tvItemScheduleToState, @NonNull TextView tvItemScheduleToTime,
      @NonNull TextView tvItemScheduleWeekDays, @NonNull View vConfirm, @NonNull View vDelete,
      @NonNull TextView vItemScheduleCenter, @NonNull View vSwitch) {
    this.rootView = rootView;
    this.btnItemScheduleConfirm = btnItemScheduleConfirm;
    this.btnItemScheduleDelete = btnItemScheduleDelete;
    this.btnItemScheduleSwitch = btnItemScheduleSwitch;
    this.containerLeft = containerLeft;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.rootLayout = rootLayout;
    this.ivCycleTime = ivCycleTime;
    this.tvItemScheduleFromState = tvItemScheduleFromState;
    this.tvItemScheduleFromTime = tvItemScheduleFromTime;
    this.tvItemScheduleToState = tvItemScheduleToState;
    this.tvItemScheduleToTime = tvItemScheduleToTime;
    this.tvItemScheduleWeekDays = tvItemScheduleWeekDays;
    this.vConfirm = vConfirm;
    this.vDelete = vDelete;
    this.vItemScheduleCenter = vItemScheduleCenter;
    this.vSwitch = vSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_device_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceScheduleBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception names the missing one.
    int id;
    missingId: {
      id = R.id.btnItemScheduleConfirm;
      TextView btnItemScheduleConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnItemScheduleConfirm == null) {
        break missingId;
      }

      id = R.id.btnItemScheduleDelete;
      ImageView btnItemScheduleDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnItemScheduleDelete == null) {
        break missingId;
      }

      id = R.id.btnItemScheduleSwitch;
      SwitchButton btnItemScheduleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnItemScheduleSwitch == null) {
        break missingId;
      }

      // Placed after the first three lookups, so a missing confirm, delete or switch view is
      // reported before a wrong root type would throw ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.containerLeft;
      ConstraintLayout containerLeft = ViewBindings.findChildViewById(rootView, id);
      if (containerLeft == null) {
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

      id = R.id.ivCycleTime;
      ImageView ivCycleTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCycleTime == null) {
        break missingId;
      }

      id = R.id.tvItemScheduleFromState;
      TextView tvItemScheduleFromState = ViewBindings.findChildViewById(rootView, id);
      if (tvItemScheduleFromState == null) {
        break missingId;
      }

      id = R.id.tvItemScheduleFromTime;
      TextView tvItemScheduleFromTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemScheduleFromTime == null) {
        break missingId;
      }

      id = R.id.tvItemScheduleToState;
      TextView tvItemScheduleToState = ViewBindings.findChildViewById(rootView, id);
      if (tvItemScheduleToState == null) {
        break missingId;
      }

      id = R.id.tvItemScheduleToTime;
      TextView tvItemScheduleToTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemScheduleToTime == null) {
        break missingId;
      }

      id = R.id.tvItemScheduleWeekDays;
      TextView tvItemScheduleWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (tvItemScheduleWeekDays == null) {
        break missingId;
      }

      id = R.id.vConfirm;
      View vConfirm = ViewBindings.findChildViewById(rootView, id);
      if (vConfirm == null) {
        break missingId;
      }

      id = R.id.vDelete;
      View vDelete = ViewBindings.findChildViewById(rootView, id);
      if (vDelete == null) {
        break missingId;
      }

      id = R.id.vItemScheduleCenter;
      // Typed as TextView, so a view of another class under this id makes the assignment throw
      // ClassCastException.
      TextView vItemScheduleCenter = ViewBindings.findChildViewById(rootView, id);
      if (vItemScheduleCenter == null) {
        break missingId;
      }

      id = R.id.vSwitch;
      View vSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vSwitch == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list, with rootLayout eighth, right
      // after guidelineRight.
      return new ItemDeviceScheduleBinding((ConstraintLayout) rootView, btnItemScheduleConfirm,
          btnItemScheduleDelete, btnItemScheduleSwitch, containerLeft, guidelineLeft,
          guidelineRight, rootLayout, ivCycleTime, tvItemScheduleFromState, tvItemScheduleFromTime,
          tvItemScheduleToState, tvItemScheduleToTime, tvItemScheduleWeekDays, vConfirm, vDelete,
          vItemScheduleCenter, vSwitch);
    }
    // Example: if every view up to vDelete is found but vItemScheduleCenter is absent, id holds
    // R.id.vItemScheduleCenter and getResourceName turns it into the full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
