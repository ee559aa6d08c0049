/*
 * Gives typed, non-null access to the views of a device-reset screen whose root is a LinearLayout.
 * Both inflate methods end in bind, and so does any caller that passes an already inflated root.
 * bind finds each required child by ID, wraps the included menu bar in its own binding, and only
 * then calls the private constructor. An instance therefore exists only when all twelve views were
 * found, and its final fields never change afterwards.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityTuyaDeviceResetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so a layout whose top element is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * Held as a nested binding rather than a raw View, so the menu bar's own children are reached
   * through this field.
   */
  @NonNull
  public final MenuBarDorbevoBinding addDeviceMenuBar;
  @NonNull
  public final FButton btnReset;
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final RelativeLayout ivContainer;
  @NonNull
  public final ImageView ivStateStep1;
  @NonNull
  public final ImageView ivStateStep2;
  @NonNull
  public final ScrollView svAddDeviceContainer;
  @NonNull
  public final TextView tvNum1;
  @NonNull
  public final TextView tvNum2;
  @NonNull
  public final TextView tvResetStep1;
  @NonNull
  public final TextView tvResetStep2;
  @NonNull
  public final TextView tvStep1info1;
  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only stores the
   * references it is given.
   */
  private ActivityTuyaDeviceResetBinding(@NonNull LinearLayout rootView,
      @NonNull MenuBarDorbevoBinding addDeviceMenuBar, @NonNull FButton btnReset,
      @NonNull ConstraintLayout container, @NonNull RelativeLayout ivContainer,
      @NonNull ImageView ivStateStep1, @NonNull ImageView ivStateStep2,
      @NonNull ScrollView svAddDeviceContainer, @NonNull TextView tvNum1,
      @NonNull TextView tvNum2, @NonNull TextView tvResetStep1, @NonNull TextView tvResetStep2,
      @NonNull TextView tvStep1info1) {
    this.rootView = rootView;
    this.addDeviceMenuBar = addDeviceMenuBar;
    this.btnReset = btnReset;
    this.container = container;
    this.ivContainer = ivContainer;
    this.ivStateStep1 = ivStateStep1;
    this.ivStateStep2 = ivStateStep2;
    this.svAddDeviceContainer = svAddDeviceContainer;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvResetStep1 = tvResetStep1;
    this.tvResetStep2 = tvResetStep2;
    this.tvStep1info1 = tvStep1info1;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityTuyaDeviceResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the parent only supplies layout params, then attaches the root
   * by hand; when attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityTuyaDeviceResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tuya_device_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout, for example one set with setContentView,
   * not only on roots from inflate.
   */
  @NonNull
  public static ActivityTuyaDeviceResetBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that failed,
    // so the code after the block knows which view to name.
    missingId: {
      id = R.id.addDeviceMenuBar;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself.
      View addDeviceMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceMenuBar == null) {
        break missingId;
      }
      // The menu bar is bound as soon as it is found, so any failure inside its own bind surfaces
      // before the remaining lookups run.
      MenuBarDorbevoBinding binding_addDeviceMenuBar = MenuBarDorbevoBinding.bind(addDeviceMenuBar);

      id = R.id.btnReset;
      FButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_container;
      RelativeLayout ivContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivContainer == null) {
        break missingId;
      }

      id = R.id.ivStateStep1;
      ImageView ivStateStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStateStep1 == null) {
        break missingId;
      }

      id = R.id.ivStateStep2;
      ImageView ivStateStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStateStep2 == null) {
        break missingId;
      }

      id = R.id.svAddDeviceContainer;
      ScrollView svAddDeviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (svAddDeviceContainer == null) {
        break missingId;
      }

      id = R.id.tv_num1;
      TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num2;
      TextView tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tvResetStep1;
      TextView tvResetStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResetStep1 == null) {
        break missingId;
      }

      id = R.id.tvResetStep2;
      TextView tvResetStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResetStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep1info1;
      TextView tvStep1info1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1info1 == null) {
        break missingId;
      }

      // Field names drop the underscores of the resource IDs, so tv_num1 becomes tvNum1 and
      // iv_container becomes ivContainer; keep that in mind when searching the layout.
      return new ActivityTuyaDeviceResetBinding((LinearLayout) rootView, binding_addDeviceMenuBar,
          btnReset, container, ivContainer, ivStateStep1, ivStateStep2, svAddDeviceContainer,
          tvNum1, tvNum2, tvResetStep1, tvResetStep2, tvStep1info1);
    }
    // Reached only through a break. getResourceName gives package:type/name text, so a missing
    // btnReset yields "Missing required view with ID: <package>:id/btnReset".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
