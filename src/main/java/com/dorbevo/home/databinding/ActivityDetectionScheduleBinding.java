/*
 * Binds the detection schedule layout, rooted at a ConstraintLayout, to its option text, device
 * icon and name, schedule list, tip text, divider view and a nested menu-bar binding. bind
 * resolves seven ids in order, passing the menu-bar view through MenuBarDorbevoBinding.bind, and
 * throws on the first missing one. Several fields are named differently from their ids, so
 * searching for a field by its id name will not find it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityDetectionScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView despite its name; the element with this id must be a TextView or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView btnDetectionScheduleOption;

  /**
   * Built from the view with id detectionScheduleMenuBar, not from an id named menuBar.
   */
  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final ImageView ivDeviceIcon;

  /**
   * Bound from id rcvDetectionSchedule.
   */
  @NonNull
  public final RecyclerView detectionScheduleList;

  @NonNull
  public final TextView tvDetectionScheduleTip;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * Bound from id vDetectionScheduleLine and typed only as View.
   */
  @NonNull
  public final View detectionScheduleLine;

  /**
   * Private; only bind calls it, once every lookup has succeeded.
   */
  private ActivityDetectionScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDetectionScheduleOption, @NonNull MenuBarDorbevoBinding menuBar,
      @NonNull ImageView ivDeviceIcon, @NonNull RecyclerView detectionScheduleList,
      @NonNull TextView tvDetectionScheduleTip, @NonNull TextView tvDeviceName,
      @NonNull View detectionScheduleLine) {
    this.rootView = rootView;
    this.btnDetectionScheduleOption = btnDetectionScheduleOption;
    this.menuBar = menuBar;
    this.ivDeviceIcon = ivDeviceIcon;
    this.detectionScheduleList = detectionScheduleList;
    this.tvDetectionScheduleTip = tvDetectionScheduleTip;
    this.tvDeviceName = tvDeviceName;
    this.detectionScheduleLine = detectionScheduleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetectionScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetectionScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the new root rather than parent.
    View root = inflater.inflate(R.layout.activity_detection_schedule, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetectionScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.btnDetectionScheduleOption;
      TextView btnDetectionScheduleOption = ViewBindings.findChildViewById(rootView, id);
      if (btnDetectionScheduleOption == null) {
        break missingId;
      }

      // A missing menu bar is reported under detectionScheduleMenuBar before any of its inner
      // views are checked.
      id = R.id.detectionScheduleMenuBar;
      View detectionScheduleMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (detectionScheduleMenuBar == null) {
        break missingId;
      }
      // Exceptions from MenuBarDorbevoBinding.bind are not caught here and pass straight to the
      // caller.
      MenuBarDorbevoBinding menuBar = MenuBarDorbevoBinding.bind(detectionScheduleMenuBar);

      // Reached only if the nested menu-bar bind returned normally.
      id = R.id.ivDeviceIcon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.rcvDetectionSchedule;
      RecyclerView detectionScheduleList = ViewBindings.findChildViewById(rootView, id);
      if (detectionScheduleList == null) {
        break missingId;
      }

      id = R.id.tvDetectionScheduleTip;
      TextView tvDetectionScheduleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectionScheduleTip == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.vDetectionScheduleLine;
      View detectionScheduleLine = ViewBindings.findChildViewById(rootView, id);
      if (detectionScheduleLine == null) {
        break missingId;
      }

      // The root is cast here, after all seven lookups; a root of another type throws
      // ClassCastException.
      return new ActivityDetectionScheduleBinding((ConstraintLayout) rootView,
          btnDetectionScheduleOption, menuBar, ivDeviceIcon, detectionScheduleList,
          tvDetectionScheduleTip, tvDeviceName, detectionScheduleLine);
    }
    // For example, a layout without rcvDetectionSchedule produces a message with that resource
    // name, even though the field is detectionScheduleList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
