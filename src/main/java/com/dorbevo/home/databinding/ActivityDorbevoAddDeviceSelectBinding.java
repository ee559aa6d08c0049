/*
 * Wraps an inflated activity_dorbevo_add_device_select view tree and exposes its views as typed
 * final fields. Callers can inflate the layout through either inflate overload, both of which end
 * in bind, or pass an already inflated root straight to bind. bind looks up each ID in a fixed
 * order and builds a nested MenuBarToggleBinding for the included menu bar. It calls the private
 * constructor only after every lookup has succeeded, so a returned instance never holds a null
 * field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

/**
 * Binds twelve required views of activity_dorbevo_add_device_select, including two Guidelines. Each
 * one must stay in the layout, or bind throws.
 */
public final class ActivityDorbevoAddDeviceSelectBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to LinearLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnTryAgain;

  @NonNull
  public final ConstraintLayout cslBlueTooth;

  /**
   * Holds a binding object for the included menu bar, not the raw View found under ID
   * deviceMenuBar.
   */
  @NonNull
  public final MenuBarToggleBinding deviceMenuBar;

  @NonNull
  public final Guideline glIcon;

  @NonNull
  public final Guideline glText;

  /**
   * Filled from the view with ID iv_icon; the field name drops the underscore.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSearchLoading;

  /**
   * recyclerBluetooth and recyclerView are two distinct RecyclerViews, found under IDs
   * recycler_bluetooth and recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerBluetooth;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopInfo;

  @NonNull
  public final TextView tvTopInfoScan;

  /**
   * Reached only through bind, which passes views it has already found; the constructor itself
   * does no checking.
   */
  private ActivityDorbevoAddDeviceSelectBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnTryAgain, @NonNull ConstraintLayout cslBlueTooth,
      @NonNull MenuBarToggleBinding deviceMenuBar, @NonNull Guideline glIcon,
      @NonNull Guideline glText, @NonNull ImageView ivIcon, @NonNull ImageView ivSearchLoading,
      @NonNull RecyclerView recyclerBluetooth, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle, @NonNull TextView tvTopInfo, @NonNull TextView tvTopInfoScan) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.cslBlueTooth = cslBlueTooth;
    this.deviceMenuBar = deviceMenuBar;
    this.glIcon = glIcon;
    this.glText = glText;
    this.ivIcon = ivIcon;
    this.ivSearchLoading = ivSearchLoading;
    this.recyclerBluetooth = recyclerBluetooth;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvTopInfo = tvTopInfo;
    this.tvTopInfoScan = tvTopInfoScan;
  }

  /**
   * Returns the same root view that bind received, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from, so the
   * root's XML layout attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static ActivityDorbevoAddDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDorbevoAddDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout root itself
    // rather than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_dorbevo_add_device_select, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any root, whether inflated here or elsewhere, and checks each required ID before
   * building the binding.
   */
  @NonNull
  public static ActivityDorbevoAddDeviceSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so the error names the first missing ID in this sequence; for
      // example, if both btnTryAgain and tvTitle are absent, the message names btnTryAgain.
      id = R.id.btnTryAgain;
      FButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.cslBlueTooth;
      ConstraintLayout cslBlueTooth = ViewBindings.findChildViewById(rootView, id);
      if (cslBlueTooth == null) {
        break missingId;
      }

      id = R.id.deviceMenuBar;
      View deviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceMenuBar == null) {
        break missingId;
      }
      // The included view is wrapped before the remaining lookups, so any exception from
      // MenuBarToggleBinding.bind surfaces ahead of the checks from glIcon onward.
      MenuBarToggleBinding binding_deviceMenuBar = MenuBarToggleBinding.bind(deviceMenuBar);

      id = R.id.glIcon;
      Guideline glIcon = ViewBindings.findChildViewById(rootView, id);
      if (glIcon == null) {
        break missingId;
      }

      id = R.id.glText;
      Guideline glText = ViewBindings.findChildViewById(rootView, id);
      if (glText == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSearchLoading;
      ImageView ivSearchLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLoading == null) {
        break missingId;
      }

      id = R.id.recycler_bluetooth;
      RecyclerView recyclerBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBluetooth == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopInfo;
      TextView tvTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopInfo == null) {
        break missingId;
      }

      id = R.id.tvTopInfoScan;
      TextView tvTopInfoScan = ViewBindings.findChildViewById(rootView, id);
      if (tvTopInfoScan == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ActivityDorbevoAddDeviceSelectBinding((LinearLayout) rootView, btnTryAgain,
          cslBlueTooth, binding_deviceMenuBar, glIcon, glText, ivIcon, ivSearchLoading,
          recyclerBluetooth, recyclerView, tvTitle, tvTopInfo, tvTopInfoScan);
    }
    // getResourceName yields the full package:type/entry name, for example one ending in
    // id/tvTopInfoScan, rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type callers see when the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
