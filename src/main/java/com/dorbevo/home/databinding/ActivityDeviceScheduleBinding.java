/*
 * Holds references to the activity_device_schedule layout: a LinearLayout root, a TextView button,
 * an ImageView, a RecyclerView, a TextView and an included menu bar wrapped in
 * MenuBarDorbevoBinding. inflate creates the tree and passes its root to bind. bind checks the
 * five ids in field order and calls the private constructor only when all of them are found, so
 * every view field is set.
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

public final class ActivityDeviceScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDeviceScheduleOption;

  @NonNull
  public final MenuBarDorbevoBinding deviceScheduleMenuBar;

  @NonNull
  public final ImageView ivDeviceScheduleIcon;

  @NonNull
  public final RecyclerView rcvDeviceSchedule;

  @NonNull
  public final TextView tvDeviceScheduleName;

  private ActivityDeviceScheduleBinding(@NonNull LinearLayout rootView,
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
  public static ActivityDeviceScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back. When attachToParent is
    // true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.activity_device_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The first missing view ends the block. For example, a layout without ivDeviceScheduleIcon
    // fails with id set to that id, and the later rcvDeviceSchedule and tvDeviceScheduleName
    // lookups never run.
    missingId: {
      id = R.id.btnDeviceScheduleOption;
      TextView btnDeviceScheduleOption = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceScheduleOption == null) {
        break missingId;
      }

      id = R.id.deviceScheduleMenuBar;
      View deviceScheduleMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceScheduleMenuBar == null) {
        break missingId;
      }
      // The included menu bar is wrapped here, after its view is found and before the icon lookup.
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

      // The cast requires rootView to be a LinearLayout; any other root class throws
      // ClassCastException here even though every child was found.
      return new ActivityDeviceScheduleBinding((LinearLayout) rootView, btnDeviceScheduleOption,
          binding_deviceScheduleMenuBar, ivDeviceScheduleIcon, rcvDeviceSchedule,
          tvDeviceScheduleName);
    }
    // The message names the id in package:id/entry form, for example one ending in
    // id/tvDeviceScheduleName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
