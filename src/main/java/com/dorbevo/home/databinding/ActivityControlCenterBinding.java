/*
 * Binds the activity_control_center layout: the inflate overloads load it and pass the root to
 * bind. bind finds three TextViews used as buttons and the included menu bar by ID, then builds an
 * object holding them. A failed lookup ends bind with a NullPointerException that names the
 * missing ID's resource, so a returned binding has every field set.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ActivityControlCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView even though the name suggests a button, so the layout may use a TextView or
   * any subclass for it.
   */
  @NonNull
  public final TextView btnControlAddDevice;

  @NonNull
  public final TextView btnControlCreateGroup;

  @NonNull
  public final TextView btnControlManagerHome;

  @NonNull
  public final MenuBarDorbevoBinding controlCenterMenuBar;

  /**
   * Private; reached only through bind, which passes the found views in this parameter order.
   */
  private ActivityControlCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnControlAddDevice, @NonNull TextView btnControlCreateGroup,
      @NonNull TextView btnControlManagerHome,
      @NonNull MenuBarDorbevoBinding controlCenterMenuBar) {
    this.rootView = rootView;
    this.btnControlAddDevice = btnControlAddDevice;
    this.btnControlCreateGroup = btnControlCreateGroup;
    this.btnControlManagerHome = btnControlManagerHome;
    this.controlCenterMenuBar = controlCenterMenuBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityControlCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityControlCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view; parent, if given, only
    // contributes layout params until addView below.
    View root = inflater.inflate(R.layout.activity_control_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityControlCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id left at the ID just searched. If only
    // btnControlManagerHome is missing, id is R.id.btnControlManagerHome when the block exits.
    missingId: {
      id = R.id.btnControlAddDevice;
      TextView btnControlAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnControlAddDevice == null) {
        break missingId;
      }

      id = R.id.btnControlCreateGroup;
      TextView btnControlCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnControlCreateGroup == null) {
        break missingId;
      }

      id = R.id.btnControlManagerHome;
      TextView btnControlManagerHome = ViewBindings.findChildViewById(rootView, id);
      if (btnControlManagerHome == null) {
        break missingId;
      }

      id = R.id.controlCenterMenuBar;
      View controlCenterMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (controlCenterMenuBar == null) {
        break missingId;
      }
      // Any failure inside MenuBarDorbevoBinding.bind propagates from here unchanged, after the
      // three buttons have already been found.
      MenuBarDorbevoBinding binding_controlCenterMenuBar = MenuBarDorbevoBinding.bind(controlCenterMenuBar);

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityControlCenterBinding((LinearLayout) rootView, btnControlAddDevice,
          btnControlCreateGroup, btnControlManagerHome, binding_controlCenterMenuBar);
    }
    // getResourceName turns the numeric ID into its qualified name, in the form package:id/entry,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
