/*
 * Wraps the views of the activity_gateway_rename layout in typed final fields. The inflate
 * overloads inflate the layout and delegate to bind. bind finds each required child in field
 * order, binds the included menu bar through its nested binding, and only then constructs the
 * instance. A missing child ends the lookups with a NullPointerException naming its id.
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

public final class ActivityGatewayRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnRename;

  /**
   * Taken from id ipvDeviceName.
   */
  @NonNull
  public final InputFrameView deviceNameInputView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MenuBarDorbevoBinding renameDeviceMenuBar;

  /**
   * Private, so bind is the only way in, and it calls this only after all four lookups succeed.
   */
  private ActivityGatewayRenameBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnRename, @NonNull InputFrameView deviceNameInputView,
      @NonNull ImageView ivIcon, @NonNull MenuBarDorbevoBinding renameDeviceMenuBar) {
    this.rootView = rootView;
    this.btnRename = btnRename;
    this.deviceNameInputView = deviceNameInputView;
    this.ivIcon = ivIcon;
    this.renameDeviceMenuBar = renameDeviceMenuBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGatewayRenameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no LayoutParams for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGatewayRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the layout root comes back for bind. The parent, when given, still
    // sets the LayoutParams type.
    View root = inflater.inflate(R.layout.activity_gateway_rename, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGatewayRenameBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is set before each lookup, so a break names the missing view. Example: btnRename is found
    // but ipvDeviceName is not. id equals R.id.ipvDeviceName and the message names it.
    missingId: {
      id = R.id.btnRename;
      FButton btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.ipvDeviceName;
      InputFrameView deviceNameInputView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameInputView == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // renameDeviceMenuBar is an included layout. MenuBarDorbevoBinding.bind checks its children
      // and throws on its own failures.
      id = R.id.renameDeviceMenuBar;
      View renameDeviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (renameDeviceMenuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_renameDeviceMenuBar = MenuBarDorbevoBinding.bind(renameDeviceMenuBar);

      // The root must be a LinearLayout. Any other type throws ClassCastException after all
      // lookups have passed.
      return new ActivityGatewayRenameBinding((LinearLayout) rootView, btnRename, deviceNameInputView,
          ivIcon, binding_renameDeviceMenuBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
