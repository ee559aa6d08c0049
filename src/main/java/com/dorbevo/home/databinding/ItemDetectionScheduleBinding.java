/*
 * Wraps the detection schedule row: a ConstraintLayout root with left and right containers, time
 * and weekday texts, a cycle icon, a confirm text, a delete icon and a SwitchHomeButton. inflate
 * builds the tree and passes it to bind, which fetches eight children by id in a fixed order. bind
 * stops at the first one absent and throws naming it, or else returns a binding. The root is
 * stored twice, as rootView behind getRoot and as the public rootLayout, so both refer to the same
 * object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.suke.widget.SwitchHomeButton;

public final class ItemDetectionScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView despite the btn prefix; the lookup below is typed to match, so changing its view
   * class in the layout means changing this type too, or the assignment throws ClassCastException.
   */
  @NonNull
  public final TextView btnItemScheduleConfirm;

  @NonNull
  public final ImageView btnItemScheduleDelete;

  @NonNull
  public final SwitchHomeButton btnItemScheduleSwitch;

  @NonNull
  public final ConstraintLayout containerLeft;

  @NonNull
  public final LinearLayout containerRight;

  /**
   * Not a child: bind fills it with the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivCycleTime;

  @NonNull
  public final TextView tvItemScheduleTime;

  @NonNull
  public final TextView tvItemScheduleWeekDays;

  private ItemDetectionScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnItemScheduleConfirm, @NonNull ImageView btnItemScheduleDelete,
      @NonNull SwitchHomeButton btnItemScheduleSwitch,
      @NonNull ConstraintLayout containerLeft, @NonNull LinearLayout containerRight,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivCycleTime,
      @NonNull TextView tvItemScheduleTime, @NonNull TextView tvItemScheduleWeekDays) {
    this.rootView = rootView;
    this.btnItemScheduleConfirm = btnItemScheduleConfirm;
    this.btnItemScheduleDelete = btnItemScheduleDelete;
    this.btnItemScheduleSwitch = btnItemScheduleSwitch;
    this.containerLeft = containerLeft;
    this.containerRight = containerRight;
    this.rootLayout = rootLayout;
    this.ivCycleTime = ivCycleTime;
    this.tvItemScheduleTime = tvItemScheduleTime;
    this.tvItemScheduleWeekDays = tvItemScheduleWeekDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetectionScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetectionScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its layout params here; attaching happens below and only when
    // asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_detection_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetectionScheduleBinding bind(@NonNull View rootView) {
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
      SwitchHomeButton btnItemScheduleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnItemScheduleSwitch == null) {
        break missingId;
      }

      // This cast sits after the first three lookups, so if one of those children is absent the
      // missing-view error wins over a ClassCastException for a wrong root type.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.containerLeft;
      ConstraintLayout containerLeft = ViewBindings.findChildViewById(rootView, id);
      if (containerLeft == null) {
        break missingId;
      }

      id = R.id.containerRight;
      LinearLayout containerRight = ViewBindings.findChildViewById(rootView, id);
      if (containerRight == null) {
        break missingId;
      }

      id = R.id.ivCycleTime;
      ImageView ivCycleTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCycleTime == null) {
        break missingId;
      }

      id = R.id.tvItemScheduleTime;
      TextView tvItemScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemScheduleTime == null) {
        break missingId;
      }

      id = R.id.tvItemScheduleWeekDays;
      TextView tvItemScheduleWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (tvItemScheduleWeekDays == null) {
        break missingId;
      }

      // Casts rootView again for the first argument; it yields the same object as rootLayout.
      return new ItemDetectionScheduleBinding((ConstraintLayout) rootView,
          btnItemScheduleConfirm, btnItemScheduleDelete, btnItemScheduleSwitch, containerLeft,
          containerRight, rootLayout, ivCycleTime, tvItemScheduleTime, tvItemScheduleWeekDays);
    }
    // Example: if the first seven children are found but tvItemScheduleWeekDays is absent, id
    // holds R.id.tvItemScheduleWeekDays when control breaks out to here, and getResourceName gives
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
