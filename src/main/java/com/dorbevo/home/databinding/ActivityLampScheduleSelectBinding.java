/*
 * Binds activity_lamp_schedule_select, a LinearLayout root with three ConstraintLayout containers
 * and a TextView. bind looks them up in the order containerAction, containerSleepTight,
 * containerWakeUp, tvAction and throws on the first absent one. The inflate overloads only inflate
 * and forward to bind.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityLampScheduleSelectBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the root to this type, so the layout root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each container is cast to ConstraintLayout when the lookup result is assigned. A view of
   * another class under that id throws ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final ConstraintLayout containerAction;

  @NonNull
  public final ConstraintLayout containerSleepTight;

  @NonNull
  public final ConstraintLayout containerWakeUp;

  @NonNull
  public final TextView tvAction;

  private ActivityLampScheduleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerAction, @NonNull ConstraintLayout containerSleepTight,
      @NonNull ConstraintLayout containerWakeUp, @NonNull TextView tvAction) {
    this.rootView = rootView;
    this.containerAction = containerAction;
    this.containerSleepTight = containerSleepTight;
    this.containerWakeUp = containerWakeUp;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLampScheduleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is attached nowhere and receives no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLampScheduleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lamp_schedule_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLampScheduleSelectBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    // If containerWakeUp is absent but the other two containers exist, id is R.id.containerWakeUp
    // at the break, and tvAction is never looked up.
    missingId: {
      id = R.id.containerAction;
      ConstraintLayout containerAction = ViewBindings.findChildViewById(rootView, id);
      if (containerAction == null) {
        break missingId;
      }

      id = R.id.containerSleepTight;
      ConstraintLayout containerSleepTight = ViewBindings.findChildViewById(rootView, id);
      if (containerSleepTight == null) {
        break missingId;
      }

      id = R.id.containerWakeUp;
      ConstraintLayout containerWakeUp = ViewBindings.findChildViewById(rootView, id);
      if (containerWakeUp == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ActivityLampScheduleSelectBinding((LinearLayout) rootView, containerAction,
          containerSleepTight, containerWakeUp, tvAction);
    }
    // The id left from the failed lookup is turned into its resource name so the thrown
    // NullPointerException names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
