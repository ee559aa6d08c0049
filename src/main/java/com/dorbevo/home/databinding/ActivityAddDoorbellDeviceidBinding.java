/*
 * Binds the activity_add_doorbell_deviceid layout. bind requires a done button, an InputFrameView
 * and an included menu bar, and keeps a nested binding for the menu bar in setNameMenuBar. The
 * root must be a RelativeLayout. A missing view stops binding with a NullPointerException that
 * names its id.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;
import com.dorbevo.home.widget.InputFrameView;

public final class ActivityAddDoorbellDeviceidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FButton doneButton;

  @NonNull
  public final InputFrameView deviceIdInput;

  /**
   * Built only after the include's root is found, so it is non-null once the constructor runs.
   */
  @NonNull
  public final MenuBarDorbevoBinding setNameMenuBar;

  private ActivityAddDoorbellDeviceidBinding(@NonNull RelativeLayout rootView,
      @NonNull FButton doneButton, @NonNull InputFrameView deviceIdInput,
      @NonNull MenuBarDorbevoBinding setNameMenuBar) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.deviceIdInput = deviceIdInput;
    this.setNameMenuBar = setNameMenuBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDoorbellDeviceidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDoorbellDeviceidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; with attachToParent true it must be non-null for
    // the addView that follows.
    View root = inflater.inflate(R.layout.activity_add_doorbell_deviceid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDoorbellDeviceidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDone;
      FButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.ipvDeviceId;
      InputFrameView deviceIdInput = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdInput == null) {
        break missingId;
      }

      id = R.id.set_name_menu_bar;
      // The included layout is found as a plain View, then wrapped by MenuBarDorbevoBinding so its
      // views are reached through setNameMenuBar.
      View setNameMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (setNameMenuBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      MenuBarDorbevoBinding binding_setNameMenuBar = MenuBarDorbevoBinding.bind(setNameMenuBar);

      // Lookups ran in the order btnDone, ipvDeviceId, set_name_menu_bar; the first missing one is
      // the id reported below.
      return new ActivityAddDoorbellDeviceidBinding((RelativeLayout) rootView, doneButton,
          deviceIdInput, binding_setNameMenuBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
