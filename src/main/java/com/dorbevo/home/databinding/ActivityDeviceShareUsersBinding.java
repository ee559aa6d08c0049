/*
 * Gives typed access to the activity_device_share_users layout: an add button, an included menu
 * bar held as a nested MenuBarDorbevoBinding, and a RecyclerView. Both inflate methods end in
 * bind, which checks each required child in order and throws naming the first missing id. A
 * returned instance therefore always has all three references set.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityDeviceShareUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FButton btnAddDeviceShare;

  @NonNull
  public final MenuBarDorbevoBinding deviceShareMenuBar;

  @NonNull
  public final RecyclerView rcvShareUsers;

  private ActivityDeviceShareUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull FButton btnAddDeviceShare, @NonNull MenuBarDorbevoBinding deviceShareMenuBar,
      @NonNull RecyclerView rcvShareUsers) {
    this.rootView = rootView;
    this.btnAddDeviceShare = btnAddDeviceShare;
    this.deviceShareMenuBar = deviceShareMenuBar;
    this.rcvShareUsers = rcvShareUsers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceShareUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceShareUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. If attachToParent is
    // true and the parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_device_share_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceShareUsersBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnAddDeviceShare;
      FButton btnAddDeviceShare = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDeviceShare == null) {
        break missingId;
      }

      id = R.id.deviceShareMenuBar;
      // Looked up as a plain View and turned into a nested binding on the next step, but only once
      // it is known to exist.
      View deviceShareMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceShareMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_deviceShareMenuBar = MenuBarDorbevoBinding.bind(deviceShareMenuBar);

      id = R.id.rcvShareUsers;
      RecyclerView rcvShareUsers = ViewBindings.findChildViewById(rootView, id);
      if (rcvShareUsers == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here. A root of another type throws
      // ClassCastException even when all the children were found.
      return new ActivityDeviceShareUsersBinding((ConstraintLayout) rootView, btnAddDeviceShare,
          binding_deviceShareMenuBar, rcvShareUsers);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
