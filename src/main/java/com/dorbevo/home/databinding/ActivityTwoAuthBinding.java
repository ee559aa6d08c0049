/*
 * Gives typed, non-null access to the views of a two-step-authentication screen with a
 * ConstraintLayout root. The screen holds a switch, a list view, a title bar, two containers, two
 * dividers and four labels. Either inflate method leads to bind, and callers with a ready root
 * call bind directly. bind checks all eleven children in field order and builds the instance only
 * when each is present. The binding stores references only and keeps no other state.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.suke.widget.SwitchButton;

public final class ActivityTwoAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ConstraintLayout containerTwoAuth;
  @NonNull
  public final ConstraintLayout containerTwoAuthOpen;
  /**
   * The two divider fields are plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View lineCurrentDevice;
  @NonNull
  public final View lineTwoAuth;
  /**
   * The binding attaches no adapter to this RecyclerView; populating it is left to the caller.
   */
  @NonNull
  public final RecyclerView rcvDevice;
  /**
   * Switch widget from an external library; bind requires the view with ID switchTwoAuth to be of
   * this type.
   */
  @NonNull
  public final SwitchButton switchTwoAuth;
  /**
   * Nested menu-bar binding created in bind from the view with ID titlebar.
   */
  @NonNull
  public final MenuBarDorbevoBinding titlebar;
  @NonNull
  public final TextView tvCurrentDeviceName;
  @NonNull
  public final TextView tvCurrentDeviceTitle;
  @NonNull
  public final TextView tvTrustDeviceTitle;
  @NonNull
  public final TextView tvTwoAuthTip;
  /**
   * Private, so instances exist only after bind has found every view; the constructor just copies
   * its arguments.
   */
  private ActivityTwoAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerTwoAuth, @NonNull ConstraintLayout containerTwoAuthOpen,
      @NonNull View lineCurrentDevice, @NonNull View lineTwoAuth, @NonNull RecyclerView rcvDevice,
      @NonNull SwitchButton switchTwoAuth, @NonNull MenuBarDorbevoBinding titlebar,
      @NonNull TextView tvCurrentDeviceName, @NonNull TextView tvCurrentDeviceTitle,
      @NonNull TextView tvTrustDeviceTitle, @NonNull TextView tvTwoAuthTip) {
    this.rootView = rootView;
    this.containerTwoAuth = containerTwoAuth;
    this.containerTwoAuthOpen = containerTwoAuthOpen;
    this.lineCurrentDevice = lineCurrentDevice;
    this.lineTwoAuth = lineTwoAuth;
    this.rcvDevice = rcvDevice;
    this.switchTwoAuth = switchTwoAuth;
    this.titlebar = titlebar;
    this.tvCurrentDeviceName = tvCurrentDeviceName;
    this.tvCurrentDeviceTitle = tvCurrentDeviceTitle;
    this.tvTrustDeviceTitle = tvTrustDeviceTitle;
    this.tvTwoAuthTip = tvTwoAuthTip;
  }

  /**
   * Returns the root exactly as passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTwoAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the parent only supplies layout params, then calls
   * addView itself when asked; parent must be non-null in that case.
   */
  @NonNull
  public static ActivityTwoAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_two_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwoAuthBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // The first null lookup breaks out here with id naming that view, so later views are not
    // looked up at all.
    missingId: {
      id = R.id.containerTwoAuth;
      ConstraintLayout containerTwoAuth = ViewBindings.findChildViewById(rootView, id);
      if (containerTwoAuth == null) {
        break missingId;
      }

      id = R.id.containerTwoAuthOpen;
      ConstraintLayout containerTwoAuthOpen = ViewBindings.findChildViewById(rootView, id);
      if (containerTwoAuthOpen == null) {
        break missingId;
      }

      id = R.id.lineCurrentDevice;
      // Because these lookups ask only for View, any view type carrying the ID is accepted; typed
      // lookups such as the RecyclerView one throw ClassCastException on a type mismatch.
      View lineCurrentDevice = ViewBindings.findChildViewById(rootView, id);
      if (lineCurrentDevice == null) {
        break missingId;
      }

      id = R.id.lineTwoAuth;
      View lineTwoAuth = ViewBindings.findChildViewById(rootView, id);
      if (lineTwoAuth == null) {
        break missingId;
      }

      id = R.id.rcvDevice;
      RecyclerView rcvDevice = ViewBindings.findChildViewById(rootView, id);
      if (rcvDevice == null) {
        break missingId;
      }

      id = R.id.switchTwoAuth;
      SwitchButton switchTwoAuth = ViewBindings.findChildViewById(rootView, id);
      if (switchTwoAuth == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // Bound immediately, so failures inside the title bar's own layout come before the lookups
      // of the four labels.
      MenuBarDorbevoBinding binding_titlebar = MenuBarDorbevoBinding.bind(titlebar);

      id = R.id.tvCurrentDeviceName;
      TextView tvCurrentDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDeviceName == null) {
        break missingId;
      }

      id = R.id.tvCurrentDeviceTitle;
      TextView tvCurrentDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tvTrustDeviceTitle;
      TextView tvTrustDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrustDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tvTwoAuthTip;
      TextView tvTwoAuthTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoAuthTip == null) {
        break missingId;
      }

      // The eleven arguments must stay in constructor order; several share a type, so a swap
      // compiles but misassigns fields.
      return new ActivityTwoAuthBinding((ConstraintLayout) rootView, containerTwoAuth,
          containerTwoAuthOpen, lineCurrentDevice, lineTwoAuth, rcvDevice, switchTwoAuth,
          binding_titlebar, tvCurrentDeviceName, tvCurrentDeviceTitle, tvTrustDeviceTitle,
          tvTwoAuthTip);
    }
    // Reached only through a break; for example, a missing rcvDevice gives text ending in
    // ":id/rcvDevice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
