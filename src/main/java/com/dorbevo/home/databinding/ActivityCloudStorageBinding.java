/*
 * Gives typed access to the activity_cloud_storage layout: a subscribe button, an included menu
 * bar, two image views and five text views under a ConstraintLayout root. Both inflate methods end
 * in bind, which finds each view by id in a fixed order and builds the instance only when all are
 * present. A missing view stops binding with an exception naming its id.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.FButton;

public final class ActivityCloudStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FButton btnCloudSubscribe;

  /**
   * Filled from R.id.include2 and wrapped in MenuBarDorbevoBinding, so it exposes the menu bar's
   * children; the field name does not match the id.
   */
  @NonNull
  public final MenuBarDorbevoBinding include2MenuBar;

  @NonNull
  public final ImageView ivBellIcon;

  @NonNull
  public final ImageView ivDorbevoIcon;

  @NonNull
  public final TextView tvCloudExpireDate;

  @NonNull
  public final TextView tvCloudSubscribeDay;

  /**
   * Named exactly as its id, R.id.tvClouldDorbevo, so that spelling is what the layout must use.
   */
  @NonNull
  public final TextView tvClouldDorbevo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffice;

  /**
   * Private and called only from bind, so each field is non-null and never reassigned.
   */
  private ActivityCloudStorageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FButton btnCloudSubscribe, @NonNull MenuBarDorbevoBinding include2MenuBar,
      @NonNull ImageView ivBellIcon, @NonNull ImageView ivDorbevoIcon,
      @NonNull TextView tvCloudExpireDate, @NonNull TextView tvCloudSubscribeDay,
      @NonNull TextView tvClouldDorbevo, @NonNull TextView tvName, @NonNull TextView tvOffice) {
    this.rootLayout = rootLayout;
    this.btnCloudSubscribe = btnCloudSubscribe;
    this.include2MenuBar = include2MenuBar;
    this.ivBellIcon = ivBellIcon;
    this.ivDorbevoIcon = ivDorbevoIcon;
    this.tvCloudExpireDate = tvCloudExpireDate;
    this.tvCloudSubscribeDay = tvCloudSubscribeDay;
    this.tvClouldDorbevo = tvClouldDorbevo;
    this.tvName = tvName;
    this.tvOffice = tvOffice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCloudStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; addView below attaches, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cloud_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudStorageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so if both btnCloudSubscribe and tvName are missing,
      // btnCloudSubscribe is the one reported.
      id = R.id.btnCloudSubscribe;
      FButton btnCloudSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnCloudSubscribe == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // The include is wrapped only after its null check, so a missing include is reported by its
      // own id.
      MenuBarDorbevoBinding binding_include2 = MenuBarDorbevoBinding.bind(include2);

      id = R.id.ivBellIcon;
      ImageView ivBellIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBellIcon == null) {
        break missingId;
      }

      id = R.id.ivDorbevoIcon;
      ImageView ivDorbevoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDorbevoIcon == null) {
        break missingId;
      }

      id = R.id.tvCloudExpireDate;
      TextView tvCloudExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudExpireDate == null) {
        break missingId;
      }

      id = R.id.tvCloudSubscribeDay;
      TextView tvCloudSubscribeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudSubscribeDay == null) {
        break missingId;
      }

      id = R.id.tvClouldDorbevo;
      TextView tvClouldDorbevo = ViewBindings.findChildViewById(rootView, id);
      if (tvClouldDorbevo == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOffice;
      TextView tvOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvOffice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException even when every
      // lookup succeeded.
      return new ActivityCloudStorageBinding((ConstraintLayout) rootView, btnCloudSubscribe,
          binding_include2, ivBellIcon, ivDorbevoIcon, tvCloudExpireDate, tvCloudSubscribeDay,
          tvClouldDorbevo, tvName, tvOffice);
    }
    // Reached only through a break, so id names the first missing view; getResourceName turns it
    // into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
