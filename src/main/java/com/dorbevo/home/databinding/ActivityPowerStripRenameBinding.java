/*
 * Gives typed access to the views of the activity_power_strip_rename layout, whose root is a
 * LinearLayout. inflate creates the tree and hands its root to bind. bind finds the button, the
 * input view, the icon, the menu bar include and the name text by ID, and builds the object only
 * when all five are present. Otherwise it throws a NullPointerException naming the first missing
 * ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public final class ActivityPowerStripRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnRename;

  @NonNull
  public final InputFrameView ipvDeviceName;

  @NonNull
  public final ImageView ivIcon;

  /**
   * A binding for the include, not a View; the include's children are reached through this object.
   */
  @NonNull
  public final MenuBarDorbevoBinding renameDeviceMenuBar;

  @NonNull
  public final TextView tvName;

  private ActivityPowerStripRenameBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnRename, @NonNull InputFrameView ipvDeviceName,
      @NonNull ImageView ivIcon, @NonNull MenuBarDorbevoBinding renameDeviceMenuBar,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnRename = btnRename;
    this.ipvDeviceName = ipvDeviceName;
    this.ivIcon = ivIcon;
    this.renameDeviceMenuBar = renameDeviceMenuBar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerStripRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerStripRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below, so parent here only supplies layout params. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_power_strip_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerStripRenameBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnRename;
      FButton btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.ipvDeviceName;
      InputFrameView ipvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (ipvDeviceName == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The include is found as a plain View and then bound by MenuBarDorbevoBinding, which does its
      // own checks for missing children.
      id = R.id.renameDeviceMenuBar;
      View renameDeviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (renameDeviceMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_renameDeviceMenuBar = MenuBarDorbevoBinding.bind(renameDeviceMenuBar);

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityPowerStripRenameBinding((LinearLayout) rootView, btnRename, ipvDeviceName,
          ivIcon, binding_renameDeviceMenuBar, tvName);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
