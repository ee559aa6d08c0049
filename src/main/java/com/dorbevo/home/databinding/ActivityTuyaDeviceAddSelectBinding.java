/*
 * Holds typed references to the views of the device add select layout, whose root is a
 * LinearLayout. The inflate methods build the tree and pass its root to bind, or a caller binds an
 * existing tree. bind checks twelve ids in a fixed order, wrapping the included menu bar in its
 * own binding. It returns an instance only when every lookup succeeds. If one fails, it throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityTuyaDeviceAddSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to LinearLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnTryAgain;

  @NonNull
  public final ConstraintLayout cslBlueTooth;

  /**
   * Unlike the other screens, this field's type is MenuBarToggleBinding, so callers must use that
   * binding's members for the bar.
   */
  @NonNull
  public final MenuBarToggleBinding deviceMenuBar;

  @NonNull
  public final Guideline glIcon;

  @NonNull
  public final Guideline glText;

  /**
   * Looked up under the id iv_icon, not an id named icon, so searching the layout by field name
   * will not find it.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivSearchLoading;

  /**
   * Two separate RecyclerViews are bound, recycler_bluetooth and recycler_view; both share one
   * type, so mixing them up compiles silently.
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

  private ActivityTuyaDeviceAddSelectBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnTryAgain, @NonNull ConstraintLayout cslBlueTooth,
      @NonNull MenuBarToggleBinding deviceMenuBar, @NonNull Guideline glIcon,
      @NonNull Guideline glText, @NonNull ImageView icon, @NonNull ImageView ivSearchLoading,
      @NonNull RecyclerView recyclerBluetooth, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle, @NonNull TextView tvTopInfo, @NonNull TextView tvTopInfoScan) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.cslBlueTooth = cslBlueTooth;
    this.deviceMenuBar = deviceMenuBar;
    this.glIcon = glIcon;
    this.glText = glText;
    this.icon = icon;
    this.ivSearchLoading = ivSearchLoading;
    this.recyclerBluetooth = recyclerBluetooth;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvTopInfo = tvTopInfo;
    this.tvTopInfoScan = tvTopInfoScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTuyaDeviceAddSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityTuyaDeviceAddSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root layout params for parent's type and
    // keeps root as the returned view.
    View root = inflater.inflate(R.layout.activity_tuya_device_add_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTuyaDeviceAddSelectBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which names it in the error.
    int id;
    missingId: {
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
      // This screen binds its included bar with MenuBarToggleBinding rather than
      // MenuBarDorbevoBinding, so the bar's contents follow that binding. Only the bar's presence is
      // checked here.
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

      // The cast to ImageView happens at this assignment, so a view of another class under iv_icon
      // throws ClassCastException instead of reaching the break.
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      // Reached only when all twelve lookups succeeded; the argument order must follow the
      // constructor, and pairs of the same type (two Guidelines, two ImageViews, two
      // RecyclerViews, three TextViews) would compile if swapped.
      return new ActivityTuyaDeviceAddSelectBinding((LinearLayout) rootView, btnTryAgain,
          cslBlueTooth, binding_deviceMenuBar, glIcon, glText, icon, ivSearchLoading,
          recyclerBluetooth, recyclerView, tvTitle, tvTopInfo, tvTopInfoScan);
    }
    // Example: if tvTopInfoScan is the only missing view, every earlier lookup passes, id holds
    // R.id.tvTopInfoScan, and the message ends with a name of the form package:id/tvTopInfoScan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
