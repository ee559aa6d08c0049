/*
 * Binds activity_lamp_rename, whose LinearLayout root holds an FButton, an InputFrameView, an
 * ImageView and an included menu bar wrapped in a MenuBarDorbevoBinding. Both inflate overloads
 * end in bind, which checks four ids in order and throws a NullPointerException naming the first
 * missing one.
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

public final class ActivityLampRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnRename;

  /**
   * Found under id ipvDeviceName.
   */
  @NonNull
  public final InputFrameView deviceNameInput;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Built from the included view with id renameDeviceMenuBar. It is the same binding type the
   * customize-theme screen uses for its menu bar.
   */
  @NonNull
  public final MenuBarDorbevoBinding renameMenuBar;

  private ActivityLampRenameBinding(@NonNull LinearLayout rootView, @NonNull FButton btnRename,
      @NonNull InputFrameView deviceNameInput, @NonNull ImageView ivIcon,
      @NonNull MenuBarDorbevoBinding renameMenuBar) {
    this.rootView = rootView;
    this.btnRename = btnRename;
    this.deviceNameInput = deviceNameInput;
    this.ivIcon = ivIcon;
    this.renameMenuBar = renameMenuBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLampRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLampRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the layout root comes back. A true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_lamp_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLampRenameBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.btnRename;
      FButton btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.ipvDeviceName;
      InputFrameView deviceNameInput = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameInput == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.renameDeviceMenuBar;
      // The included view is only used to build the nested binding and is not stored itself.
      View renameDeviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (renameDeviceMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_renameMenuBar = MenuBarDorbevoBinding.bind(renameDeviceMenuBar);

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ActivityLampRenameBinding((LinearLayout) rootView, btnRename, deviceNameInput,
          ivIcon, binding_renameMenuBar);
    }
    // Only the first missing id is reported. With both ivIcon and renameDeviceMenuBar absent, the
    // message names ivIcon, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
