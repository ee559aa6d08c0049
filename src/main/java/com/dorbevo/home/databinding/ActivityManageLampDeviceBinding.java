/*
 * Binds the activity_manage_lamp_device layout: a menu bar, a device list, cancel and confirm
 * texts, a description and a no-device text, all under a ConstraintLayout root. inflate creates
 * the tree and hands it to bind. bind finds each child by ID in a fixed order and wraps the menu
 * bar in MenuBarDorbevoBinding. It returns a holder only when all six lookups succeed, and
 * otherwise throws NullPointerException naming the first missing ID.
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

public final class ActivityManageLampDeviceBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the cast rootView passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, so the menu bar's children are reached through this object rather than
   * from the root.
   */
  @NonNull
  public final MenuBarDorbevoBinding createGroupMenuBar;

  @NonNull
  public final RecyclerView rcvSelectDevice;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDes;

  /**
   * Required like every other field, so a layout without this view makes bind throw, whatever its
   * visibility.
   */
  @NonNull
  public final TextView tvNoDevice;

  /**
   * Private, so instances come only from bind once all six views are found.
   */
  private ActivityManageLampDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MenuBarDorbevoBinding createGroupMenuBar, @NonNull RecyclerView rcvSelectDevice,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDes,
      @NonNull TextView tvNoDevice) {
    this.rootView = rootView;
    this.createGroupMenuBar = createGroupMenuBar;
    this.rcvSelectDevice = rcvSelectDevice;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDes = tvDes;
    this.tvNoDevice = tvNoDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageLampDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageLampDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the addView call below does the attaching and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_manage_lamp_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageLampDeviceBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.createGroupMenuBar;
      // Looked up as a plain View because only the nested binding built from it is kept.
      View createGroupMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (createGroupMenuBar == null) {
        break missingId;
      }
      // The menu bar view is bound through MenuBarDorbevoBinding, which checks its own children and
      // can throw for them.
      MenuBarDorbevoBinding binding_createGroupMenuBar = MenuBarDorbevoBinding.bind(createGroupMenuBar);

      id = R.id.rcvSelectDevice;
      RecyclerView rcvSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (rcvSelectDevice == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvNoDevice;
      TextView tvNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDevice == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast, after all six lookups have
      // succeeded.
      return new ActivityManageLampDeviceBinding((ConstraintLayout) rootView,
          binding_createGroupMenuBar, rcvSelectDevice, tvCancel, tvConfirm, tvDes, tvNoDevice);
    }
    // For example, if tvConfirm is the first absent view, id was last set to R.id.tvConfirm, so
    // its resource name follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
