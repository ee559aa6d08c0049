/*
 * Wraps the views of the activity_doorbell_scan_result layout in one object, so callers reach them
 * as typed fields instead of looking them up by ID. Either inflate overload builds the view tree
 * and passes its root to bind. bind finds each required child in a fixed order and binds the
 * nested menu bar through MenuBarDorbevoBinding. It then returns a fully populated instance, or
 * throws an exception naming the first ID it could not find.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityDoorbellScanResultBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout; bind casts whatever root it receives, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FButton btnDone;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivState;

  /**
   * Holds the nested binding built by MenuBarDorbevoBinding.bind rather than a plain View, so the
   * menu bar's own children are reached through it.
   */
  @NonNull
  public final MenuBarDorbevoBinding menuBar;

  @NonNull
  public final ScrollView svAddCameraContainer;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvOwnerName;

  /**
   * Private, so bind is the only way to get an instance, and each field is assigned once from a
   * view that bind has already checked for null.
   */
  private ActivityDoorbellScanResultBinding(@NonNull LinearLayout rootView,
      @NonNull FButton btnDone, @NonNull LinearLayout container, @NonNull ImageView ivState,
      @NonNull MenuBarDorbevoBinding menuBar, @NonNull ScrollView svAddCameraContainer,
      @NonNull TextView tvGoHome, @NonNull TextView tvOwner, @NonNull TextView tvOwnerName) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.container = container;
    this.ivState = ivState;
    this.menuBar = menuBar;
    this.svAddCameraContainer = svAddCameraContainer;
    this.tvGoHome = tvGoHome;
    this.tvOwner = tvOwner;
    this.tvOwnerName = tvOwnerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoorbellScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoorbellScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // parent and the root is added by hand; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_doorbell_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoorbellScanResultBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after any break it still holds the ID whose
    // lookup returned null.
    int id;
    missingId: {
      id = R.id.btnDone;
      FButton btnDone = (FButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.menuBar;
      // Only the include root is checked here; the views inside the menu bar are resolved and
      // checked by MenuBarDorbevoBinding.bind.
      View menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }
      MenuBarDorbevoBinding binding_menuBar = MenuBarDorbevoBinding.bind(menuBar);

      id = R.id.svAddCameraContainer;
      ScrollView svAddCameraContainer = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svAddCameraContainer == null) {
        break missingId;
      }

      id = R.id.tvGoHome;
      TextView tvGoHome = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      TextView tvOwner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvOwnerName;
      TextView tvOwnerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      return new ActivityDoorbellScanResultBinding((LinearLayout) rootView, btnDone, container,
          ivState, binding_menuBar, svAddCameraContainer, tvGoHome, tvOwner, tvOwnerName);
    }
    // Example: if tvOwner is missing, every check before it passes, id is left at R.id.tvOwner and
    // tvOwnerName is never looked up; the message ends with the resource name in
    // package:id/tvOwner form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
