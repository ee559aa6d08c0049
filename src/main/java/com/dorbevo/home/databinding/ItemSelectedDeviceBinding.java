/*
 * Inflates or wraps the item_selected_device layout, a LinearLayout root with a device icon, a
 * selection ImageView and a device name TextView. bind looks these up in that order and throws a
 * NullPointerException naming the first id missing, so a returned holder has all three views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;

public final class ItemSelectedDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceIcon;

  /**
   * Both ImageViews are required, and bind tells them apart only by their ids.
   */
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvDeviceName;

  private ItemSelectedDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeviceIcon, @NonNull ImageView ivSelect, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivSelect = ivSelect;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item root. attachToParent true then calls
    // addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.item_selected_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedDeviceBinding bind(@NonNull View rootView) {
    // Assigned only in a failed branch. With several views missing, the reported id is the first
    // in the order icon, select, name.
    int id;
    missingId: {
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, R.id.ivDeviceIcon);
      if (ivDeviceIcon == null) {
        id = R.id.ivDeviceIcon;
        break missingId;
      }

      ImageView ivSelect = ViewBindings.findChildViewById(rootView, R.id.ivSelect);
      if (ivSelect == null) {
        id = R.id.ivSelect;
        break missingId;
      }

      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, R.id.tvDeviceName);
      if (tvDeviceName == null) {
        id = R.id.tvDeviceName;
        break missingId;
      }

      // Cast to LinearLayout, matching rootView's type. A different root type throws
      // ClassCastException after all three lookups pass.
      return new ItemSelectedDeviceBinding((LinearLayout) rootView, ivDeviceIcon, ivSelect,
          tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
