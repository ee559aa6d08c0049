/*
 * Gives typed, non-null access to the views of a device-naming screen with a LinearLayout root. It
 * holds a rename button, a name input, a device icon, an edit container and an included menu bar.
 * Both inflate methods and external callers reach the instance through bind, which builds it only
 * when all five children are found.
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

public final class ActivityTuyaScanDeviceNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final FButton btnRename;
  @NonNull
  public final LinearLayout editNameContainer;
  @NonNull
  public final InputFrameView ipvDeviceName;
  @NonNull
  public final ImageView ivDeviceIcon;
  /**
   * Nested binding for the included bar, built in bind from the view with ID menuBar.
   */
  @NonNull
  public final MenuBarDorbevoBinding menuBar;
  /**
   * Private, so only bind creates instances, and only after every child lookup has returned
   * non-null.
   */
  private ActivityTuyaScanDeviceNameBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnRename, @NonNull LinearLayout editNameContainer,
      @NonNull InputFrameView ipvDeviceName, @NonNull ImageView ivDeviceIcon,
      @NonNull MenuBarDorbevoBinding menuBar) {
    this.rootView = rootView;
    this.btnRename = btnRename;
    this.editNameContainer = editNameContainer;
    this.ipvDeviceName = ipvDeviceName;
    this.ivDeviceIcon = ivDeviceIcon;
    this.menuBar = menuBar;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no parent layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityTuyaScanDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false, then adds the root manually; a true attachToParent needs a
   * non-null parent.
   */
  @NonNull
  public static ActivityTuyaScanDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tuya_scan_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaScanDeviceNameBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id set to the lookup that failed; the return inside it runs
    // only when all five were found.
    missingId: {
      id = R.id.btnRename;
      FButton btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.editNameContainer;
      LinearLayout editNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (editNameContainer == null) {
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

      // Looked up last, so a missing menu bar is reported only when the four views above are
      // present.
      id = R.id.menuBar;
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      // The raw view is wrapped in its own binding, and that binding, not the view, is stored in
      // the menuBar field.
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

      // The cast requires the layout's root to be a LinearLayout, matching the return type of
      // getRoot.
      return new ActivityTuyaScanDeviceNameBinding((LinearLayout) rootView, btnRename,
          editNameContainer, ipvDeviceName, ivDeviceIcon, binding_menuBar);
    }
    // Turns the failed ID into readable text, e.g. a missing ipvDeviceName gives "Missing required
    // view with ID: <package>:id/ipvDeviceName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
