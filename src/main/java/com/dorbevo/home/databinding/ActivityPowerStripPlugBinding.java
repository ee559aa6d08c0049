/*
 * Gives typed, non-null access to the views of the activity_power_strip_plug layout, whose root is
 * a ConstraintLayout. Either inflate method builds the view tree from that layout and passes its
 * root to bind. bind looks up each required child by ID in a fixed order, wraps the included menu
 * bar in its own binding, and builds the object only once every view is found. All fields are
 * final and set once in the private constructor, so an instance stays tied to the one view tree it
 * was bound from.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityPowerStripPlugBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to ConstraintLayout only after every child
   * lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnDeviceCountDown;

  @NonNull
  public final LinearLayout btnDeviceSchedule;

  @NonNull
  public final LinearLayout btnDeviceTimer;

  @NonNull
  public final ImageView btnDeviceToggle;

  /**
   * Holds a binding object for the included menu bar rather than a View, so the include's children
   * are reached through it.
   */
  @NonNull
  public final MenuBarToggleBinding deviceMenuBar;

  @NonNull
  public final FrameLayout flPlugList;

  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final RecyclerView rcvPlugList;

  @NonNull
  public final TextView tvDeviceCountdown;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvSwitch;

  private ActivityPowerStripPlugBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnDeviceCountDown, @NonNull LinearLayout btnDeviceSchedule,
      @NonNull LinearLayout btnDeviceTimer, @NonNull ImageView btnDeviceToggle,
      @NonNull MenuBarToggleBinding deviceMenuBar, @NonNull FrameLayout flPlugList,
      @NonNull Guideline guideline10, @NonNull Guideline guideline8,
      @NonNull RecyclerView rcvPlugList, @NonNull TextView tvDeviceCountdown,
      @NonNull TextView tvOffline, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.btnDeviceCountDown = btnDeviceCountDown;
    this.btnDeviceSchedule = btnDeviceSchedule;
    this.btnDeviceTimer = btnDeviceTimer;
    this.btnDeviceToggle = btnDeviceToggle;
    this.deviceMenuBar = deviceMenuBar;
    this.flPlugList = flPlugList;
    this.guideline10 = guideline10;
    this.guideline8 = guideline8;
    this.rcvPlugList = rcvPlugList;
    this.tvDeviceCountdown = tvDeviceCountdown;
    this.tvOffline = tvOffline;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerStripPlugBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the new root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerStripPlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here. A given parent only supplies layout params for the new root,
    // and attaching is done below with addView, so the same root reaches bind either way.
    View root = inflater.inflate(R.layout.activity_power_strip_plug, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is then called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerStripPlugBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a lookup fails and control leaves the labeled block, id
    // still holds the ID of the missing view.
    int id;
    // The first missing view ends the block, and later views go unchecked. For example, if
    // flPlugList is absent, the four buttons are found and the menu bar is bound; then id is
    // R.id.flPlugList and the exception names that view. A view that is found but is of another
    // class fails on assignment with ClassCastException instead.
    missingId: {
      id = R.id.btnDeviceCountDown;
      LinearLayout btnDeviceCountDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceCountDown == null) {
        break missingId;
      }

      id = R.id.btnDeviceSchedule;
      LinearLayout btnDeviceSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceSchedule == null) {
        break missingId;
      }

      id = R.id.btnDeviceTimer;
      LinearLayout btnDeviceTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceTimer == null) {
        break missingId;
      }

      id = R.id.btnDeviceToggle;
      ImageView btnDeviceToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceToggle == null) {
        break missingId;
      }

      id = R.id.deviceMenuBar;
      View deviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceMenuBar == null) {
        break missingId;
      }
      // Runs as soon as the include's root is found. Anything MenuBarToggleBinding.bind throws
      // leaves this method unchanged, without the missing-view message below.
      MenuBarToggleBinding binding_deviceMenuBar = MenuBarToggleBinding.bind(deviceMenuBar);

      id = R.id.flPlugList;
      FrameLayout flPlugList = ViewBindings.findChildViewById(rootView, id);
      if (flPlugList == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.rcvPlugList;
      RecyclerView rcvPlugList = ViewBindings.findChildViewById(rootView, id);
      if (rcvPlugList == null) {
        break missingId;
      }

      id = R.id.tvDeviceCountdown;
      TextView tvDeviceCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCountdown == null) {
        break missingId;
      }

      id = R.id.tvOffline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed.
      return new ActivityPowerStripPlugBinding((ConstraintLayout) rootView, btnDeviceCountDown,
          btnDeviceSchedule, btnDeviceTimer, btnDeviceToggle, binding_deviceMenuBar, flPlugList,
          guideline10, guideline8, rcvPlugList, tvDeviceCountdown, tvOffline, tvSwitch);
    }
    // Turns the numeric ID into its resource name, so the message identifies the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
