/*
 * Binds the rename device screen's layout: an FButton, an InputFrameView for the name, an icon, an
 * inner LinearLayout and an included menu bar, all under a LinearLayout root. The inflate
 * overloads build the tree and hand it to bind. bind verifies each id in order and either returns
 * the filled binding or throws, naming the first id it could not find.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public final class ActivityRenameDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnRename;

  /**
   * Bound from the id R.id.container. It is a separate LinearLayout below the root, not the root
   * itself, since the lookup searches only below rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final InputFrameView ipvDeviceName;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final MenuBarDorbevoBinding renameDeviceMenuBar;

  private ActivityRenameDeviceBinding(@NonNull LinearLayout rootView, @NonNull FButton btnRename,
      @NonNull LinearLayout container, @NonNull InputFrameView ipvDeviceName,
      @NonNull ImageView ivDeviceIcon, @NonNull MenuBarDorbevoBinding renameDeviceMenuBar) {
    this.rootView = rootView;
    this.btnRename = btnRename;
    this.container = container;
    this.ipvDeviceName = ipvDeviceName;
    this.ivDeviceIcon = ivDeviceIcon;
    this.renameDeviceMenuBar = renameDeviceMenuBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenameDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenameDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_rename_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenameDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out of this block to the shared throw, which skips the
    // constructor.
    missingId: {
      id = R.id.btnRename;
      FButton btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ipvDeviceName;
      InputFrameView ipvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (ipvDeviceName == null) {
        break missingId;
      }

      id = R.id.ivDeviceIcon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.renameDeviceMenuBar;
      View renameDeviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (renameDeviceMenuBar == null) {
        break missingId;
      }
      // The included menu bar is wrapped in its own binding, so the renameDeviceMenuBar field
      // holds that binding rather than the bar's View.
      MenuBarDorbevoBinding binding_renameDeviceMenuBar = MenuBarDorbevoBinding.bind(renameDeviceMenuBar);

      // Reached only with all five lookups non-null. The cast fails if the layout's top element is
      // not a LinearLayout.
      return new ActivityRenameDeviceBinding((LinearLayout) rootView, btnRename, container,
          ipvDeviceName, ivDeviceIcon, binding_renameDeviceMenuBar);
    }
    // Example: if btnRename and container are found but ipvDeviceName is not, id holds
    // R.id.ipvDeviceName, and the message ends with <package>:id/ipvDeviceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
