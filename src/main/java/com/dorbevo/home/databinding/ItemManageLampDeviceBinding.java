/*
 * Wraps an inflated item_manage_lamp_device row whose root is a RelativeLayout holding a selection
 * CheckBox, an icon, a SquareLinearLayout and a name TextView. Either inflate overload inflates
 * without attaching, optionally adds the root to parent, and passes it to bind. bind resolves the
 * four children in order, so the first one missing decides the error message.
 */
package com.dorbevo.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorbevo.home.R;
import com.dorbevo.home.widget.SquareLinearLayout;

public final class ItemManageLampDeviceBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CheckBox selectCheckBox;

  public final ImageView icon;

  public final SquareLinearLayout deviceLayout;

  public final TextView nameText;

  private ItemManageLampDeviceBinding(RelativeLayout rootView, CheckBox selectCheckBox,
      ImageView icon, SquareLinearLayout deviceLayout, TextView nameText) {
    this.rootView = rootView;
    this.selectCheckBox = selectCheckBox;
    this.icon = icon;
    this.deviceLayout = deviceLayout;
    this.nameText = nameText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageLampDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageLampDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_manage_lamp_device, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageLampDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id before searching, so breaking out leaves id naming the missing view
    // for the message below.
    missingId: {
      id = R.id.cbDeviceSelected;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sllDevice;
      // findChildViewById is generic, so this assignment casts the found view; a view with this ID
      // that is not a SquareLinearLayout throws ClassCastException instead of taking the
      // missing-view path.
      SquareLinearLayout deviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceLayout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all four lookups have passed.
      return new ItemManageLampDeviceBinding((RelativeLayout) rootView, selectCheckBox, icon,
          deviceLayout, nameText);
    }
    // The missing ID is turned into its full resource name; no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
