/*
 * Wraps the item_home_manager_device layout, a ConstraintLayout root holding a plain View under
 * background_offline, an icon, a SquareLinearLayout and a device name text view. The inflate
 * overloads create the tree and pass it to bind, which resolves the four children in order and
 * then builds the instance. The first child not found stops binding with a NullPointerException
 * naming its resource, and the later lookups are skipped.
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
import com.dorbevo.home.widget.SquareLinearLayout;

public final class ItemHomeManagerDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any widget under background_offline is accepted.
   */
  @NonNull
  public final View backgroundOffline;

  @NonNull
  public final ImageView icon;

  /**
   * SquareLinearLayout is a widget from this module, so the view under sllDevice must be that
   * class or assigning it in bind throws ClassCastException.
   */
  @NonNull
  public final SquareLinearLayout device;

  @NonNull
  public final TextView deviceName;

  /**
   * Private so every field comes from bind's checked lookups.
   */
  private ItemHomeManagerDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundOffline, @NonNull ImageView icon, @NonNull SquareLinearLayout device,
      @NonNull TextView deviceName) {
    this.rootView = rootView;
    this.backgroundOffline = backgroundOffline;
    this.icon = icon;
    this.device = device;
    this.deviceName = deviceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeManagerDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeManagerDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps the parent's layout params while returning the item root
    // for binding.
    View root = inflater.inflate(R.layout.item_home_manager_device, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeManagerDeviceBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each step sets id before the search, so a break leaves it at the first absent view; e.g. if
    // sllDevice is missing, the error names sllDevice and tvHomeManagerDeviceName is not checked.
    missingId: {
      id = R.id.background_offline;
      View backgroundOffline = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOffline == null) {
        break missingId;
      }

      id = R.id.ivHomeManagerDeviceIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sllDevice;
      SquareLinearLayout device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.tvHomeManagerDeviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all lookups succeed.
      return new ItemHomeManagerDeviceBinding((ConstraintLayout) rootView, backgroundOffline, icon,
          device, deviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
