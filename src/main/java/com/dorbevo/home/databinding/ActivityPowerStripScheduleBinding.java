/*
 * Gives typed access to the views of the activity_power_strip_schedule layout. Its LinearLayout
 * root holds an option text, a menu bar include, an icon, a RecyclerView and a name text. inflate
 * builds the tree, and bind looks up each child by ID in order. It stops at the first missing view
 * and reports it by resource name in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityPowerStripScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so bind throws ClassCastException if the view under this ID is of some
   * other class.
   */
  @NonNull
  public final TextView btnDeviceScheduleOption;

  /**
   * Binding for the include rather than the include's root View.
   */
  @NonNull
  public final MenuBarDorbevoBinding deviceScheduleMenuBar;

  @NonNull
  public final ImageView ivDeviceScheduleIcon;

  @NonNull
  public final RecyclerView rcvDeviceSchedule;

  @NonNull
  public final TextView tvDeviceScheduleName;

  private ActivityPowerStripScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDeviceScheduleOption,
      @NonNull MenuBarDorbevoBinding deviceScheduleMenuBar, @NonNull ImageView ivDeviceScheduleIcon,
      @NonNull RecyclerView rcvDeviceSchedule, @NonNull TextView tvDeviceScheduleName) {
    this.rootView = rootView;
    this.btnDeviceScheduleOption = btnDeviceScheduleOption;
    this.deviceScheduleMenuBar = deviceScheduleMenuBar;
    this.ivDeviceScheduleIcon = ivDeviceScheduleIcon;
    this.rcvDeviceSchedule = rcvDeviceSchedule;
    this.tvDeviceScheduleName = tvDeviceScheduleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerStripScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root. No parent is passed, so nothing is attached and no container layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerStripScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root pointing at the inflated view itself, which is what bind needs.
    // When asked, attaching is done by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_power_strip_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerStripScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labeled block with id still set to the view just looked
    // up. For example, a missing rcvDeviceSchedule skips the name lookup, and the exception names
    // R.id.rcvDeviceSchedule.
    missingId: {
      id = R.id.btnDeviceScheduleOption;
      TextView btnDeviceScheduleOption = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceScheduleOption == null) {
        break missingId;
      }

      // The menu bar comes from an include and is wrapped in its own binding. A problem inside the
      // include is reported by MenuBarDorbevoBinding.bind, not here.
      id = R.id.deviceScheduleMenuBar;
      View deviceScheduleMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceScheduleMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_deviceScheduleMenuBar = MenuBarDorbevoBinding.bind(deviceScheduleMenuBar);

      id = R.id.ivDeviceScheduleIcon;
      ImageView ivDeviceScheduleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceScheduleIcon == null) {
        break missingId;
      }

      id = R.id.rcvDeviceSchedule;
      RecyclerView rcvDeviceSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rcvDeviceSchedule == null) {
        break missingId;
      }

      id = R.id.tvDeviceScheduleName;
      TextView tvDeviceScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceScheduleName == null) {
        break missingId;
      }

      // All five lookups have succeeded; the root is cast to LinearLayout only here.
      return new ActivityPowerStripScheduleBinding((LinearLayout) rootView,
          btnDeviceScheduleOption, binding_deviceScheduleMenuBar, ivDeviceScheduleIcon,
          rcvDeviceSchedule, tvDeviceScheduleName);
    }
    // Resource name of the ID that was set when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
