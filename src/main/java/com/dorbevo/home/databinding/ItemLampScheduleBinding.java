/*
 * Binds the item_lamp_schedule layout to typed fields: confirm, delete and switch controls, two
 * guidelines, a left container, a cycle-time icon, from/to state and time texts, a week-days text
 * and several plain views. inflate builds the view tree and passes its root to bind, which looks
 * up sixteen children by id in a fixed order, takes the root itself as rootLayout, and passes all
 * seventeen views with the root to the private constructor. A missing child stops the search and
 * throws, so an instance only exists with every field set.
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

public final class ItemLampScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView btnItemScheduleConfirm;

  @NonNull
  public final ImageView btnItemScheduleDelete;

  @NonNull
  public final SwitchButton btnItemScheduleSwitch;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout containerLeft;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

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

  @NonNull
  public final View vConfirm;

  @NonNull
  public final View vDelete;

  @NonNull
  public final TextView vItemScheduleCenter;

  @NonNull
  public final View vSwitch;

  /**
   * Only bind calls this, once every lookup has succeeded; root and rootLayout get the same
   * ConstraintLayout, and the many TextView parameters in a row mean a reordering here or in bind
   * would still compile while wiring fields to the wrong views.
   */
  private ItemLampScheduleBinding(@NonNull ConstraintLayout root,
      @NonNull TextView btnItemScheduleConfirm, @NonNull ImageView btnItemScheduleDelete,
      @NonNull SwitchButton btnItemScheduleSwitch, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout containerLeft, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull ImageView ivCycleTime,
      @NonNull TextView tvItemScheduleFromState, @NonNull TextView tvItemScheduleFromTime,
      @NonNull TextView tvItemScheduleToState, @NonNull TextView tvItemScheduleToTime,
      @NonNull TextView tvItemScheduleWeekDays, @NonNull View vConfirm, @NonNull View vDelete,
      @NonNull TextView vItemScheduleCenter, @NonNull View vSwitch) {
    this.root = root;
    this.btnItemScheduleConfirm = btnItemScheduleConfirm;
    this.btnItemScheduleDelete = btnItemScheduleDelete;
    this.btnItemScheduleSwitch = btnItemScheduleSwitch;
    this.rootLayout = rootLayout;
    this.containerLeft = containerLeft;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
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
    return root;
  }

  @NonNull
  public static ItemLampScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams for the layout's root,
    // and the row is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLampScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a given parent only shapes LayoutParams; the manual addView
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_lamp_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLampScheduleBinding bind(@NonNull View rootView) {
    // Looks up each child view in order; the first missing one breaks out with its id.
    int id;
    // A break to this label skips the rest of the block and lands on the throw code below; the
    // return at the end is the only way out with a result.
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
      // The assignment types the result as SwitchButton, so a view with this id of another class
      // throws ClassCastException rather than counting as missing.
      SwitchButton btnItemScheduleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnItemScheduleSwitch == null) {
        break missingId;
      }

      // Not looked up: findChildViewById only searches the root's children, so the root view
      // itself serves as rootLayout. A root of another type throws ClassCastException here, after
      // the first three lookups passed and before containerLeft is checked.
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
      // The result is assigned to a TextView, so the view with this id must be a TextView or the
      // assignment throws ClassCastException.
      TextView vItemScheduleCenter = ViewBindings.findChildViewById(rootView, id);
      if (vItemScheduleCenter == null) {
        break missingId;
      }

      id = R.id.vSwitch;
      View vSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vSwitch == null) {
        break missingId;
      }

      return new ItemLampScheduleBinding((ConstraintLayout) rootView, btnItemScheduleConfirm,
          btnItemScheduleDelete, btnItemScheduleSwitch, rootLayout, containerLeft, guidelineLeft,
          guidelineRight, ivCycleTime, tvItemScheduleFromState, tvItemScheduleFromTime,
          tvItemScheduleToState, tvItemScheduleToTime, tvItemScheduleWeekDays, vConfirm, vDelete,
          vItemScheduleCenter, vSwitch);
    }
    // id holds the first lookup that failed in the order above; if both ivCycleTime and vDelete
    // are missing, only ivCycleTime is named and no later id is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
